/*
 * Callback that receives a Tab2 along with an integer.
 */
package app.ui;

public interface ResultCallback37 {
    void onResult(Tab2 tab, int i);
}
