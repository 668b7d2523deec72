package app.ui;

/**
 * Abstract supertype with no members; DefaultAction extends it.
 */
public abstract class ActionBase {
}
