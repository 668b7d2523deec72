/*
 * Declares an empty interface that extends DiffItem2 and adds no members.
 */
package app.ui;

public interface FeedCardBase extends DiffItem2 {
}
