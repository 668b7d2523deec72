/*
 * Declares an empty interface that MatchLayoutControlComponent's state callbacks take as their
 * event.
 */
package app.ui;

public interface MatchLayoutEvent {
}
