/*
 * Implements ProgressCallback3 with an update method whose throw null raises a
 * NullPointerException on every call.
 */
package app.ui;

public final class NullProgressCallback implements ProgressCallback3 {
    public NullProgressCallback() {
        super();
    }

    @Override
    public final void onProgressUpdate(int progress) {
        throw null;
    }
}
