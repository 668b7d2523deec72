/*
 * Callback interface that receives a single boolean value whenever it changes.
 */
package app.ui;

public interface BooleanListener3 {
    void onChanged(boolean z);
}
