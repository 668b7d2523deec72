/*
 * Binds one viewer gift pick to its row views from a single GiftPickWithScore: the name text, an
 * optional score, click handling and the gift icon.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.viewer_picks.model.GiftPick;
import com.bytedance.android.livesdk.viewer_picks.model.GiftPickWithScore;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class GiftPickBinder {
    public static void bindGiftPick(View view, LiveImageView animationView, TitleTextView tvName, TitleTextView tvDialogTitle, GiftPickWithScore pickItem, DataChannel dataChannel, boolean clickFlag, boolean showScore, Function0 function) {
        ImageModel imageModel;
        GiftPick giftPick = pickItem.giftPick;
        // A missing giftPick yields null name text and, further down, a null icon model.
        String str = giftPick != null ? giftPick.customizedDesc : null;
        tvName.setText(str);
        if (showScore) {
            LiveUtilsKt.setVisible(tvDialogTitle);
            long score = pickItem.score;
            // Scores under 1,000,000 show as plain digits, so 999999 gives "999999"; from
            // 1,000,000 up the count is formatted and placed into a string resource.
            String valueOf = score < 1000000 ? String.valueOf(score) : DisplayUtils.getStringFormatted(R.string.vs_, WishesHelper.formatCount(score));
            tvDialogTitle.setText(valueOf);
        } else {
            LiveUtilsKt.setGone(tvDialogTitle);
        }
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        // A click listener is bound only when a current room with an owner is found; otherwise no
        // listener is set here.
        if (room != null) {
            User owner = room.getOwner();
            if (owner != null) {
                ViewUtils.bindClick(new ViewerWishesGiftClickListener(clickFlag, dataChannel, pickItem, function, owner), view);
            }
        }
        ImageLoadBuilder newBuilder = ImageLoader.newBuilder();
        GiftPick giftPick2 = pickItem.giftPick;
        if (giftPick2 != null) {
            imageModel = giftPick2.giftIcon;
        } else {
            imageModel = null;
        }
        ImageRequestBuilder request = newBuilder.withModel(imageModel);
        request.placeholderResId = R.drawable.elz;
        // The icon is requested at a fixed 28 dp square, converted to pixels and truncated to int.
        request.overrideWidth = (int) DisplayUtils.dpToPx(28.0f);
        request.overrideHeight = (int) DisplayUtils.dpToPx(28.0f);
        request.into(animationView);
    }
}
