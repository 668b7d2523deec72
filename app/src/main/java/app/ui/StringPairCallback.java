/*
 * Callback that receives two strings in one call.
 */
package app.ui;

public interface StringPairCallback {
    void accept(String str, String str2);
}
