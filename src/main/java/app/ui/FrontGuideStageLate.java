/*
 * Eagerly created singleton guide segment that plays frames 60 to 85 once, its URL supplied by
 * FrontUrlProvider.
 */
package app.ui;

public final class FrontGuideStageLate extends GuideStage {
    public static final FrontGuideStageLate instance;

    static {
        FrontGuideStageLate s = new FrontGuideStageLate();
        instance = s;
    }

    public FrontGuideStageLate() {
        super(new FrontUrlProvider(GuideStage.urlHolder), 60, 85, false);
    }
}
