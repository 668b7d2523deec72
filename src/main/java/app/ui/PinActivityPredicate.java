/*
 * Shared stateless predicate that matches a ScenePageHost whose host is a
 * CreateOrManagePINActivity. Other argument types fail the cast.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.pin.CreateOrManagePINActivity;

public final class PinActivityPredicate<T> implements Predicate2 {
    public static final PinActivityPredicate INSTANCE = new PinActivityPredicate<>();

    @Override
    public final boolean test(Object obj) {
        return ((ScenePageHost) obj).host instanceof CreateOrManagePINActivity;
    }
}
