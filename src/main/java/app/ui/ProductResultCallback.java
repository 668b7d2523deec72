/*
 * Receives a single NonNullParams value through onResult.
 */
package app.ui;

public interface ProductResultCallback {

    void onResult(NonNullParams params);

}
