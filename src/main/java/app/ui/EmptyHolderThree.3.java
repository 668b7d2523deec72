package app.ui;

/**
 * Has no members, so there is nothing to set up or keep in step.
 */
public final class EmptyHolderThree {
}
