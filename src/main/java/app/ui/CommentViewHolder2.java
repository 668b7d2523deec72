/*
 * Binds a gift message to a chat row: the sender name, badge strips on both sides, the gift
 * description and icon, and a repeat count laid out for the text direction. The constructor wires
 * debounced click and long-press listeners on the anchor mark, the user name area, the badges and
 * the whole row. Both badge strips share one CommentBadgeClickHandler, which calls back into
 * sendProfileEvent. recycle clears the badges so a reused row shows none until bind sets them
 * again. reportUser and sendProfileEvent read the currently bound message and the MaskCallbacks
 * context, and skip their tracking when the context is null.
 */
package app.ui;

import app.listener.UserNameClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.dynamicstrategy.PsInteractiveCount;
import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.android.livesdk.event.UserProfileEvent;
import com.bytedance.android.livesdk.livesetting.publicscreen.BadgeCacheOptimizeEnableSetting;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon;
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click2.DebouncedClickListener2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class CommentViewHolder2 extends BaseMessageViewHolder {
    public final TextView userNameText;
    public final TextView giftDescText;
    public final GiftIconView giftImage;
    public final TextView countText;
    /**
     * Left and right badge strips; bind shows each one only when it finds a non-empty list for it,
     * and hides it otherwise.
     */
    public final InvalidatableView leftBadgeView;
    public final InvalidatableView rightBadgeView;
    /**
     * Shows the gift image, or a fallback drawable, and, when the viewer is the anchor, an
     * anchor-marked flag for the message.
     */
    public final AnchorMarkView anchorMarkView;

    public CommentViewHolder2(View view, CreatorLabelHolder creatorLabelHolder) {
        super(view, creatorLabelHolder);
        this.anchorMarkView = (AnchorMarkView) view.findViewById(R.id.jpj);
        View userNameArea = view.findViewById(R.id.oey);
        this.userNameText = (TextView) view.findViewById(R.id.oes);
        this.leftBadgeView = (InvalidatableView) view.findViewById(R.id.bgu);
        this.rightBadgeView = (InvalidatableView) view.findViewById(R.id.bgw);
        this.giftDescText = (TextView) view.findViewById(R.id.ih2);
        this.giftImage = (GiftIconView) view.findViewById(R.id.iif);
        TextView textView = (TextView) view.findViewById(R.id.o6w);
        this.countText = (TextView) view.findViewById(R.id.dy0);
        // The value 42 is passed as the third argument to both DebouncedClickListener2 instances:
        // the anchor mark uses 26 and the whole row uses 25.
        final int i = 42;
        // One handler instance serves both badge views, so a click on either one reports through
        // this holder.
        CommentBadgeClickHandler badgeClickHandler = new CommentBadgeClickHandler(this);
        int i2 = 26;
        ViewUtils5.setClickAction(new DebouncedClickListener2(this, i2, i), this.anchorMarkView);
        this.anchorMarkView.setOnLongClickListener(new LongPressListener4(this, 12));
        // The user name area gets a long-press action as well as a debounced click listener.
        userNameArea.setOnLongClickListener(new UserNameLongPressAction(this));
        DebouncedClickUtils.setDebouncedClickListener(new UserNameClickListener(this, 158), userNameArea);
        this.leftBadgeView.setOnBadgeClickListener(badgeClickHandler);
        this.rightBadgeView.setOnBadgeClickListener(badgeClickHandler);
        // Both text views get a weight-700 typeface built from their current text size, with style
        // 2, which is Typeface.ITALIC.
        textView.setTypeface(TextStyleHelper.createTypefaceForSize(textView.getTextSize(), 700, textView.getContext()), 2);
        this.countText.setTypeface(TextStyleHelper.createTypefaceForSize(this.countText.getTextSize(), 700, this.countText.getContext()), 2);
        int i3 = 25;
        ViewUtils5.setClickAction(new DebouncedClickListener2(this, i3, i), this.itemView);
    }

    @Override
    public final void recycle() {
        // Badges are cleared after the base recycle so the row does not carry the previous
        // message's badges into the next bind.
        super.recycle();
        this.leftBadgeView.clearBadges();
        this.rightBadgeView.clearBadges();
    }

    @Override
    public final void bind(MessageContext3 messageContext, PublicAreaMessageItem chatMessage, List list) {
        // The item must be a GiftMessagePresenter, or this cast throws ClassCastException.
        GiftMessagePresenter giftMessagePresenter = (GiftMessagePresenter) chatMessage;
        this.anchorMarkView.getHierarchy().LJIJI(0);
        ImageModel giftImageModel = giftMessagePresenter.getGiftImageModel();
        // With no gift image model the anchor mark falls back to a local drawable and no load
        // starts. When a model exists, the -1 fallback sizes are set on the request before it
        // loads into the view.
        if (giftImageModel != null) {
            ImageRequestBuilder4 fromUrlList = ImageLoader2.getInstance().fromUrlList(giftImageModel.getUrls());
            fromUrlList.fallbackWidth = -1;
            fromUrlList.fallbackHeight = -1;
            fromUrlList.listener = new BarrageImageListener(this, 2);
            fromUrlList.into(this.anchorMarkView);
        } else {
            ViewHider.setImageResource(R.drawable.ey9, this.anchorMarkView);
        }
        MessageContext3 MaskCallbacks = this.MaskCallbacks;
        // The anchor mark flag is updated only when the context says the viewer is the anchor;
        // otherwise it keeps its previous value.
        if (MaskCallbacks != null && MaskCallbacks.isAnchor) {
            AnchorMarkView anchorMarkView2 = this.anchorMarkView;
            PublicAreaMessageCommon publicAreaMessage = giftMessagePresenter.getPublicAreaMessage();
            anchorMarkView2.setDrawAnchorMark(publicAreaMessage != null ? publicAreaMessage.isAnchorMarked : false);
        }
        this.userNameText.setText(UserNameFormatter.format(((GiftMessage) giftMessagePresenter.message).fromUser));
        // Moderator styling is applied or cleared on every bind, because rows are reused between
        // messages.
        applyOrClearModeratorStyle(this.userNameText, this.MaskCallbacks != null && this.MaskCallbacks.isModerator);
        List badges;
        // The list comes from badgeRenderState.leftBadges. A null badge state gives null here,
        // which is replaced by an empty list below.
        if (!BadgeCacheOptimizeEnableSetting.isEnabled() || giftMessagePresenter.giftMeta == null) {
            AnimatedView2 leftBadgeState = giftMessagePresenter.badgeRenderState.leftBadges;
            badges = leftBadgeState != null ? leftBadgeState.badges : null;
        } else {
            MessageViewState messageViewState = giftMessagePresenter.badgeRenderState;
            GiftMessage giftMessage = (GiftMessage) giftMessagePresenter.message;
            AnimatedView2 leftBadgeState2 = messageViewState.leftBadges;
            badges = leftBadgeState2 != null ? leftBadgeState2.badges : null;
        }
        List list2 = badges != null ? badges : new ArrayList();
        // An empty or invalid list hides the view with setGone, so it takes no layout space.
        if (!MapUtils7.isValidList(list2) || list2.isEmpty()) {
            LiveUtilsKt.setGone(this.leftBadgeView);
        } else {
            LiveUtilsKt.setVisible(this.leftBadgeView);
            this.leftBadgeView.setBadges(list2);
        }
        List badges2;
        // Same selection as on the left side, using rightBadges.
        if (!BadgeCacheOptimizeEnableSetting.isEnabled() || giftMessagePresenter.giftMeta == null) {
            AnimatedView2 rightBadgeState = giftMessagePresenter.badgeRenderState.rightBadges;
            badges2 = rightBadgeState != null ? rightBadgeState.badges : null;
        } else {
            MessageViewState messageViewState2 = giftMessagePresenter.badgeRenderState;
            GiftMessage giftMessage2 = (GiftMessage) giftMessagePresenter.message;
            AnimatedView2 rightBadgeState2 = messageViewState2.rightBadges;
            badges2 = rightBadgeState2 != null ? rightBadgeState2.badges : null;
        }
        List list3 = badges2 != null ? badges2 : new ArrayList();
        if (!MapUtils7.isValidList(list3) || list3.isEmpty()) {
            LiveUtilsKt.setGone(this.rightBadgeView);
        } else {
            LiveUtilsKt.setVisible(this.rightBadgeView);
            this.rightBadgeView.setBadges(list3);
        }
        // Without giftMeta the description is left empty, so a reused row keeps no stale text.
        this.giftDescText.setText(giftMessagePresenter.giftMeta != null ? ((IGiftService) ServiceLocator26.getService(IGiftService.class)).getGiftMessageDesc(giftMessagePresenter.giftMeta.giftId, (GiftMessage) giftMessagePresenter.message) : "");
        applyOrClearModeratorStyle(this.giftDescText, this.MaskCallbacks != null && this.MaskCallbacks.isModerator);
        BitmapImageView bitmapImageView = this.giftImage;
        // The icon is first reset to a placeholder drawable, so a reused row does not show the
        // previous gift until the bitmap callback replaces it.
        if ((bitmapImageView instanceof ImageView) && bitmapImageView != null) {
            bitmapImageView.setImageDrawable(DisplayUtils3.getDrawableResource(R.drawable.ev7));
        }
        GiftIconView giftIconView = this.giftImage;
        // A bitmap load starts only when an image is found for the gift, and GiftImageCallback2
        // then sets it on giftIconView. Otherwise the placeholder stays.
        ImageModel findImageFromMultiResourceMap = ((IGiftService) ServiceLocator26.getService(IGiftService.class)).findImageFromMultiResourceMap(((GiftMessage) giftMessagePresenter.message).mGift);
        if (findImageFromMultiResourceMap != null) {
            ((IHostFrescoHelper) ServiceLocator26.getService(IHostFrescoHelper.class)).loadBitmap(findImageFromMultiResourceMap, new GiftImageCallback2(giftIconView));
        }
        GiftMessage giftMessage3 = (GiftMessage) giftMessagePresenter.message;
        String repeatCount;
        // A null message gives an empty count; otherwise the count is the repeat count as decimal
        // text, for example 5 becomes "5".
        if (giftMessage3 == null || (repeatCount = Integer.valueOf(giftMessage3.repeatCount).toString()) == null) {
            repeatCount = "";
        }
        String buildString;
        if (DisplayUtils3.isRtl()) {
            // In RTL the padding space leads and the width is fixed per character
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append(' ');
            newBuilder.append(repeatCount);
            buildString = StringBuilderUtils.buildString(newBuilder);
            // The width is 18dp per character, space included. For example, a repeat count of 12
            // gives " 12", which is 3 characters, so the width is 54dp converted to pixels.
            int dpToPx = (int) DisplayUtils3.dpToPx(18.0f);
            ViewGroup.LayoutParams textLayoutParams = this.countText.getLayoutParams();
            if (textLayoutParams != null) {
                textLayoutParams.width = buildString.length() * dpToPx;
            }
            TextView textView2 = this.countText;
            ViewGroup.LayoutParams textLayoutGetLayoutParams = textView2.getLayoutParams();
            // The end margin is set to zero only when the params are ConstraintLayoutParams.
            // requestLayout then applies the new width and margin.
            if (textLayoutGetLayoutParams instanceof ConstraintLayoutParams) {
                ViewGroup.MarginLayoutParams textLayoutParams2 = (ViewGroup.MarginLayoutParams) textLayoutGetLayoutParams;
                if (textLayoutParams2 != null) {
                    textLayoutParams2.setMarginEnd(0);
                }
            }
            this.countText.requestLayout();
        } else {
            // In LTR the space trails the number and the layout width is not touched.
            StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
            newBuilder2.append(repeatCount);
            newBuilder2.append(' ');
            buildString = StringBuilderUtils.buildString(newBuilder2);
        }
        this.countText.setText(buildString);
    }

    /**
     * Records a long-press report_user action for the bound message, using the given icon label;
     * does nothing when no context is attached.
     */
    public final void reportUser(String str) {
        MessageContext3 MaskCallbacks = this.MaskCallbacks;
        if (MaskCallbacks != null) {
            PublicAreaMessageItem item = (PublicAreaMessageItem) this.chatMessage;
            MessageMeta messageMeta = new MessageMeta();
            messageMeta.icon = str;
            messageMeta.title = "report_user";
            messageMeta.action = "long_press";
            MaskCallbacks.trackMessageAction(item, messageMeta);
        }
    }

    /**
     * First posts an interaction count to the data channel. Then, if the bound message has a user,
     * it posts a UserProfileEvent built from the user id and str, with mClickUserPosition as the
     * click position.
     */
    public final void sendProfileEvent(String str, String mClickUserPosition, String str3) {
        MessageContext3 MaskCallbacks = this.MaskCallbacks;
        if (MaskCallbacks != null) {
            DataChannel dataChannel = MaskCallbacks.dataChannel;
            if (dataChannel != null) {
                dataChannel.postEvent(PsInteractiveCount.class);
            }
        }
        GiftMessagePresenter giftMessagePresenter = (GiftMessagePresenter) this.chatMessage;
        if (giftMessagePresenter != null) {
            User user = giftMessagePresenter.getUser();
            if (user != null) {
                EventBus10 instance = EventBus10.getInstance();
                UserProfileEvent eventOnProfile = new UserProfileEvent(user.getId(), str);
                PublicAreaMessageItem item = (PublicAreaMessageItem) this.chatMessage;
                // If the message, its inner message or its pin timing is missing, the message id
                // and release id fall back to 0.
                eventOnProfile.msgId = item != null && item.message != null ? item.message.getMessageId() : 0L;
                BadgeShowReceiver badgeShowReceiver = (BadgeShowReceiver) this.chatMessage;
                eventOnProfile.releaseId = badgeShowReceiver != null && badgeShowReceiver.pinTiming != null ? badgeShowReceiver.pinTiming.timestamp : 0L;
                eventOnProfile.mSource = "live_comment";
                eventOnProfile.clickMethod = "normal";
                eventOnProfile.mReportType = "report_message";
                eventOnProfile.mShowEntrance = "comment_area";
                eventOnProfile.mClickUserPosition = mClickUserPosition;
                eventOnProfile.setFromLiveModule("comment_icon");
                MessageContext3 MaskCallbacks2 = this.MaskCallbacks;
                // For the anchor, trackExtra is created if needed and gets click_is_marked_user:
                // "1" when the message is anchor-marked, otherwise "0".
                if (MaskCallbacks2 != null && MaskCallbacks2.isAnchor) {
                    if (eventOnProfile.trackExtra == null) {
                        eventOnProfile.trackExtra = new LinkedHashMap();
                    }
                    BadgeShowReceiver markedItem = (BadgeShowReceiver) this.chatMessage;
                    PublicAreaMessageCommon common;
                    eventOnProfile.trackExtra.put("click_is_marked_user", 
                        (markedItem != null
                                && (common = markedItem.getPublicAreaMessage()) != null
                                && common.isAnchorMarked) ? "1" : "0");
                }
                instance.post(eventOnProfile);
            }
        }
    }
}
