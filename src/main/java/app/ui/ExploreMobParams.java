/*
 * Supplies the extra tracking parameters for one feed fragment's screenshot listener: a single
 * enter_from entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.ui.container.BaseExploreFeedFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ExploreMobParams extends ScreenShotListener {
    public final BaseExploreFeedFragment fragment;

    public ExploreMobParams(BaseExploreFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> mobExtraParams() {
        HashMap<String, String> map = new LinkedHashMap<>();
        // The value is read on each call, so later fragment changes appear; a null enterFrom is
        // stored as null.
        map.put("enter_from", this.fragment.enterFrom);
        return map;
    }
}
