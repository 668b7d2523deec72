/*
 * Adds no members to PageChangeListener10; implementers take its methods unchanged.
 */
package app.ui;

public interface FeedPageListener extends PageChangeListener10 {
}
