/*
 * Declares a callback that takes an activity request code, a result code and an Intent, and
 * returns a boolean.
 */
package app.ui;

import android.content.Intent;

public interface ActivityResultListener2 {
    boolean onActivityResult(int requestCode, int resultCode, Intent intent);
}
