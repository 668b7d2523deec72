package app.ui;

public final class GuideCardFeedHandler extends TabFeedHandler {
    /**
     * A single shared instance, keyed by the story guide card background.
     */
    public static final GuideCardFeedHandler INSTANCE = new GuideCardFeedHandler();

    public GuideCardFeedHandler() {
        super(AvatarBackground.STORY_GUIDE_CARD.getKey());
    }
}
