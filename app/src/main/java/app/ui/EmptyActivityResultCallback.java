/*
 * Implements OnActivityResultCallback with an empty body, so every delivered request code, result
 * code and intent is discarded.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.OnActivityResultCallback;

public final class EmptyActivityResultCallback implements OnActivityResultCallback {
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
}
