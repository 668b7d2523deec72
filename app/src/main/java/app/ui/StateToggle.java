package app.ui;

/**
 * Interface pairing a boolean state query with a setter that returns a boolean.
 */
public interface StateToggle {

    boolean isActive3();

    boolean setActive(boolean shouldJump);
}
