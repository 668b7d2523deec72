/*
 * Public-area item for gift gallery messages. It supplies the icon, user and summary text, logs a
 * show event when attached, and logs a click event when tapped. For gift pieces of the display
 * text it hands each gift image to the Fresco helper. Only anchor messages get a click handler,
 * because getClickListener returns the cell itself only then, and onClick both passes a
 * SendGiftEvent to the data channel and logs the click. Swiping and pinning are always allowed.
 * Folding is allowed only for anchor messages that are not hidden locally, and only while
 * foldDisabled is false.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.gift.SendGiftEvent;
import com.bytedance.android.livesdk.event.UserProfileEvent;
import com.bytedance.android.livesdk.gift.model.GiftColorInfo;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.message.GiftGalleryMessage;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.model.message.common.TextPiece;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper;
import com.bytedance.android.livesdkapi.message.CommonMessageData;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class GiftGalleryCell
        extends PublicAreaMessageItem<GiftGalleryMessage>
        implements IconSpanHost, AvatarView9 {

    public GiftGalleryCell(GiftGalleryMessage gg) {
        super(gg);
    }

    @Override
    public int getMessageType() {
        // Type 1 matches the msg_type value that onClick logs.
        return 1;
    }

    @Override
    public boolean supportsSwipe() {
        return true;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ey9;
    }

    @Override
    public AvatarView9 getClickListener() {
        // Anchor messages use this cell as their own click handler, while viewer messages get
        // null.
        if (isAnchorMessage()) {
            return this;
        }
        return null;
    }

    @Override
    public boolean isViewerMessage() {
        // Always the inverse of isAnchorMessage, so anchor and viewer are the only two cases.
        return !isAnchorMessage();
    }

    @Override
    public CharSequence formatUserName(User user) {
        return UserNameFormatter.format(user);
    }

    @Override
    public void onAttach() {
        super.onAttach();

        // The show event carries the current user, gift, anchor and room ids, the message kind and
        // the viewer role.
        LiveEventBuilder evt = LiveEventFactory.createEvent(
                "livesdk_gift_gallery_public_msg_show");
        evt.putValue(UserService.getInstance().user().getCurrentUserId(), "user_id");
        GiftGalleryMessage.GiftInfo gi = message.giftInfo;
        // With no gift info the gift_id is logged as an empty string instead of a number.
        evt.putValue(gi != null ? Long.valueOf(gi.lightedUpGiftId) : "", "gift_id");
        long anchorId = context.room.author().getId();
        evt.putValue(String.valueOf(anchorId), "anchor_id");
        long roomId = context.room.getId();
        evt.putValue(String.valueOf(roomId), "room_id");

        int msgType = message.msgType;
        String typeStr;
        // Maps msgType 1 to 4 to its event name, and any other value, including 0, logs an empty
        // msg_type.
        switch (msgType) {
            case 1: typeStr = "new_gift_collect"; break;
            case 2: typeStr = "gift_gallery_lit_up"; break;
            case 3: typeStr = "title_overtake"; break;
            case 4: typeStr = "user_recall_guide"; break;
            default: typeStr = ""; break;
        }
        evt.putValue(typeStr, "msg_type");

        // user_type describes the current context, anchor or user, and not who sent the message.
        if (context.isAnchor) {
            evt.putValue("anchor", "user_type");
        } else {
            evt.putValue("user", "user_type");
        }
        evt.send();
    }

    @Override
    public boolean canPin() {
        return true;
    }

    @Override
    public void setSpanCallback(CommentListener listener) {
        // Returns early when there is no base message or no display text.
        CommonMessageData baseMessage = message.baseMessage;
        if (baseMessage == null) return;
        Text displayText = baseMessage.displayText;
        if (displayText == null) return;

        String defaultPattern = displayText.defaultPattern;
        String key = displayText.key;
        // The pieces are used only when the text key has a cached pattern or a default pattern
        // exists, so with neither, no image request is made.
        boolean haveCached = false;
        if (key != null) {
            TextPatternCache cache = TextPatternCache.getInstance();
            String patternKey = displayText.key;
            if (cache.getPattern(patternKey) != null) {
                haveCached = true;
            }
        }
        if (!haveCached && defaultPattern == null) return;

        List<TextPiece> pieces = displayText.pieces;

        for (TextPiece piece : pieces) {
            // Each gift piece that carries a gift value makes its own request, so two such pieces
            // make two. A missing gift info or gift ends the whole method, even for later pieces.
            if (piece.type == TextPieceType.GIFT.getPieceType() && piece.giftValue != null) {
                GiftGalleryMessage.GiftInfo actualGiftInfo = message.giftInfo;
                if (actualGiftInfo == null) {
                    return;
                }
                Gift gift = actualGiftInfo.gift;
                if (gift == null) {
                    return;
                }
                // Starts from the gift's base image. For example, a piece asking for colour 5
                // takes the image of the first colour entry with id 5, and the scan stops at that
                // entry.
                ImageModel url = gift.image;
                List<GiftColorInfo> colors = gift.colorInfos;
                if (colors != null) {
                    // Use the colour variant's image when the piece asks for a specific colour
                    for (GiftColorInfo info : colors) {
                        long promptColorId = info.colorId;
                        long targetColorId = piece.giftValue.colorId;
                        if (promptColorId == targetColorId) {
                            ImageModel giftImg = info.giftImage;
                            // A matching colour entry without an image keeps the base image.
                            if (giftImg != null) {
                                url = giftImg;
                            }
                            break;
                        }
                    }
                }
                IHostFrescoHelper frescoHelper = ServiceLocator.getService(IHostFrescoHelper.class);
                // A new callback holding this cell and the listener is created for each piece and
                // passed with the image to pO1.
                ImageLoadCallback cb = new ImageLoadCallback(this, listener);
                frescoHelper.pO1(url, cb);
            }
        }
    }

    @Override
    public CharSequence buildSummary() {
        // Stays null unless the description starts with the formatted user name followed by a
        // colon.
        String fullDescribe = null;
        try {
            String uname;
            if (getUser() != null) {
                uname = UserNameFormatter.format(getUser());
            } else {
                uname = "";
            }
            // Any exception in this block is logged and leaves fullDescribe null, so the full
            // description is used below.
            String describe = message.baseMessage.describe;
            StringBuilder sb = StringBuilderUtils.newBuilder();
            String sep = StringBuilderUtils.build(sb.append(uname).append(":"));
            // Strip the leading "name:" prefix from the description
            if (describe.startsWith(sep)) {
                // Example: name abc and describe "abc:lit up" give "lit up"; the length plus one
                // skips the name and the colon.
                fullDescribe = describe.substring(uname.length() + 1);
            }
        } catch (Exception e) {
            ViewUtils5.logError(e);
        }
        String describe;
        // An empty remainder, such as describe exactly "abc:", also falls back to the full
        // description.
        if (TextUtils.isEmpty(fullDescribe)) {
            describe = message.baseMessage.describe;
        } else {
            describe = fullDescribe;
        }
        int layoutType = getLayoutType();
        int bg = getBackgroundColor();
        // The span uses message.user and a full-width colon separator in place of the ASCII colon
        // stripped above.
        return MessageHelper.buildUserNameSpan(
                message.user, "：", describe, layoutType, bg, this);
    }

    @Override
    public boolean canFold() {
        // foldDisabled overrides everything, and otherwise only visible anchor messages can fold.
        if (foldDisabled) {
            return false;
        }
        return isAnchorMessage() && !isHiddenLocally();
    }

    @Override
    public User getUser() {
        return message.user;
    }

    @Override
    public void onProfileEvent(UserProfileEvent e) {
        MessageContext3 ctx = context;
        if (ctx == null) return;
        // Only the extended gift page retags the profile event as live_gift_record, and other
        // pages leave it as it was.
        if (ctx.pageType == GiftPageType.ExtendedGift) {
            e.mEventPage = "live_gift_record";
        }
    }

    @Override
    public void onUserClick(User user) {
        BadgeReplaceUtil.updateBadges(user);
    }

    @Override
    public void onSceneChanged(int scene, User user) {
        BadgeReplaceUtil.sortBadgesByScene(scene, user);
    }

    @Override
    public void onClick() {
        // Passes the state, tagged with source interaction_msg, to the data channel via Py0 under
        // SendGiftEvent. This is skipped when there is no channel, but the click is logged either
        // way.
        GiftPanelState2 gse = new GiftPanelState2();
        gse.source = "interaction_msg";

        DataChannel dc = context.dataChannel;
        if (dc != null) {
            dc.Py0(SendGiftEvent.class, gse);
        }

        LiveEventBuilder logBuilder = LiveEventFactory.createEvent(
                "livesdk_interaction_message_click");
        logBuilder.putValue(getAnchorId(), "anchor_id");
        logBuilder.putValue(getRoomId(), "room_id");

        String foldStr;
        // msg_position records whether the item is folded at the moment of the click.
        if (giftMode.folded) {
            foldStr = "fold";
        } else {
            foldStr = "unfold";
        }
        logBuilder.putValue(foldStr, "msg_position");
        logBuilder.putValue(Integer.valueOf(1), "msg_type");
        logBuilder.putValue("content", "click_position");

        String adminTypeStr;
        // admin_type reflects who sent the message, not the current user's role.
        if (isAnchorMessage()) {
            adminTypeStr = "anchor";
        } else {
            adminTypeStr = "viewer";
        }
        logBuilder.putValue(adminTypeStr, "admin_type");
        logBuilder.send();
    }
}
