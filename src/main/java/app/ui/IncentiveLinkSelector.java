/*
 * Deferred check of whether an incentive share link matches a share context. The captured scene,
 * aweme, ids and extras are only used when invoke runs, which returns the chosen bridge's
 * checkMatch result.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class IncentiveLinkSelector extends LambdaBase implements Function0 {
    public final String scene;
    public final Aweme aweme;
    public final List<String> ids;
    public final HashMap<String, String> extras;

    public IncentiveLinkSelector(String scene, Aweme aweme, List<String> ids, HashMap<String, String> extras) {
        super(0);
        this.scene = scene;
        this.aweme = aweme;
        this.ids = ids;
        this.extras = extras;
    }

    @Override
    public final Object invoke() {
        // When touch point item 40 exists, the incentive handler makes the decision; otherwise
        // ShareRouterDefault's instance does.
        SharePanelBridge bridge = TouchPointManager.getInstance().getItem(40) != null
                ? IncentiveShareTextLinkHandler.INSTANCE
                : ShareRouterDefault.instance;
        // The aweme's aid is passed as the second argument, so aweme must be non-null by the time
        // invoke runs.
        return bridge.checkMatch(scene, aweme.getAid(), extras, ids);
    }
}
