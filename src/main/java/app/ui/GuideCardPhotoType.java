/*
 * Singleton feed item spec built from 13, CardPairFilter, the GUIDE_CARD_PHOTO section and
 * GuideCardPhotoFilter.
 */
package app.ui;

public final class GuideCardPhotoType extends FeedItemSpec {
    public static final GuideCardPhotoType INSTANCE = new GuideCardPhotoType();

    public GuideCardPhotoType() {
        super(13, new CardPairFilter(), FeedSections.GUIDE_CARD_PHOTO, new GuideCardPhotoFilter());
    }
}
