/*
 * Link-row callback for the date row: a primary click sends ShowDateEvent and an end click sends
 * HideDateEvent to the page's view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.ogc.declaration.page.AddDateAndLocationPage;

public final class DateLocationPageListenerA implements TuxLinkRowCallback {
    public final AddDateAndLocationPage page;

    public DateLocationPageListenerA(AddDateAndLocationPage page) {
        this.page = page;
    }

    @Override
    public void onEndClick() {
        page.getViewModel().sendEvent(HideDateEvent.INSTANCE);
    }

    @Override
    public void onPrimaryClick() {
        page.getViewModel().sendEvent(ShowDateEvent.INSTANCE);
    }

}
