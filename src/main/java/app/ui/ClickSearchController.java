/*
 * Declares what a click-search controller offers: binding to a fragment with an observer, fetching
 * results for a card, tracking the selected card index, and resetting.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ClickSearchController {
    void bind(Fragment fragment, Observer observer, boolean enabled, boolean force);

    void fetch(ClickSearchCardType cardType, String query, String srcId, int index, Map<String, ? extends Object> params, Function0<Boolean> isActive, ClickSearchExtra extra, Function0<Unit> onFinished);

    void onCardSelected(int index);

    void reset();
}
