/*
 * Base callback for an edit session whose progress step is optional.
 */
package app.ui;

public abstract class EditCallback3 {
    public abstract void onStart();

    public void onProgress() {

    }

    public abstract void onFinish(LastFinishParams lastFinishParams);
}
