/*
 * Holds an input handler, an enabled flag and a mutable Editable that starts as null.
 */
package app.ui;

import android.text.Editable;

public final class KeyboardInputHolder {
    public Editable editable;
    public final Boolean enabled;
    public final InputHandler handler;

    // mask bits mark arguments that fall back to their defaults
    public KeyboardInputHolder(InputOwner inputOwner, Boolean enabled, int mask) {
        // Bit 8 forces enabled to FALSE and bit 2 drops the owner; mask 10 applies both.
        Boolean enabled2 = (mask & 8) != 0 ? Boolean.FALSE : enabled;
        InputOwner owner = (mask & 2) != 0 ? null : inputOwner;
        this.handler = owner;
        this.editable = null;
        this.enabled = enabled2;
    }
}
