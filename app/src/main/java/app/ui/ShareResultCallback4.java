/*
 * Callback contract for a share flow, reporting either a dismissal or a ShareCheckResult.
 */
package app.ui;

public interface ShareResultCallback4 {
    void onDismiss();

    void onResult(ShareCheckResult result);
}
