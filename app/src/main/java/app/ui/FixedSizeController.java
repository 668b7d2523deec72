/*
 * Declares two boolean switches for implementers to apply; no behavior is defined here.
 */
package app.ui;

public interface FixedSizeController {
    void setEnabled(boolean enabled);

    void setEnableFixedSize(boolean enabled);
}
