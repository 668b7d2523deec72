/*
 * Callback contract for activity results, taking i, i2 and the returned Intent.
 */
package app.ui;

import android.content.Intent;

public interface ActivityResultCallback {
    boolean onActivityResult(int i, int i2, Intent intent);
}
