/*
 * Shared singleton activity-result callback that ignores every argument; TagEditShareAction passes
 * it when opening the tag editor for a result it does not use.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.OnActivityResultCallback;

public final class ActivityResultNoOp implements OnActivityResultCallback {
    public static final ActivityResultNoOp INSTANCE = new ActivityResultNoOp();

    @Override // com.bytedance.router.OnActivityResultCallback
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
}
