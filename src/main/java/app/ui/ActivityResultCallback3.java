/*
 * Routes an activity result to one of two targets chosen by kind. Kind 0 casts target to
 * FundraiserService and calls handleActivityResult. Kind 1 casts it to PinVerifyViewAssem and
 * dismisses it with "CANCEL" and null. Neither branch reads the request code, result code or
 * intent, so every result, including a cancelled one, triggers the same action.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.OnActivityResultCallback;
import com.ss.android.ugc.aweme.compliance.business.fundraiser.FundraiserService;
import com.ss.android.ugc.aweme.verify.pin.PinVerifyViewAssem;

public class ActivityResultCallback3 implements OnActivityResultCallback {
    // Selects which of the merged callback variants handles each call.
    public final int kind;
    /**
     * Typed as Object and not final. Its runtime type must match kind: FundraiserService for 0 and
     * PinVerifyViewAssem for 1. Otherwise the cast in the handler throws ClassCastException.
     */
    public Object target;

    public ActivityResultCallback3(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A kind other than 0 or 1 matches no case, so the result is dropped without any action or
        // error.
        switch (this.kind) {
            case 0: {
                onActivityResult0(this, requestCode, resultCode, intent);
                break;
            }
            case 1: {
                onActivityResult1(this, requestCode, resultCode, intent);
                break;
            }
        }
    }

    public static final void onActivityResult0(ActivityResultCallback3 callback, int requestCode, int resultCode, Intent data) {
        ((FundraiserService) callback.target).handleActivityResult();
    }

    public static final void onActivityResult1(ActivityResultCallback3 callback, int requestCode, int resultCode, Intent data) {
        ((PinVerifyViewAssem) callback.target).dismissWith("CANCEL", null);
    }
}
