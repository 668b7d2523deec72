/*
 * Marker interface for a repository reference, which callers cast to FeedRepository before use.
 */
package app.ui;

public interface FeedRepositoryRef {}
