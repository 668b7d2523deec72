/*
 * Screenshot UI callbacks for a click and a dismissal, each carrying one string.
 */
package app.ui;

public interface ScreenShotActionListener {
    void onClick(String str);

    void onDismiss(String str);
}
