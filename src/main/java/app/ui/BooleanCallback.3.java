package app.ui;

/**
 * Single-method callback that receives one boolean result.
 */
public interface BooleanCallback {

    void onResult(boolean z);
}
