/*
 * Callback interface with one method receiving a String result.
 */
package app.ui;

public interface ResultCallback3 {

    void onResult(String used);
}
