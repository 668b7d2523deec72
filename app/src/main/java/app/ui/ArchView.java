/*
 * Declares no members of its own; it only extends SubscriberScope.
 */
package app.ui;

public interface ArchView extends SubscriberScope {
}
