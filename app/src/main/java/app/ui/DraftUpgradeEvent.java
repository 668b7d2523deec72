/*
 * Abstract base with no members, extended by the draft upgrade event classes.
 */
package app.ui;

public abstract class DraftUpgradeEvent {
}
