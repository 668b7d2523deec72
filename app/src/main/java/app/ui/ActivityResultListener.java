/*
 * Listener for an activity result given request code, result code and Intent.
 */
package app.ui;

import android.content.Intent;

public interface ActivityResultListener {
    boolean onActivityResult(int requestCode, int resultCode, Intent intent);
}
