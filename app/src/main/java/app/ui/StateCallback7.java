/*
 * Declares four events that DelegatingStateCallback forwards unchanged to another implementation.
 */
package app.ui;

public interface StateCallback7 {
    void onStart();

    void onProgress(int progress);

    void onStop();

    void onValue(int value);
}
