/*
 * Marker interface with no methods, implemented by TabFeedViewModelHolder to carry a view model.
 */
package app.ui;

public interface FeedHolder {}
