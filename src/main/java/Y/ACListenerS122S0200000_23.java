/*
 * Handles three unrelated taps, chosen by switchingField. Case 0 opens the add-song entrance from
 * a button. Case 1 logs an event and opens a template page for a live replay clip range. Case 2
 * runs a load-more action and clears a waiting flag. target and host hold different types in each
 * case and are cast inside each handler.
 */
package Y;

import X.ActionButton2;
import X.EventLogger13;
import X.EventParams3;
import X.FallbackSupportTuxButton;
import X.FragmentFinder;
import X.LoadMoreFrameLayout;
import X.ServiceLocator12;
import X.ViewModelFactory;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCapcutTemplatePageSchemaSetting;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.clip.LiveReplayVideoClipActivity;
import com.ss.android.ugc.aweme.music.model.AddSongEntranceViewModel;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/* Shared click listener; switchingField selects which handler runs. */
public class ACListenerS122S0200000_23 implements View.OnClickListener {
    public final int switchingField;
    public Object target;
    public Object host;

    // The first argument becomes host, the second target.
    public ACListenerS122S0200000_23(Object obj, Object obj2, int i) {
        this.switchingField = i;
        this.target = obj2;
        this.host = obj;
    }

    public static final void onAddSongClick(ACListenerS122S0200000_23 listener, View view) {
        // The button must yield both an activity and a hosting fragment; if either is missing, the
        // tap is ignored.
        Activity unwrapActivity = ViewModelFactory.unwrapActivity(((FallbackSupportTuxButton) listener.target).getContext());
        if (unwrapActivity == null) {
            return;
        }
        Fragment findFragment = FragmentFinder.findFragment((FallbackSupportTuxButton) listener.target);
        if (findFragment == null) {
            return;
        }
        ((AddSongEntranceViewModel) listener.host).onClick(findFragment, unwrapActivity);
    }

    public static final void onCapcutTemplateClick(ACListenerS122S0200000_23 listener, View view) {
        // The provider returns the clip's start and end as Numbers, which are converted to long.
        Pair invoke = (Pair) ((LiveReplayVideoClipActivity) listener.target).clipRangeProvider.invoke();
        long longValue = ((Number) invoke.getFirst()).longValue();
        long longValue2 = ((Number) invoke.getSecond()).longValue();
        EventParams3 buildEventParams = ((LiveReplayVideoClipActivity) listener.target).buildEventParams();
        buildEventParams.putLong(longValue, "start_time");
        // Duration is end minus start: a range of 12000 to 27000 logs start_time 12000 and
        // duration 15000.
        buildEventParams.putLong(longValue2 - longValue, "duration");
        EventLogger13.trackEventAll("livesdk_live_recording_capcut_click", buildEventParams.params);
        // The page address comes from a setting and gains enter_from_page, room_id and both start
        // and end times as query parameters; the end goes in as end_time, not as the duration.
        String uri = UriProtector.parse(LiveCapcutTemplatePageSchemaSetting.INSTANCE.getValue()).buildUpon().appendQueryParameter("enter_from_page", "replay_clip").appendQueryParameter("room_id", ((LiveReplayVideoClipActivity) listener.target).roomId).appendQueryParameter("start_time", String.valueOf(longValue)).appendQueryParameter("end_time", String.valueOf(longValue2)).build().toString();
        // The context comes from the button in host, not from the activity in target.
        ServiceLocator12.getService(IActionHandlerService.class).handle(((ActionButton2) listener.host).getContext(), uri);
    }

    /**
     * The load action runs first, and only then is the waiting flag cleared.
     */
    public static final void onLoadMoreClick(ACListenerS122S0200000_23 listener, View view) {
        ((Function0) listener.target).invoke();
        ((LoadMoreFrameLayout) listener.host).setWaitingToLoadMore$mention_video_release(false);
    }

    @Override
    public final void onClick(View view) {
        // Unknown selector values fall through to a no-op.
        switch (this.switchingField) {
            case 0:
                onAddSongClick(this, view);
                return;
            case 1:
                onCapcutTemplateClick(this, view);
                return;
            case 2:
                onLoadMoreClick(this, view);
                return;
            default:
                return;
        }
    }
}
