/*
 * Empty abstract base type extended by the Clear, Hide, Show and Update action classes.
 */
package app.ui;

public abstract class PcsAction {
}
