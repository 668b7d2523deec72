package app.ui;

/**
 * Adds no members of its own to AnchorViewContract.
 */
public abstract class AnchorViewBase implements AnchorViewContract {}
