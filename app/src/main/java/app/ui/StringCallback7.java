/*
 * Single-method callback that receives one string result.
 */
package app.ui;

public interface StringCallback7 {
    void onResult(String str);
}
