/*
 * Base view model that queues event keys and registers itself with EventBus13 for each key once
 * its kit view has finished loading. It also holds two insertion-ordered maps of pending values,
 * the screen width in dp computed once at construction, and -1 as the invalid id.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class MatchBaseViewModel extends KitLinkedNode implements GiftEventListener2 {

    public final Map<String, Object> pendingParams = new LinkedHashMap<>();

    public final Map<String, String> pendingStrings = new LinkedHashMap<>();

    public final Set<String> pendingKeys = new LinkedHashSet<>();

    public final int screenWidthDp = (int) DisplayUtils3.px2dp(DisplayUtils3.getScreenWidth());

    public final int invalidId = -1;

    public abstract List<String> getPendingKeys();

    public abstract void refresh();

    @Override
    public void onLoadEnd(KitView kitView) {
        // Keys are registered in insertion order. The set is then cleared, so a second load does
        // not register them again.
        for (String key : pendingKeys) {
            EventBus13.register(key, this);
        }
        pendingKeys.clear();
    }
}
