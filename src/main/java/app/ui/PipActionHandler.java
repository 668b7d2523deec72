/*
 * Handles a play or pause request for the picture-in-picture player of the PdpFragment that owns a
 * view. It returns an ErrorResult3 at the first failed check and a SuccessResult3 after acting.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.ui.PdpFragment;

import java.util.Map;

public final class PipActionHandler {
    public static final int errorCode = 0;

    public static ActionResult2 handlePipAction(View view, Map args) {

        Fragment fragment = ViewTagHelper.findFragment(view);
        PdpFragment pdpFragment = (fragment instanceof PdpFragment) ? (PdpFragment) fragment : null;

        // The checks run in order: owning fragment, its pipManager, a shown controller state, then
        // the action type; each failure carries errorCode 0 and its own message.
        if (pdpFragment == null) {
            return new ErrorResult3(errorCode, "Fragment is null", null);
        }

        PdpVideoPlayer pipManager = pdpFragment.pipManager;
        if (pipManager == null) {
            return new ErrorResult3(errorCode, "pip manager is null", null);
        }
        FloatingState floatingState = pipManager.getController();
        if (floatingState == null || !floatingState.shown) {
            return new ErrorResult3(errorCode, "no pip shown", null);
        }

        Object actionTypeValue = (args != null) ? args.get("actionType") : null;

        // Only a boxed Integer counts; a Long, or a String such as "1", makes actionType null and
        // yields "incorrect action type".
        Integer actionType = (actionTypeValue instanceof Integer) ? (Integer) actionTypeValue : null;



        if (actionType == null) {
            return new ErrorResult3(errorCode, "incorrect action type", null);
        }
        int intValue = actionType.intValue();
        // PLAY is matched first, then PAUSE; any other integer returns the unknown-action error
        // without touching the player.
        if (intValue != PipActionType.PLAY.getValue()) {
            if (intValue == PipActionType.PAUSE.getValue()) {
                pipManager.pause();
            } else {
                return new ErrorResult3(errorCode, "Unknown or missing actionType", null);
            }
        } else {
            pipManager.play();
        }

        return new SuccessResult3(null, 3);
    }
}
