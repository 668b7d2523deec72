/*
 * A BooleanLiveData specialized to PreviewContextData that adds no members.
 */
package app.ui;

public final class FeedItemHolder extends BooleanLiveData<PreviewContextData> {
}
