/*
 * Single-method callback that receives one boolean through onStateChanged.
 */
package app.ui;

public interface LoadingStateListener2 {

    void onStateChanged(boolean z);

}
