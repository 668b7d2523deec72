/*
 * Singleton feed item spec built from 12, CardVideoPairFilter, the GUIDE_CARD_VIDEO section and
 * GuideCardVideoFilter.
 */
package app.ui;

public final class GuideCardVideoType extends FeedItemSpec {
    public static final GuideCardVideoType INSTANCE = new GuideCardVideoType();

    public GuideCardVideoType() {
        super(12, new CardVideoPairFilter(), FeedSections.GUIDE_CARD_VIDEO, new GuideCardVideoFilter());
    }
}
