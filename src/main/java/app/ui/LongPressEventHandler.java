/*
 * Reacts to long-press result events by showing a message on the host activity, picked from the
 * result's success flag and its enabled flag or status. Four event types are handled, each with
 * its own payload class; successful toggle and switch results also let the host fragment handle
 * back. Anything else is ignored.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.profile.business.ur.longpress.LongPressServiceImpl;
import com.ss.android.ugc.tiktok.lite.R;

public final class LongPressEventHandler<T> implements EventBus7 {
    public final Activity hostActivity;
    public final Fragment hostFragment;
    public final LongPressServiceImpl longPressService;

    @Override
    public final void onEvent(Object event) {
        // The cast runs before the null check, so callers must send VideoEvent instances or null;
        // any other class throws ClassCastException.
        VideoEvent videoEvent = (VideoEvent) event;
        if (videoEvent == null) {
            return;
        }
        int type = videoEvent.type;
        Object payload = videoEvent.payload;
        if (type == 97) {
            // A payload of the wrong class for its type is dropped without any message.
            if (!(payload instanceof ToggleResult)) {
                return;
            }
            ToggleResult toggleResult = (ToggleResult) payload;
            Activity activity = this.hostActivity;
            Fragment fragment = this.hostFragment;
            if (!toggleResult.success) {
                // Failure passes the result's own error message together with resource lg1, and
                // skips the back step.
                LongPressServiceImpl.showMessage(activity, toggleResult.errorMessage, Integer.valueOf(R.string.lg1));
                return;
            }
            // enabled true picks kny, false picks ko1.
            Integer num = toggleResult.enabled ? R.string.kny : R.string.ko1;
            LongPressServiceImpl.showMessage(activity, null, num);
            // Back handling runs only after a successful result and only when the fragment
            // implements BackHandler; its return value is ignored.
            if (fragment instanceof BackHandler) {
                ((BackHandler) fragment).handleBack();
            }
            return;
        }
        if (type == 98) {
            if (!(payload instanceof SwitchResult)) {
                return;
            }
            SwitchResult switchResult = (SwitchResult) payload;
            Activity activity = this.hostActivity;
            Fragment fragment = this.hostFragment;
            if (!switchResult.success) {
                LongPressServiceImpl.showMessage(activity, switchResult.errorMessage, Integer.valueOf(R.string.lg1));
                return;
            }
            // Same flow as type 97 with its own pair of texts: knz when enabled, ko0 when not.
            Integer num2 = switchResult.enabled ? R.string.knz : R.string.ko0;
            LongPressServiceImpl.showMessage(activity, null, num2);
            if (fragment instanceof BackHandler) {
                ((BackHandler) fragment).handleBack();
            }
            return;
        }
        if (type == 99) {
            if (!(payload instanceof FlagResult)) {
                return;
            }
            FlagResult flagResult = (FlagResult) payload;
            // Success shows ko8 only when enabled is false; a successful enabled result shows
            // nothing.
            if (flagResult.success) {
                if (!flagResult.enabled) {
                    LongPressServiceImpl.showMessage(this.hostActivity, null, Integer.valueOf(R.string.ko8));
                }
                return;
            }
            // On failure the text follows enabled: f15 when true, ekf when false.
            LongPressServiceImpl.showMessage(this.hostActivity, null, Integer.valueOf(flagResult.enabled ? R.string.f15 : R.string.ekf));
            return;
        }
        // Type 100 needs a StatusResult payload; any other type or payload ends here.
        if (type != 100 || !(payload instanceof StatusResult)) {
            return;
        }
        StatusResult statusResult = (StatusResult) payload;
        if (!statusResult.success) {
            // Failure shows g90 for status 0 and yai for any other status.
            LongPressServiceImpl.showMessage(this.hostActivity, null, Integer.valueOf(statusResult.status == 0 ? R.string.g90 : R.string.yai));
            return;
        }
        // Success shows ko7 for status 1 and ko9 for any other status, 0 included.
        LongPressServiceImpl.showMessage(this.hostActivity, null, Integer.valueOf(statusResult.status == 1 ? R.string.ko7 : R.string.ko9));
    }

    public LongPressEventHandler(LongPressServiceImpl longPressServiceImpl, Activity activity, Fragment fragment) {
        this.longPressService = longPressServiceImpl;
        this.hostActivity = activity;
        this.hostFragment = fragment;
    }
}
