/*
 * Observer for the bottom tab index event. It forwards the changed item's value to the live
 * service's onBottomTabSelected, wrapped by MusicDropChecker.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

public final class LiveTitleObserver<T> implements ValueObserver {
    public static final LiveTitleObserver INSTANCE = new LiveTitleObserver<>();

    @Override
    public final void onChanged(Object obj) {
        Object value = ((EffectItem6) obj).value;
        // A value that is not text, including null, becomes null before wrapping.
        if (!(value instanceof CharSequence)) {
            value = null;
        }
        ServiceManager instance = ServiceManager.get();
        instance.getService(ILiveOuterService.class).onBottomTabSelected(MusicDropChecker.wrap((CharSequence) value));
    }
}
