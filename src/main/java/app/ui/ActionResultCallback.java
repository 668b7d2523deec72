/*
 * Runs the stored callback only when an activity result arrives with request code 1 and result
 * code 1; any other pair is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionResultCallback implements ActivityResultListener4 {
    public final Function0<Unit> callback;

    public ActionResultCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Object data) {
        if (requestCode == 1 && resultCode == 1) {
            callback.invoke();
        }
    }
}
