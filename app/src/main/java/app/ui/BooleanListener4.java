/*
 * Callback that hands its implementer one new boolean value on each change.
 */
package app.ui;

public interface BooleanListener4 {
    void onChanged(boolean newValue);
}
