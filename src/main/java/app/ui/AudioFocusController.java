/*
 * Applies audio focus changes only while the focus feature flag is on. Gaining focus records the
 * state, notifies live listeners and may push an audio config. Losing focus records the state and
 * may push the opposite config. The constructor subscribes this object to ExperimentRegistry on
 * the main scheduler.
 */
package app.ui;

import Y.SwitchConsumer3;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Requests or releases audio focus and notifies the registered listeners.
 */
public final class AudioFocusController implements AdPageRegistryBase {

    /**
     * Weak references keep this list from holding listeners alive, and the copy-on-write list lets
     * notification iterate a snapshot while listeners are added.
     */
    public final List<WeakReference<SplitScreenListener>> listeners = new CopyOnWriteArrayList<>();

    public AudioFocusController() {
        ExperimentRegistry.INSTANCE.scheduleOn(MainScheduler.getScheduler())
            .subscribe(new SwitchConsumer3(this, 6));
    }

    public final void applyAudioFocus(Context context, String source, boolean forceFocus) {
        if (!FeatureFlags122.isFocusEnabled()) return;

        if (forceFocus) {
            PlayerFactory.get().getPlayerManager();
            AudioFocusState.set(true, source);

            for (WeakReference<SplitScreenListener> ref : listeners) {
                if (ref.get() != null) {
                    ref.get().onFocusChanged();
                }
            }

            // Gaining focus updates the audio config only when automatic audio focus is on,
            // whereas losing it updates the config only when that setting is off.
            if (PlayerFactory.get().getConfig().getPlayerGlobalConfig().getAutoAudioFocus()) {
                AudioConfigUpdater.updateAudioConfig(context, true);
            }
        } else {
            PlayerFactory.get().getPlayerManager();
            AudioFocusState.set(false, source);

            if (!PlayerFactory.get().getConfig().getPlayerGlobalConfig().getAutoAudioFocus()) {
                AudioConfigUpdater.updateAudioConfig(context, false);
            }
        }
    }
}
