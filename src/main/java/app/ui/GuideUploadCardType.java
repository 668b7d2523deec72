/*
 * Singleton feed item spec built from 62, TikTokStoryFilter, the GUIDE_UPLOAD_CARD section and
 * GuideUploadCardFilter.
 */
package app.ui;

public final class GuideUploadCardType extends FeedItemSpec {
    public static final GuideUploadCardType INSTANCE = new GuideUploadCardType();

    public GuideUploadCardType() {
        super(62, new TikTokStoryFilter(), FeedSections.GUIDE_UPLOAD_CARD, new GuideUploadCardFilter());
    }
}
