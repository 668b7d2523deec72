/*
 * Binder interface whose one method delivers a result Bundle back to this process.
 */
package app.ui;

import android.os.Bundle;
import android.os.IInterface;

public interface BackendCallback extends IInterface {
    void onResult(Bundle bundle);
}
