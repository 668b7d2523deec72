/*
 * Forwards every activity result to the shared ActivityResultDispatcher together with the activity
 * captured at construction, and always returns true to report the result as handled.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

public final class ActivityResultHandler7 implements ActivityResultCallback {
    public final Activity activity;

    public ActivityResultHandler7(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultDispatcher.INSTANCE.onActivityResult(requestCode, resultCode, this.activity, data);
        return true;
    }
}
