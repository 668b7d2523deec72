/*
 * Callback that receives an int state and an isFirst flag on each change.
 */
package app.ui;

public interface EditorStateListener {

    void onStateChanged(int state, boolean isFirst);

}
