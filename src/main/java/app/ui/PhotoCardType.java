/*
 * Singleton feed item spec built from 15, PhotoFeedItemFilter, the PHOTO_CARD section and
 * FeedCellFactory2.
 */
package app.ui;

public final class PhotoCardType extends FeedItemSpec {
    public static final PhotoCardType INSTANCE = new PhotoCardType();

    public PhotoCardType() {
        super(15, new PhotoFeedItemFilter(), FeedSections.PHOTO_CARD, new FeedCellFactory2());
    }
}
