/*
 * Singleton log section named "RecommendMusic" and built with MusicLogger.DEFAULT.
 */
package app.ui;

public final class RecommendMusicSection extends LogSection {

    public static final RecommendMusicSection INSTANCE = new RecommendMusicSection();

    public RecommendMusicSection() {
        super("RecommendMusic", MusicLogger.DEFAULT);
    }
}
