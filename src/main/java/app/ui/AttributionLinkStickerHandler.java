/*
 * Handles gestures on an attribution-link sticker. A click is reported as not handled. A drag,
 * when a context and link data exist, does three things: it opens a one-entry action sheet whose
 * entry runs LinkShareConfirmAction, logs a link_share_click event, and tells the share's poll
 * listener that the selection changed. The sheet action and the event share the context, Aweme and
 * ShareParams given to the constructor, and use the same channel and photo flag.
 */
package app.ui;

import android.content.Context;
import android.graphics.PointF;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.attributionlink.model.AttributionLinkShareFormat;
import com.ss.android.ugc.aweme.attributionlink.model.AttributionLinkStickerStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.attributionlink.AttributionLinkScenario;
import com.ss.android.ugc.tiktok.lite.R;

public final class AttributionLinkStickerHandler implements StickerTouchListener {
     public final Context context;

     public final Aweme aweme;

     public final ShareParams shareParams;

public AttributionLinkStickerHandler(Context context, Aweme aweme, ShareParams shareParams) {
    super();
    this.context = context;
    this.aweme = aweme;
    this.shareParams = shareParams;
}

@Override
public final boolean onStickerClick(InteractStickerStruct interactStickerStruct) {
    return false;
}

@Override
public final boolean onStickerDrag(InteractStickerStruct interactStickerStruct, PointF pointF) {
    AttributionLinkStickerStruct attributionLinkStickerStruct = interactStickerStruct.getAttributionLinkStickerStruct();
    int i = 0;
    if (this.context != null && attributionLinkStickerStruct != null) {
        // channel is "music" for the music scenario and "link" for any other. i becomes 1 only for
        // the photo-mode share format and is later sent as is_photo.
        String channel = attributionLinkStickerStruct.getScenario() == AttributionLinkScenario.ATTRIBUTION_LINK_SCENARIO_MUSIC.getValue() ? "music" : "link";
        if (attributionLinkStickerStruct.getShareFormat() == AttributionLinkShareFormat.ATTRIBUTION_LINK_SHARE_FORMAT_PHOTO_MODE.getValue()) {
            i = 1;
        }
        Context context = this.context;
        ActionSheetBuilder actionSheetBuilder = new ActionSheetBuilder();
        ActionSheetAction[] actions = new ActionSheetAction[1];
        ActionSheetAction action = new ActionSheetAction();
        // The entry text formats the sticker title into a string resource. Tapping the entry runs
        // the confirm action with the same channel and photo flag.
        action.text = context.getString(R.string.hgh, attributionLinkStickerStruct.getTitle());
        action.setOnClick(new LinkShareConfirmAction(i, context, attributionLinkStickerStruct, this.aweme, this.shareParams, channel));
        actions[0] = action;
        actionSheetBuilder.setActions(actions);
        DialogFragment fragment = actionSheetBuilder.build();
        // The sheet is shown only when an activity with a fragment manager can be found from the
        // context. The event below is reported either way.
        HostActivity activity = ActivityFinder.findActivity(this.context);
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                fragment.show(supportFragmentManager, "dsp link action sheet");
            }
        }
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        ShareParams shareParams = this.shareParams;
        String str = null;
        EnterFromInfo enterFromInfo;
        EnterFromInfo enterFromInfo2;
        // enter_from and group_id come from the share params' enter-from info, and each is null
        // when either is missing.
        paramsBuilder.putSanitized("enter_from", shareParams != null && (enterFromInfo = shareParams.enterFromInfo) != null ? enterFromInfo.enterFrom : null);
        ShareParams shareParams2 = this.shareParams;
        paramsBuilder.putSanitized("group_id", shareParams2 != null && (enterFromInfo2 = shareParams2.enterFromInfo) != null ? enterFromInfo2.groupId : null);
        paramsBuilder.putSanitized("channel", channel);
        paramsBuilder.putInt(i, "is_photo");
        Music music = this.aweme.getMusic();
        if (music != null) {
            str = music.getIdStr();
        }
        paramsBuilder.putSanitized("music_id", str);
        paramsBuilder.putSanitized("shared_dsp", attributionLinkStickerStruct.getTitle());
        EventReporter.report("link_share_click", paramsBuilder.params);
        ShareParams shareParams3 = this.shareParams;
        PollListener pollListener;
        // When a poll listener is present, it is told a selection happened by passing true.
        if (shareParams3 != null && (pollListener = shareParams3.pollListener) != null) {
            interactStickerStruct.getType();
            pollListener.onSelectionChanged(true);
        }
        return true;
    }
    return false;
}
}
