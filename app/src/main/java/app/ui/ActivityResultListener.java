package app.ui;

import android.content.Intent;

/**
 * Same signature as ActivityResultCallback, but the two types are not interchangeable.
 */
public interface ActivityResultListener {
    boolean onActivityResult(int i, int i2, Intent intent);
}
