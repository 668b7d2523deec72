/*
 * Handles a click on a search video's anchor in two steps. First it reports the outflow through
 * the search context ability. Then it sends the anchor outflow event with the current search
 * keyword and a fixed event name. Its extra tracking parameters come straight from
 * PoiAnchorTracker.buildAnchorParams.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class AnchorOutflowAction implements AnchorOutflowHandler {
    /**
     * Called on each click, not at construction, so it yields the ability current at that moment;
     * the result may be null.
     */
    public final Function0<ISearchContextAbility> abilityProvider;
    public final Aweme aweme;

    public AnchorOutflowAction(Aweme aweme, Function0<ISearchContextAbility> function0) {
        this.abilityProvider = function0;
        this.aweme = aweme;
    }

    @Override
    public void onOutflowClick(Context context, View view) {
        String str;
        SearchResult2<SearchEventInfo> state;
        SearchEventInfo info;
        ISearchContextAbility invoke = this.abilityProvider.invoke();
        Aweme aweme = this.aweme;
        OutflowTracker.trackOutflow(invoke, aweme);
        // The provider is invoked again here, and this result is null-checked before the keyword
        // is read.
        ISearchContextAbility invoke2 = this.abilityProvider.invoke();
        // A null anywhere along ability, state, info or keyword leaves the keyword as an empty
        // string, so the event is still sent.
        if (invoke2 == null || (state = invoke2.getSearchState()) == null || (info = state.getInfo()) == null || (str = info.keyword) == null) {
            str = "";
        }
        Aweme aweme2 = this.aweme;
        PoiAnchorTracker.trackAnchorOutflow(context, view, aweme2, str, "search_video_anchor_outflow");
    }

    @Override
    public Map<String, String> buildParams(Aweme aweme) {
        return PoiAnchorTracker.buildAnchorParams(aweme);
    }
}
