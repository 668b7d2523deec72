/*
 * Card action whose track call logs a scm_page_view event with the factory's object id, the
 * country code and the page name, sending an empty string when the page name is null. clear does
 * nothing.
 */
package app.ui;

import kotlin.Pair;

public final class PageViewTracker implements CardAction {
    public final LabelComponentFactory factory;

    public PageViewTracker(LabelComponentFactory factory) {
        this.factory = factory;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void track() {
        EventLogger13.trackEventAll("scm_page_view", MapUtils5.mapOfPairs(new Pair<>("object_id", this.factory.objectId), new Pair<>("country_code", LocaleKeyProvider.getCountryCode()), new Pair<>("page_name", this.factory.pageName != null ? this.factory.pageName : "")));
    }
}
