/*
 * Adapts an activity-result callback by passing every result, together with the stored activity,
 * to the shared ImagePickerHelper instance.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

public final class ActivityResultForwarder implements ActivityResultCallback {
    public final Activity activity;

    public ActivityResultForwarder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        ImagePickerHelper.instance.onActivityResult(requestCode, resultCode, activity, data);

        // Returns true for every request code and result code, whatever the helper did.
        return true;
    }
}
