/*
 * Maps a string to itself plus a comma and the current user's name; for example, x with user y
 * gives x,y.
 */
package app.ui;

public final class ContactNameMapper<T, R> implements ValueMapper {
    public static final ContactNameMapper INSTANCE = new ContactNameMapper<>();

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(str).append(',').append(AccountUserHolder.getCurrentUser().getName()));
    }
}
