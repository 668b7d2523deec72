/*
 * Single no-argument action; FeedRecommendRefreshTask implements it for feed refreshes.
 */
package app.ui;

public interface FeedRefreshTask {
    void execute();
}
