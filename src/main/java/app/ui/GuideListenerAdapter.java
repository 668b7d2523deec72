/*
 * Forwards all three bubble action events, unchanged, to one GiftGuideWidget2.
 */
package app.ui;

public final class GuideListenerAdapter implements GuideBubbleActionListener {
    public final GiftGuideWidget2 listener;

    public GuideListenerAdapter(GiftGuideWidget2 onClick) {
        this.listener = onClick;
    }

    @Override
    public final void onBubbleShow(GuideBubbleInfo show) {
        this.listener.onBubbleShow(show);
    }

    @Override
    public final void onBubbleClick(GuideBubbleInfo click) {
        this.listener.onBubbleClick(click);
    }

    /**
     * Unlike the gift panel listeners, icon clicks here go to the widget instead of opening the
     * panel directly.
     */
    @Override
    public final void onClick(LiveGiftIconView it) {
        this.listener.onClick(it);
    }
}
