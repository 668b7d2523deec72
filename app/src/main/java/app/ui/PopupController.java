/*
 * Contract for a popup that callers can show, dismiss, reset and move to an integer position.
 */
package app.ui;

public interface PopupController
{
    void dismiss();
    
    void reset();
    
    void setPosition(final int p0);
    
    void show();
}
