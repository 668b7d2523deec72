/*
 * Single-method callback that receives one long value as its result.
 */
package app.ui;

public interface LongCallback {
    void onResult(long j);
}
