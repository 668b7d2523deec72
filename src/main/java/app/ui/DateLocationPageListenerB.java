/*
 * Link-row callback for the location row: a primary click sends ShowLocationEvent and an end click
 * sends HideLocationEvent to the page's view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.ogc.declaration.page.AddDateAndLocationPage;

public final class DateLocationPageListenerB implements TuxLinkRowCallback {
    public final AddDateAndLocationPage page;

    public DateLocationPageListenerB(AddDateAndLocationPage page) {
        this.page = page;
    }

    @Override
    public void onEndClick() {
        page.getViewModel().sendEvent(HideLocationEvent.INSTANCE);
    }

    @Override
    public void onPrimaryClick() {
        page.getViewModel().sendEvent(ShowLocationEvent.INSTANCE);
    }

}
