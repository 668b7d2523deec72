/*
 * Abstract holder for an immutable integer mode that each subclass constructor fixes.
 */
package app.ui;

public abstract class ModeBase {
    public final int mode;

    public ModeBase(int mode) {
        this.mode = mode;
    }
}
