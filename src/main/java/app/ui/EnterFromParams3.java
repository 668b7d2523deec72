/*
 * Supplies popup parameters that carry only an enter_from value, with no launcher, callbacks or
 * extra parameters.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class EnterFromParams3 implements PopupProvider3 {

    public final String enterFrom;

    public EnterFromParams3(String enterFrom) {
        this.enterFrom = enterFrom;
    }

    @Override
    public final PopupLauncher getLauncher() {
        return null;
    }

    @Override
    public final PopupCallbacks getCallbacks() {
        return null;
    }

    @Override
    public final Map<String, String> getParams() {
        String enterFrom = this.enterFrom;
        // Builds a map with one entry; for example, "search" gives {enter_from=search}.
        return SingleEntryMaps.mapOf(new Pair<>("enter_from", enterFrom));
    }

    @Override
    public final Map<String, String> getExtraParams() {
        return MapUtilsKt.emptyMap();
    }
}
