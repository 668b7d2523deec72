/*
 * Shared singleton LongCallback whose onResult ignores the value it gets.
 */
package app.ui;

public final class NoOpLongCallback2 implements LongCallback {

    public static final NoOpLongCallback2 INSTANCE = new NoOpLongCallback2();

    @Override
    public final void onResult(long j) {
    }
}
