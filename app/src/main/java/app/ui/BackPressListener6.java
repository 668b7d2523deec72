/*
 * Contract for a page that is told when it is hidden, reports whether it may be dismissed, and may
 * consume a back press.
 */
package app.ui;

public interface BackPressListener6
{
    void onPageHide();
    
    boolean isDismissible();
    
    boolean onBackPressed();
}
