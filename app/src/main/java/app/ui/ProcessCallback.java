/*
 * Callback contract with a cancel notification and a result that carries the host
 * FragmentActivity.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

public interface ProcessCallback {
    void onCancel();

    void onResult(FragmentActivity hostActivity);
}
