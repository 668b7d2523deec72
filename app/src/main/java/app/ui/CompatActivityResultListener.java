/*
 * Receives the result code and data of an activity started for a result.
 */
package app.ui;

import android.content.Intent;

public interface CompatActivityResultListener {
    void onResult(int resultCode, Intent data);
}
