/*
 * Receives bubble show and click events and clicks on a gift icon view.
 */
package app.ui;

public interface GuideBubbleActionListener {
    void onBubbleShow(GuideBubbleInfo event);

    void onBubbleClick(GuideBubbleInfo event);

    void onClick(LiveGiftIconView guide);
}
