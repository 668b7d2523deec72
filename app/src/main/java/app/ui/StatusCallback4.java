/*
 * Callback interface with a single method that receives an integer status.
 */
package app.ui;

public interface StatusCallback4 {
    public void onStatus(int status);
}
