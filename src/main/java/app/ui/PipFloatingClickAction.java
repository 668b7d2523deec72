/*
 * Long-press panel action that toggles the picture-in-picture feed window. A click first logs a
 * click_floating_window event with the panel source, entry source, group id, author id and status.
 * It then attaches RecommendFeedPipComponent to the panel fragment's host and builds a map of
 * group_id and author_id. Finally it resolves the hosting activity from the view's context and
 * either shows the window if hidden or dismisses it if showing. A missing video, or a null id,
 * becomes an empty string in both the event and the map.
 */
package app.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.pipfeed.api.IPipFeedService;
import com.ss.android.ugc.feed.platform.panel.pip.RecommendFeedPipComponent;

import java.util.Map;

import X._0zLX;
import X._0zQu;
import kotlin.Pair;

public final class PipFloatingClickAction extends BaseShareItem {
    public static final int DEFAULT_CODE = 0;
    public final LongPressPanel holder;
    public final String panelSource;
    public final String status;

    public PipFloatingClickAction(LongPressPanel holder, FeedActionParams params, String panelSource, String status) {
        super(holder, params);
        this.holder = holder;
        this.panelSource = panelSource;
        this.status = status;
    }

    @Override
    public final void onClick(View view) {
        Pair<String, String>[] pairArr = new Pair[5];
        String str = this.panelSource;
        // The empty fallback for null ids. Its last use is as the author id value in the second
        // array.
        String str2 = "";
        pairArr[0] = new Pair<>(str, "panel_source");

        String str3 = this.enterFrom;
        pairArr[1] = new Pair<>(str3, "enter_from");

        Aweme aweme = this.aweme;
        String groupId = aweme == null ? null : aweme.getGroupId();
        if (groupId == null) {
            groupId = str2;
        }
        pairArr[2] = new Pair<>(groupId, "group_id");

        Aweme aweme2 = this.aweme;
        String authorUid = aweme2 == null ? null : AwemeExtKt.getAuthorUid(aweme2);
        if (authorUid == null) {
            authorUid = str2;
        }
        pairArr[3] = new Pair<>(authorUid, "author_id");
        pairArr[4] = new Pair<>(this.status, "status");

        // The event is logged before any host lookup, so it is recorded even when no activity is
        // found.
        EventLogger13.trackEventPairs("click_floating_window", pairArr);

        Fragment fragment = this.holder.fragment;
        if (fragment != null) {
            // Skipped when the panel has no fragment; the show or dismiss step below still runs.
            PanelHostFinder.attachToHost(fragment, (_0zQu) _0zLX.LIZ(RecommendFeedPipComponent.class));
        }

        Pair<String, String>[] pairArr2 = new Pair[2];
        Aweme aweme3 = this.aweme;
        String groupId2 = aweme3 == null ? null : aweme3.getGroupId();
        if (groupId2 == null) {
            groupId2 = str2;
        }
        pairArr2[0] = new Pair<>("group_id", groupId2);

        Aweme aweme4 = this.aweme;
        String authorUid2 = aweme4 == null ? null : AwemeExtKt.getAuthorUid(aweme4);
        if (authorUid2 != null) {
            str2 = authorUid2;
        }
        pairArr2[1] = new Pair<>("author_id", str2);

        // Holds only group_id and author_id. For example, a video with group id "7" and no author
        // id gives {group_id=7, author_id=""}.
        Map<String, String> map = MapUtils5.mapOfPairs(pairArr2);

        // Prefer the wrapped base context when the view's context is a wrapper
        Context context = view.getContext();
        Context baseContext = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        if (baseContext == null) {
            baseContext = view.getContext();
        }
        // When no activity resolves, the window is neither shown nor dismissed.
        HostActivity activity = ActivityResolver2.resolveActivity(baseContext);

        if (activity != null) {
            ServiceManager serviceManager = ServiceManager.get();
            IPipFeedService service = serviceManager.getService(IPipFeedService.class);
            // The toggle follows current visibility: a showing window is dismissed, and a hidden
            // one is shown with the map attached.
            if (!service.isPipShowing()) {
                service.showPip(activity, this.enterFrom, map);
            } else {
                service.dismissPip(activity, this.enterFrom);
            }
        }
    }
}
