/*
 * Supplies an int for SurveyValueProvider from the helper's link-mic layout. getValue returns 0
 * when there is no layout or the layout is not released; otherwise it returns the layout's
 * getState(). The second null check covers the field being cleared between the two reads.
 */
package app.ui;

public final class LinkMicStateProvider implements SurveyValueProvider {
    public final LivePlayHelper helper;

    @Override
    public final int getValue() {
        LiveCardController linkMicLayout = this.helper.linkMicLayout;
        if (linkMicLayout == null || !linkMicLayout.isReleased()) {
            return 0;
        }
        LiveCardController linkMicLayout2 = this.helper.linkMicLayout;
        if (linkMicLayout2 != null) {
            return linkMicLayout2.getState();
        }
        return 0;
    }

    public LinkMicStateProvider(LivePlayHelper liveCardController) {
        this.helper = liveCardController;
    }
}
