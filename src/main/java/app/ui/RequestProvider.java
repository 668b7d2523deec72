/*
 * Contract pairing a request class reference with a test for whether a FeedParam2 matches.
 */
package app.ui;

public interface RequestProvider {
    public KClassRef2 getRequest();

    public boolean matches(FeedParam2 feedParam2);
}
