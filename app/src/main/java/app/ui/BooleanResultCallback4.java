/*
 * Single-method callback that hands one boolean outcome to onPermissionResult.
 */
package app.ui;

public interface BooleanResultCallback4 {

    public void onPermissionResult(
            boolean result);
}
