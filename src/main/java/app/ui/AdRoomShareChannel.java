/*
 * Share channel that, instead of the default share start, records a room entry with the ad
 * feedback manager, using the room and ad config taken from its ShareParam.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.bytedance.android.livesdk.model.AdLiveEnterRoomConfig;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class AdRoomShareChannel extends ReportLiveAction {
    public final ShareParam shareParam;

    public AdRoomShareChannel(Activity activity, ShareParam param) {
        super(activity, param);
        this.shareParam = param;
    }

    @Override
    public final void onShareStart(Context context, BaseSharePackage sharePackage) {
        Object result;

        try {
            // Reading the field is wrapped so that any throwable becomes a RunFailure rather than
            // propagating.
            result = shareParam.enterRoomConfig;
            RunResult.constructor_impl(result);
        } catch (Throwable e) {
            result = new RunFailure(e);
            RunResult.constructor_impl(result);
        }
        // A failed read gives a null config, and enterRoom is still called with it.
        AdLiveEnterRoomConfig adConfig = (AdLiveEnterRoomConfig) (RunResult.isFailure_impl(result) ? null : result);

        AdFeedbackManager mgr = AdFeedbackManager.instance;
        // The numeric room id is passed as decimal text, so room 123 becomes "123".
        String id = String.valueOf(shareParam.roomId);
        mgr.enterRoom(context, adConfig, id);
    }
}
