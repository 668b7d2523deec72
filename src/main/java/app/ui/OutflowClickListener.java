/*
 * Click listener for a POI anchor. When logging is enabled, it first reports the outflow through
 * the binder's search context ability. It then sends the anchor outflow event on every click. That
 * event carries the binder's context and anchor view, the video, the current search keyword and
 * the event name given at construction.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

/**
 * POI锚点点击监听器
 */
public final class OutflowClickListener implements View.OnClickListener {

    public final boolean logEnabled;
    public final PoiAnchorBinder anchorBinder;
    public final Aweme aweme;
    public final String eventName;

    public OutflowClickListener(boolean enabled, PoiAnchorBinder binder, Aweme awemeData, String event) {
        this.logEnabled = enabled;
        this.anchorBinder = binder;
        this.aweme = awemeData;
        this.eventName = event;
    }

    @Override
    public void onClick(View v) {
        // When logEnabled is false only this tracker step is skipped; the outflow event below is
        // still sent.
        if (logEnabled) {
            // abilityRef is read from the binder at click time, so a null ability here skips the
            // tracker call without error.
            ISearchContextAbility ability = anchorBinder.abilityRef;
            if (ability != null) {
                OutflowTracker.trackOutflow(ability, aweme);
            }
        }

        PoiAnchorBinder binder = anchorBinder;
        Aweme a = aweme;
        String e = eventName;
        // The keyword stays empty unless ability, state, info and keyword are all non-null.
        String keyword = "";
        ISearchContextAbility ability = binder.abilityRef;
        if (ability != null) {
            SearchResult2<SearchEventInfo> state = ability.getSearchState();
            if (state != null) {
                SearchEventInfo info = state.getInfo();
                if (info != null) {
                    String k = info.keyword;
                    if (k != null) {
                        keyword = k;
                    }
                }
            }
        }


        PoiAnchorTracker
                .trackAnchorOutflow(
                        binder.context,
                        binder.anchorView,
                        a,
                        keyword,
                        e
                );
    }
}
