/*
 * Singleton feed item spec built from 14, CardThoughtPairFilter, the GUIDE_CARD_THOUGHT section
 * and GuideCardThoughtFilter.
 */
package app.ui;

public final class GuideCardThoughtType extends FeedItemSpec {
    public static final GuideCardThoughtType INSTANCE = new GuideCardThoughtType();

    public GuideCardThoughtType() {
        super(14, new CardThoughtPairFilter(), FeedSections.GUIDE_CARD_THOUGHT, new GuideCardThoughtFilter());
    }
}
