/*
 * Config holding a muted flag, false initially; the constructor's mask is ignored.
 */
package app.ui;

public final class FlagConfig6 implements MarkerInterfaceA {

    public boolean muted = false;

    public FlagConfig6() {
        this(0);
    }

    public FlagConfig6(int mask) {}
}
