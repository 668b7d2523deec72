/*
 * Callback that receives an integer result code and a success flag; FeatureCenterInitListener
 * implements it.
 */
package app.ui;

public interface InitCallback3 {
    void onInited(int result, boolean success);
}
