/*
 * Single-method callback that receives one string result.
 */
package app.ui;

public interface StringCallback4 {
    void onResult(String str);
}
