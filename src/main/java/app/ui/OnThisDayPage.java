/*
 * Page for the on-this-day flow, built on PageBase with the given container, that reports
 * "on_this_day_page" as where it was entered from.
 */
package app.ui;

public final class OnThisDayPage extends PageBase {

    public static final int PAGE_LIMIT = 8;

    public OnThisDayPage(DiContainer diContainer) {
        super(diContainer);
    }

    @Override
    public String getEnterFromPage() {
        return "on_this_day_page";
    }
}
