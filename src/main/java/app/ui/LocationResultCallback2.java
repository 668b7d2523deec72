/*
 * Single-method callback receiving a ConsentResult once a request completes.
 */
package app.ui;

public interface LocationResultCallback2 {
    public void onResult(ConsentResult result);

}
