/*
 * Shared singleton progress listener whose onProgress ignores both values, for callers that must
 * supply a listener.
 */
package app.ui;

/** 空实现的进度监听. */
public final class NoOpIntListener6 implements ProgressListener {
    public static final NoOpIntListener6 INSTANCE = new NoOpIntListener6();

    @Override
    public final void onProgress(int i, int i2) {
    }
}
