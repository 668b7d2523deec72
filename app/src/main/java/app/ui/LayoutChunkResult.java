/*
 * Mutable record of one layout chunk's outcome: the amount consumed and three flags, with a
 * toString that prints all four fields.
 */
package app.ui;

public final class LayoutChunkResult {

    public int mConsumed;
    public boolean mFinished;
    public boolean mIgnoreConsumed;
    public boolean mFocusable;

    @Override
    public final String toString() {
        return "LayoutChunkResult{mConsumed=" + this.mConsumed + ", mFinished=" + this.mFinished
                + ", mIgnoreConsumed=" + this.mIgnoreConsumed + ", mFocusable=" + this.mFocusable
                + '}';
    }
}
