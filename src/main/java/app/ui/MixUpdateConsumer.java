/*
 * Handles the server response to an add-to-mix or remove-from-mix request. A non-zero status_code
 * reports failure through the callback method matching the operation, and any operation other than
 * VIDEOADD is handled as a removal. On success it shows a toast and records a tracking event with
 * the comma-joined video ids. For a removal it then either posts PlaylistEvent and
 * MixVideoChangedEvent when the activity is a MixVideoDetailActivity, or calls the callback and
 * posts MixListChangedEvent otherwise.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.mix.videodetail.MixVideoDetailActivity;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class MixUpdateConsumer<T> implements Consumer2 {
    public final List<String> addIds;
    public final Activity activity;
    public final Aweme aweme;
    public final MixOperationCallback callback;
    public final boolean createMix;
    public final String enterFrom;
    public final String mixId;
    public final int operation;
    public final List<String> removeIds;
    public final String scene;

    public MixUpdateConsumer(int i, Activity activity, MixOperationCallback mixOperationCallback, boolean z, String str, String str2, String str3, List<String> list, List<String> list2, Aweme aweme) {
        this.operation = i;
        this.activity = activity;
        this.callback = mixOperationCallback;
        this.createMix = z;
        this.scene = str;
        this.enterFrom = str2;
        this.mixId = str3;
        this.addIds = list;
        this.removeIds = list2;
        this.aweme = aweme;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("AddFeedVideoToMixHelper@fc03.addOrRemoveVideoToMix$result$1");
        // Zero means success. The response must be a BaseResponse, or the cast throws
        // ClassCastException.
        if (((BaseResponse) obj).status_code != 0) {
            if (operation == MixOperation.VIDEOADD.getOperation()) {
                this.callback.onAddResult(false);
            } else {
                // Any operation other than VIDEOADD ends here, not only VIDEOREMOVE.
                this.callback.onRemoveResult(false);
            }
        } else if (operation == MixOperation.VIDEOADD.getOperation()) {
            ToastBuilder6 toast = new ToastBuilder6(activity);
            toast.setText(R.string.cfm);
            toast.show();
            callback.onAddResult(true);
            // createMix only chooses the action label sent to the tracker, "create" or "add".
            String str = createMix ? "create" : "add";
            PlaylistTracker playlistTracker = PlaylistTracker.instance;
            String str2 = scene;
            String str3 = enterFrom;
            String str4 = mixId;
            // The tracked video count is always 1, whatever the size of addIds.
            Integer num = 1;
            // The ids are joined with plain commas and no brackets, unlike joinIds, so ["a","b"]
            // becomes "a,b".
            String joinedIds = ListUtils17.joinToString(addIds, ",", null, null, null, 62);
            playlistTracker.getClass();
            PlaylistTracker.trackAddToMix(str2, num, str3, str4, str, joinedIds);
        } else {
            ToastBuilder6 toast = new ToastBuilder6(activity);
            toast.setText(R.string.u3o);
            toast.show();
            PlaylistTracker playlistTracker = PlaylistTracker.instance;
            String str5 = scene;
            String str6 = enterFrom;
            String str7 = mixId;
            Integer num2 = 1;
            // The removal event joins removeIds the same way, so a single id "x" is tracked as
            // "x".
            String joinedIds = ListUtils17.joinToString(removeIds, ",", null, null, null, 62);
            playlistTracker.getClass();
            PlaylistTracker.trackRemoveFromMix(num2, str5, str6, str7, joinedIds);
            // Inside MixVideoDetailActivity, onRemoveResult is not called; the removal is
            // signalled only through the two posted events.
            if (activity instanceof MixVideoDetailActivity) {
                EventBus2.post(new PlaylistEvent(aweme, null, false));
                EventBus2.post(new MixVideoChangedEvent(aweme, mixId));
            } else {
                // Outside the detail screen, the callback hears the result first, and
                // MixListChangedEvent is posted afterwards.
                callback.onRemoveResult(true);
                EventBus2.post(new MixListChangedEvent());
            }
        }
        TraceLogger.end("AddFeedVideoToMixHelper@fc03.addOrRemoveVideoToMix$result$1");
    }
}
