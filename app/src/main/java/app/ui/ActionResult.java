package app.ui;

/**
 * Final class with no state or members, returned by ActionItem.execute.
 */
public final class ActionResult {}
