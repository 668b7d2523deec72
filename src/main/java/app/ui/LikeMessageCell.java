/*
 * Public-area item for like messages, with its own interaction state. Before binding, a locally
 * inserted like that has no display text gets a generated one with a single user piece. Display
 * text addressed to the current user id takes precedence over the base text. The item always
 * counts as a viewer message and is persistent, untracked, pinnable and not swipeable. It has no
 * click listener, no next cell and no summary.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.LikeMessage;
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon;
import com.bytedance.android.livesdk.model.message.SpecifiedDisplayText;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.model.message.common.TextFormat;
import com.bytedance.android.livesdk.model.message.common.TextPiece;
import com.bytedance.android.livesdk.model.message.common.TextPieceUser;
import com.bytedance.android.livesdkapi.message.CommonMessageData;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;
import java.util.List;

public class LikeMessageCell extends PublicAreaMessageItem<LikeMessage> implements ExtendedMessageCell {

    /**
     * One state object per cell, created with it and returned as is by getState.
     */
    public final ItemInteractionState stateHolder = new ItemInteractionState();

    @Override
    public ItemInteractionState getState() {
        return stateHolder;
    }

    public LikeMessageCell(LikeMessage message) {
        super(message);
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    @Override
    public boolean isViewerMessage() {
        return true;
    }

    @Override
    public boolean isTrackable() {
        return false;
    }

    @Override
    public PublicAreaMessageCommon getPublicAreaMessage() {
        return message.publicAreaMessageCommon;
    }

    @Override
    public void onBindOperation(MessageContext3 context) {
        // Locally inserted like messages carry no display text; build a default one
        if (message.isLocalInsertMsg) {
            CommonMessageData msgData = message.baseMessage;
            // Text is built only when none exists, so display text already on the message is kept.
            if (msgData != null && msgData.displayText == null) {
                String defaultPattern = ResourceHelper.getStringResource(R.string.oyy);
                Text text = new Text();
                text.key = "pm_mt_msg_viewer";
                text.defaultPattern = defaultPattern;
                TextFormat textFormat = new TextFormat();
                textFormat.color = "#ffffff";
                text.defaultFormat = textFormat;

                TextPieceUser pieceUser = new TextPieceUser();
                pieceUser.user = message.user;
                TextPiece textPiece = new TextPiece();
                textPiece.userValue = pieceUser;
                TextFormat pieceFormat = new TextFormat();
                // The piece colour is the layout type formatted with "#%x", so layout type 255
                // gives "#ff".
                int layoutType2 = getLayoutType(); String hexColor = "#%x"; pieceFormat.color = ViewUtils5.formatString(hexColor, new Object[]{layoutType2});
                textPiece.format = pieceFormat;
                textPiece.type = TextPieceType.USER.getPieceType();
                text.pieces = Collections.singletonList(textPiece);
                // The text is stored on the message itself, so it stays there after this bind.
                message.baseMessage.displayText = text;
            }
        }
        // Called after the text is filled in, so the base binding runs with it in place.
        super.onBindOperation(context);
    }

    @Override
    public boolean supportsDisplayText() {
        // Returns exactly what the base class returns.
        if (super.supportsDisplayText()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isHiddenLocally() {
        // For anchor messages handled by a LikeMessageFilter, a like with id zero is never hidden
        // locally, and every other case uses the base rule.
        if (isAnchorMessage()) {
            MessageFilter3 msgFilter = context.filterRegistry.getFilter(message);
            if (msgFilter instanceof LikeMessageFilter) {
                if (0L == ((LikeMessage) message).getMessageId()) {
                    return false;
                }
            }
        }
        return super.isHiddenLocally();
    }

    @Override
    public ExtendedMessageCell getNextCell() {
        return null;
    }

    @Override
    public Text getDisplayText() {
        LikeMessage message = (LikeMessage) this.message;
        if (message != null) {
            List<SpecifiedDisplayText> specifiedDisplayText = message.specifiedDisplayText;
            // Returns the first non-null text whose uid equals the current user id. With no match,
            // an empty list or a null list, the base display text is used.
            if (specifiedDisplayText != null && specifiedDisplayText.size() > 0) {
                for (SpecifiedDisplayText specifiedText : message.specifiedDisplayText) {
                    if (specifiedText != null && specifiedText.uid == context.getCurrentUserId()) {
                        Text text = specifiedText.displayText;
                        if (text != null) {
                            return text;
                        }
                    }
                }
            }
        }
        return super.getDisplayText();
    }

    @Override
    public int getMessageType() {
        // Type 6 identifies like items among the public-area message types.
        return 6;
    }

    @Override
    public boolean supportsSwipe() {
        return false;
    }

    @Override
    public boolean canPin() {
        return true;
    }

    @Override
    public AvatarView9 getClickListener() {
        return null;
    }

    @Override
    public int getIconRes() {
        return R.drawable.evv;
    }

    @Override
    public CharSequence buildSummary() {
        return null;
    }

    @Override
    public User getUser() {
        return message.user;
    }

    @Override
    public void onUserClick(User user) {
        BadgeReplaceUtil.updateBadges(user);
    }

    @Override
    public void onSceneChanged(int scene, User user) {
        BadgeReplaceUtil.sortBadgesByScene(scene, user);
    }
}
