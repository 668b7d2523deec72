/*
 * Singleton holding a shared bag of disposables for the smooth room-creation path, active only
 * while the matching AB setting is on. setValue collects disposables and reset disposes them all.
 * Both methods are synchronized, and both return at once when the setting is off.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.AnchorSmoothRoomCreateOptABSetting;

public final class CreateRoomOptHelper {
    public static final CreateRoomOptHelper INSTANCE = new CreateRoomOptHelper();
    public static final DisposableBag disposables = new DisposableBag();

    public final synchronized void reset() {
        if (!AnchorSmoothRoomCreateOptABSetting.INSTANCE.enable()) {
            return;
        }
        try {
            Logger26.logInfo("jdoe", "LiveCreateRoomOptV2Helper resetValue");
            // A RuntimeException from disposing is logged and swallowed, so callers of reset never
            // see it.
            disposables.disposeAll();
        } catch (RuntimeException e) {
            Logger26.logException("LiveCreateRoomOptHelper", "resetValue", e);
        }
    }

    public final synchronized void setValue(Disposable8 disposable) {
        if (!AnchorSmoothRoomCreateOptABSetting.INSTANCE.enable()) {
            return;
        }
        // When the setting is off, the disposable is neither stored nor disposed here.
        disposables.add(disposable);
    }
}
