/*
 * Callback that receives a native memory sample to process.
 */
package app.ui;

public interface MemorySampleListener {
    void onSample(MemorySample2 memorySample);
}
