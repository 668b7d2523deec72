/*
 * Single-method callback that receives one string result.
 */
package app.ui;

public interface ResultCallback45 {
    void onResult(final String result);
}
