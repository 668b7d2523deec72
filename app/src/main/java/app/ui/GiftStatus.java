/*
 * Abstract base, with no members, for the idle, item and challenge gift statuses.
 */
package app.ui;

public abstract class GiftStatus {
}
