/*
 * Maps any input to a Boolean that is true only for AcceptedItem instances, so null maps to false.
 */
package app.ui;

public final class ObjectTypeFilter<T, R> implements ResultMapper4 {
    public static final ObjectTypeFilter INSTANCE = new ObjectTypeFilter();

    @Override
    public final Object apply(Object input) {
        return input instanceof AcceptedItem;
    }
}
