/*
 * Story-publish page for the on-this-day flow, built with the given container, that reports
 * "on_this_day_page" as where it was entered from.
 */
package app.ui;

public final class OnThisDayPageV2 extends StoryPublishPage {

    public static final int PAGE_LIMIT = 8;

    public OnThisDayPageV2(DiContainer diContainer) {
        super(diContainer);
    }

    @Override
    public String getEnterFromPage() {
        return "on_this_day_page";
    }
}
