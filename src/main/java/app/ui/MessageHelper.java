/*
 * Static helpers for the public message area. createMessageCell turns an incoming message into its
 * display item according to the message type. The other methods build styled text: resolveColor
 * reads a color resource through the host context, and buildColoredText tints a whole string. The
 * three user span builders join a formatted user name with message text and attach the user span
 * and comment span supplied by a TextClickListener3. The methods share no state, and each span
 * builder returns TextFormatter4.EMPTY when the user, its formatted name or its required text
 * argument is missing.
 */
package app.ui;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.EnvelopePortalMessage;
import com.bytedance.android.livesdk.model.message.AISummaryMessage;
import com.bytedance.android.livesdk.model.message.AnchorGrowLevelMessage;
import com.bytedance.android.livesdk.model.message.AssetMessage;
import com.bytedance.android.livesdk.model.message.CapsuleMessage;
import com.bytedance.android.livesdk.model.message.ChatMessage;
import com.bytedance.android.livesdk.model.message.CommentReplyMessage;
import com.bytedance.android.livesdk.model.message.CommentsMessage;
import com.bytedance.android.livesdk.model.message.ControlMessage;
import com.bytedance.android.livesdk.model.message.DiggMessage;
import com.bytedance.android.livesdk.model.message.EmoteChatMessage;
import com.bytedance.android.livesdk.model.message.GiftCollectionUpdateMessage;
import com.bytedance.android.livesdk.model.message.GiftGalleryMessage;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdk.model.message.LikeMessage;
import com.bytedance.android.livesdk.model.message.LiveGameIntroMessage;
import com.bytedance.android.livesdk.model.message.LiveIntroMessage;
import com.bytedance.android.livesdk.model.message.MemberMessage;
import com.bytedance.android.livesdk.model.message.ModeratorSpeakerMessage;
import com.bytedance.android.livesdk.model.message.PortalMessage;
import com.bytedance.android.livesdk.model.message.RankTextMessage;
import com.bytedance.android.livesdk.model.message.RichChatMessage;
import com.bytedance.android.livesdk.model.message.RoomMessage;
import com.bytedance.android.livesdk.model.message.ScreenMessage;
import com.bytedance.android.livesdk.model.message.SocialMessage;
import com.bytedance.android.livesdk.model.message.SubNotifyMessage;
import com.bytedance.android.livesdk.model.message.UnauthorizedMemberMessage;
import com.bytedance.android.livesdk.model.message.UpgradeMessage;
import com.bytedance.android.livesdk.model.message.WhisperMessage;
import com.bytedance.android.livesdk.model.message.XGGoodsOrderMessage;
import com.bytedance.android.livesdk.model.message.redenvelope.RedEnvelopMessage;

public final class MessageHelper {
    /**
     * i must be a color resource id, since it is looked up in the host context's resources; an
     * unknown id makes Resources throw NotFoundException instead of returning a default.
     */
    public static int resolveColor(int i) {
        return DisplayUtils3.getHostContext().getResources().getColor(i);
    }

    /**
     * Picks the item from getMessageType and casts the message to the class that type implies, so
     * a message whose runtime class does not match its type throws ClassCastException. Returns
     * null for unlisted types and for social messages with shareDisplayStyle 1, so callers must
     * handle null.
     */
    public static PublicAreaMessageItem<? extends BaseMessage2> createMessageCell(BaseMessage2 baseMessage2) {
        switch (baseMessage2.getMessageType()) {
            case CHAT:
                ChatMessage chatMessage = (ChatMessage) baseMessage2;
                // Mocked ids are checked before the local-insert flag, so a message that is both
                // mocked and local gets the highlighted item.
                if (ChatMessageMocker.mockedMessageIds.contains(chatMessage.chatId)) {
                    return new HighlightedCommentItem(chatMessage);
                }
                // The local cell inherits instant() returning true from InstantChatMessageCell.
                if (baseMessage2.isLocalInsertMsg) {
                    return new LocalChatMessageCell(chatMessage);
                }
                return new CommentMessageItem(chatMessage);
            case EMOTE_CHAT:
                return new EmoteMessageViewHolder((EmoteChatMessage) baseMessage2);
            case GIFT:
                return new GiftMessagePresenter((GiftMessage) baseMessage2);
            case DIGG:
                return new DiggMessageCell((DiggMessage) baseMessage2);
            case LIKE:
                return new LikeMessageCell((LikeMessage) baseMessage2);
            case MEMBER:
                return new MemberMessagePresenter((MemberMessage) baseMessage2);
            case LIVE_UNAUTHORIZED_MEMBER_MESSAGE:
                return new UnauthorizedMemberMessageItem((UnauthorizedMemberMessage) baseMessage2);
            case ROOM:
                return new RoomMessageItem((RoomMessage) baseMessage2);
            case SOCIAL:
                SocialMessage socialMessage = (SocialMessage) baseMessage2;
                // Only style 1 yields no item; every other value, including 0, gets
                // SocialMessageItem.
                if (socialMessage.shareDisplayStyle == 1) {
                    return null;
                }
                return new SocialMessageItem(socialMessage);
            case CONTROL:
                return new ControlMessageItem((ControlMessage) baseMessage2);
            case SCREEN:
                return new ScreenMessageText((ScreenMessage) baseMessage2);
            case ROOM_RICH_CHAT_MESSAGE:
                return new RichChatMessageItem((RichChatMessage) baseMessage2);
            case COMMENT_IMAGE:
                return new CommentMessage((CommentsMessage) baseMessage2);
            case GOODS_ORDER:
                return new GoodsOrderTextPresenter((XGGoodsOrderMessage) baseMessage2);
            case ASSET_MESSAGE:
                return new AssetMessageWrapper((AssetMessage) baseMessage2);
            case PORTAL_MESSAGE:
                return new PortalMessageItem((PortalMessage) baseMessage2);
            case RED_ENVELOPE_MESSAGE:
                return new RedEnvelopeMessageCell((RedEnvelopMessage) baseMessage2);
            case LIVE_INTRO_MESSAGE:
                return new IntroMessageItem((LiveIntroMessage) baseMessage2);
            case WHISPER_MESSAGE:
                return new WhisperMessageItem((WhisperMessage) baseMessage2);
            case A_I_SUMMARY_MESSAGE:
                return new AiSummaryMessage((AISummaryMessage) baseMessage2);
            case LIVE_GAME_INTRO_MESSAGE:
                return new LiveGameIntroComponent((LiveGameIntroMessage) baseMessage2);
            case SUB_NOTIFY_MESSAGE:
                return new SubNotifyMessageItem((SubNotifyMessage) baseMessage2);
            case GIFT_COLLECTION_UPDATE_MESSAGE:
                return new GiftCollectionMessageCell((GiftCollectionUpdateMessage) baseMessage2);
            case RANK_TEXT_MESSAGE:
                RankTextMessage rankTextMessage = (RankTextMessage) baseMessage2;
                // Scene 1 selects RankTextMessageItem, and any other scene selects
                // RankTextMessageCell.
                if (rankTextMessage.scene == 1) {
                    return new RankTextMessageItem(rankTextMessage);
                }
                return new RankTextMessageCell(rankTextMessage);
            case MODERATOR_OPERATE_MESSAGE:
                return new ModeratorMessageItem((ModeratorSpeakerMessage) baseMessage2);
            case CAPSULE_MESSAGE:
                // Only the message is at hand here, so the remaining constructor arguments are
                // passed as null and -1.
                return new CapsuleMessagePresenter((CapsuleMessage) baseMessage2, null, -1, -1, null);
            case ENVELOPE_PORTAL_MESSAGE:
                return new EnvelopePortalMessageItem((EnvelopePortalMessage) baseMessage2);
            case UPGRADE_MESSAGE:
                return new UpgradeMessageCell((UpgradeMessage) baseMessage2);
            case GIFT_GALLERY_MESSAGE:
                return new GiftGalleryCell((GiftGalleryMessage) baseMessage2);
            case ANCHOR_GROW_LEVEL_MESSAGE:
                return new AnchorGrowLevelMessageCell((AnchorGrowLevelMessage) baseMessage2);
            case COMMENT_REPLY_MESSAGE:
                return new CommentReplyItem((CommentReplyMessage) baseMessage2);
            // Any type without a case above yields null.
            default:
                return null;
        }
    }

    /**
     * Returns the plain empty string rather than a Spannable when str is null or empty. Otherwise
     * the whole string gets a ForegroundColorSpan with flag 18 (SPAN_INCLUSIVE_INCLUSIVE), so text
     * later inserted at either end also takes the color. i is a color value rather than a resource
     * id; use resolveColor first for a resource.
     */
    public static CharSequence buildColoredText(int i, String str) {
        CharSequence charSequence;
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        charSequence = str;
        SpannableString spannableString = new SpannableString(charSequence);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(i);
        int length = charSequence.length();
        // If setSpan fails, the error is swallowed and the text is returned without color.
        try {
            spannableString.setSpan(foregroundColorSpan, 0, length, 18);
        } catch (Throwable unused) {
        }
        return spannableString;
    }

    /**
     * Gives the user's formatted name the user span and the rest of the text the comment span,
     * both created by textClickListener3 from i and i2. If str already contains the name, its
     * first occurrence is used in place; otherwise the name and two spaces are put in front.
     * Example: name Ann and str hello give "Ann  hello", with the user span on 0 to 3.
     */
    public static Spannable buildUserNameSpan(User user, String str, int i, int i2, TextClickListener3 textClickListener3) {
        if (user == null || TextUtils.isEmpty(UserNameFormatter.format(user)) || TextUtils.isEmpty(UserNameFormatter.format(user)) || TextUtils.isEmpty(str)) {
            return TextFormatter4.EMPTY;
        }
        String format = UserNameFormatter.format(user);
        UserNameSpan2 createUserSpan = textClickListener3.createUserSpan(i, user);
        CommentSpan createCommentSpan = textClickListener3.createCommentSpan(i2, user);
        int indexOf = str.indexOf(format);
        SpannableString spannableString;
        if (indexOf < 0) {
            spannableString = new SpannableString(StringBuilderUtils.toCharSequence(StringBuilderUtils.newBuilder().append(format).append("  ").append(str)));
            indexOf = 0;
        } else {
            spannableString = new SpannableString(str);
        }
        // Exclusive end of the name. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE: text inserted at the
        // start of the name joins the span, but text inserted at its end does not.
        int length = format.length() + indexOf;
        try {
            spannableString.setSpan(createUserSpan, indexOf, length, 17);
        } catch (Throwable unused) {
        }
        try {
            spannableString.setSpan(createCommentSpan, 0, indexOf, 17);
        } catch (Throwable unused2) {
        }
        // The comment span runs from the end of the name to the end of the whole text. In the
        // prepended case this includes the two spaces: 3 to 10 for "Ann  hello".
        int length2 = indexOf + format.length();
        int length3 = spannableString.length();
        try {
            spannableString.setSpan(createCommentSpan, length2, length3, 17);
        } catch (Throwable unused3) {
        }
        return spannableString;
    }

    /**
     * Joins name, str and str2 with no separator, so str supplies any spacing or punctuation, and
     * only str2 has to be non-empty. The user span covers the name plus one more character. With
     * name Ann, str ": " and str2 hi, the text is "Ann: hi"; the user span 0 to 4 covers "Ann:"
     * and the comment span 4 to 7 covers " hi". If str is empty, the extra character comes from
     * str2, and a non-empty str2 keeps that end index inside the text.
     */
    public static Spannable buildUserMessageSpan(User user, String str, String str2, int i, int i2, TextClickListener3 textClickListener3) {
        if (user == null || TextUtils.isEmpty(UserNameFormatter.format(user)) || TextUtils.isEmpty(UserNameFormatter.format(user)) || TextUtils.isEmpty(str2)) {
            return TextFormatter4.EMPTY;
        }
        String format = UserNameFormatter.format(user);
        UserNameSpan2 createUserSpan = textClickListener3.createUserSpan(i, user);
        CommentSpan createCommentSpan = textClickListener3.createCommentSpan(i2, user);
        SpannableString spannableString = new SpannableString(StringBuilderUtils.toCharSequence(StringBuilderUtils.newBuilder().append(format).append(str).append(str2)));
        int length = format.length() + 1;
        try {
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays outside
            // the user span.
            spannableString.setSpan(createUserSpan, 0, length, 33);
        } catch (Throwable unused) {
        }
        int length2 = format.length() + 1;
        int length3 = spannableString.length();
        try {
            // Flag 18 (SPAN_INCLUSIVE_INCLUSIVE) lets text appended at the end still take the
            // comment span.
            spannableString.setSpan(createCommentSpan, length2, length3, 18);
        } catch (Throwable unused2) {
        }
        return spannableString;
    }

    /**
     * Same layout as buildUserMessageSpan, except that the user span ends exactly at the name, so
     * str belongs to the comment part. With name Ann, str " sent " and str2 "a gift", the text is
     * "Ann sent a gift"; the user span is 0 to 3 and the comment span 3 to 15.
     */
    public static Spannable buildUserNameSpanAfter(User user, String str, String str2, int i, int i2, TextClickListener3 textClickListener3) {
        if (user == null || TextUtils.isEmpty(UserNameFormatter.format(user)) || TextUtils.isEmpty(UserNameFormatter.format(user)) || TextUtils.isEmpty(str2)) {
            return TextFormatter4.EMPTY;
        }
        String format = UserNameFormatter.format(user);
        UserNameSpan2 createUserSpan = textClickListener3.createUserSpan(i, user);
        CommentSpan createCommentSpan = textClickListener3.createCommentSpan(i2, user);
        SpannableString spannableString = new SpannableString(StringBuilderUtils.toCharSequence(StringBuilderUtils.newBuilder().append(format).append(str).append(str2)));
        int length = format.length();
        try {
            spannableString.setSpan(createUserSpan, 0, length, 33);
        } catch (Throwable unused) {
        }
        int length2 = format.length();
        int length3 = spannableString.length();
        try {
            spannableString.setSpan(createCommentSpan, length2, length3, 18);
        } catch (Throwable unused2) {
        }
        return spannableString;
    }
}
