/*
 * Declares a callback that receives an activity result as request code, result code and Intent.
 */
package app.ui;

import android.content.Intent;

public interface KitActivityResultListener {
       void onActivityResult(int requestCode, int resultCode, Intent data);
}
