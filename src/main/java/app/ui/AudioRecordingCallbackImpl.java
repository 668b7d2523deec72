package app.ui;

import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Singleton implementation of AudioFocusChangedCallBack.
 * <p>
 * Receives audio focus change notifications and, for entries whose stream type is 1,
 * notifies the observers registered in {@link AudioRecordFocusManager} when the
 * focus state changes.
 *
 * @see AudioDeviceModule.AudioFocusChangedCallBack
 * @see AudioRecordFocusManager
 */
public final class AudioRecordingCallbackImpl implements AudioDeviceModule.AudioFocusChangedCallBack {
    
    /** Singleton instance. */
    public static final AudioRecordingCallbackImpl INSTANCE = new AudioRecordingCallbackImpl();

    /**
     * Handle audio focus change notifications from the engine.
     * <p>
     * Only processes lists with 2+ entries. Observers are notified only when
     * {@link AudioRecordFocusManager#enabled} is set and the focus state differs
     * from the last recorded one; the recorded state is updated in any case.
     *
     * @param changes list of focus change entries
     */
    @Override
    public final void onAudioFocusChanged(List<AudioFocusChanged> changes) {
        Map<String, Object> params = CommonParams6.params;
        // The list must actually be an ArrayList, otherwise this cast throws.
        ArrayList<AudioFocusChanged> list = (ArrayList) changes;

        // Lists with fewer than two entries are ignored entirely, and lastFocused is not updated.
        if (list.size() >= 2) {
            for (AudioFocusChanged focusChanged : list) {
                // Only process entries whose stream type is 1
                if (focusChanged.streamType == 1) {
                    // 1 = gained, others = lost
                    boolean isLost = focusChanged.focusChange != 1;

                    Map<String, Object> params1 = CommonParams6.params;
                    // Observers fire only on a change. Several stream type 1 entries in one list
                    // are handled in order, so each change between them fires.
                    if (AudioRecordFocusManager.enabled && isLost != AudioRecordFocusManager.lastFocused) {
                        if (isLost) {
                            for (AudioFocusObserver observer : AudioRecordFocusManager.callbacks) {
                                observer.onFocusLost();
                            }
                        } else {
                            for (AudioFocusObserver observer : AudioRecordFocusManager.callbacks) {
                                observer.onFocusGained();
                            }
                        }
                    }
                    // lastFocused holds the last isLost value, so true means lost. It is updated
                    // even when notification is disabled.
                    AudioRecordFocusManager.lastFocused = isLost;
                }
            }
        }
    }
}
