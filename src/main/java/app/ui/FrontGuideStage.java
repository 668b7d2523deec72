/*
 * Eagerly created singleton guide segment that loops frames 0 to 59, its URL supplied by
 * FrontUrlFunction.
 */
package app.ui;

public final class FrontGuideStage extends GuideStage {
    public static final FrontGuideStage instance;

    static {
        FrontGuideStage s = new FrontGuideStage();
        instance = s;
    }

    public FrontGuideStage() {
        super(new FrontUrlFunction(GuideStage.urlHolder), 0, 59, true);
    }
}
