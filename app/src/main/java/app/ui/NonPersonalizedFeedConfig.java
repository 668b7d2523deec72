/*
 * Logger23 subclass whose two fixed labels, "NonPersonal" and "FeedNonPersonalized", go to its
 * superclass.
 */
package app.ui;

public final class NonPersonalizedFeedConfig extends Logger23 {
    public NonPersonalizedFeedConfig() {
        super("NonPersonal", "FeedNonPersonalized");
    }
}
