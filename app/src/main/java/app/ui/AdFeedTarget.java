/*
 * Empty marker interface; ProfileFeedTarget is the only implementation defined here.
 */
package app.ui;

public interface AdFeedTarget {
}
