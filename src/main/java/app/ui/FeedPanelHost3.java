/*
 * Combines seven feed, player, lifecycle and scroll interfaces into one host type.
 */
package app.ui;

public interface FeedPanelHost3 extends FeedPageContext, PlayerHost, PlayTimeSource, FeedPageCallback, FragmentLifecycleListener, PanelScroll, FeedPlayerHost2 {
}
