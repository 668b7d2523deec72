/*
 * Ignores the tested element and passes only when the located IHostAction reports that the
 * background broadcast service was created.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostAction;

public final class BgServiceCreatedPredicate<T> implements Predicate2 {
    public static final BgServiceCreatedPredicate INSTANCE = new BgServiceCreatedPredicate();

    @Override
    public final boolean test(Object element) {
        IHostAction hostAction = ServiceLocator26.get(IHostAction.class);
        // If no IHostAction service is found, the result is false rather than an exception.
        return hostAction != null && hostAction.getBgBroadcastServiceCreate();
    }
}
