/*
 * Abstract base that IdleFetchState, PendingFetchState and LoadedFetchState extend to describe
 * where a fetch stands.
 */
package app.ui;

public abstract class FeedFetchState {
}
