/*
 * Stateless mapper that ignores its input and emits one default-constructed ContactResponse
 * through Observable4.just.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.ContactResponse;

public final class ContactResponseMapper<T, R> implements ResultMapper4 {
    public static final ContactResponseMapper INSTANCE = new ContactResponseMapper();

    @Override
    public final Object apply(Object obj) {
        return Observable4.just(new ContactResponse());
    }
}
