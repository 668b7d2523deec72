/*
 * Abstract NetworkListener base storing one boolean fixed at construction.
 */
package app.ui;

public abstract class FlagValue4 implements NetworkListener {
    public final boolean value;

    public FlagValue4(boolean value) {
        this.value = value;
    }
}
