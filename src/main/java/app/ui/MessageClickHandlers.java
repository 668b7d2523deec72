/*
 * Keeps the click and action handlers for one chat message list. Each handler is created on first
 * request from the fragment and session passed in at construction, then reused. Every getter uses
 * the same double-checked locking: a lock-free read of a volatile field, then a re-check and
 * creation inside a lock on this object, so concurrent first calls still yield a single handler.
 * Handlers are returned through their ability interfaces, and a static array records property
 * references that name each click ability and its getter signature.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.messagelist.DefaultRecentActivityHandler;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListAwemeCardClickAbility;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListPhotoClickAbility;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListQuotedMessageClickAbility;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListShareWebClickAbility;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListStickerClickAbility;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListTextBigEmojiClickAbility;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListTextClickAbility;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.DefaultQuotedMessageClickHandler;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.aweme.DefaultAwemeCardClickHandler;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.comment.DefaultCommentClickHandler;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.gif.DefaultGifClickHandler;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.gif.DefaultStickerClickHandler;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.live.DefaultShareLiveEventClickHandler;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.portrait.DefaultPortraitCardClickHandler;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.repost.DefaultRepostClickHandler;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.DefaultAvatarClickHandler;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.DefaultForwardShareMessageHandler;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.DefaultResendMessageHandler;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.text.content.DefaultTextBigEmojiClickHandler;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.text.content.DefaultTextClickHandler;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.unavailable.DefaultPhotoClickHandler;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.unavailable.DefaultVideoClickHandler;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.unified.DefaultShareWebClickHandler;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.user.DefaultContentFollowClickHandler;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.user.DefaultShareUserClickHandler;
import com.ss.android.ugc.aweme.msg.DefaultGroupInviteCardClickHandler;
import com.ss.android.ugc.aweme.spi.LiteShareProductClickHandler;

// ============================================================
// Message click handlers
// ============================================================

public final class MessageClickHandlers {

    /**
     * Session passed to most handlers when they are created. Because it is final, every handler
     * built by this object gets the same session.
     */
    public final SessionInfo sessionInfo;
    /**
     * Fragment given to the aweme card, sticker and quoted message handlers. Once created, those
     * handlers stay bound to this one fragment for as long as this object caches them.
     */
    public final Fragment fragment;

    /**
     * Neither argument is checked for null. Both are only stored here and read later, when each
     * handler is first requested.
     */
    public MessageClickHandlers(Fragment fragment, SessionInfo sessionInfo) {
        // Together with the fragment, this is all the state the handlers receive when they are
        // created.
        this.sessionInfo = sessionInfo;
        this.fragment = fragment;
    }

    // --- Aweme card click ---
    public volatile DefaultAwemeCardClickHandler awemeCardClickHandler;

    /**
     * Returns the cached aweme card handler and creates it on the first call. Callers that find
     * the field already set skip the lock entirely, so only the earliest callers ever contend for
     * the monitor.
     */
    public MessageListAwemeCardClickAbility getAwemeCardClick() {
        // Reads the volatile field once into a local, so the null test and the return use the same
        // value.
        DefaultAwemeCardClickHandler handler = awemeCardClickHandler;
        // A non-null value means creation has already finished, because the field is written only
        // after construction.
        if (handler == null) {
            // The lock is this object, shared by every getter here. Without it, two threads could
            // both see null, each build a handler, and leave callers holding different instances.
            // The price is that creating one handler briefly blocks the first creation of any
            // other.
            synchronized (this) {
                // Re-read under the lock, because another thread may have created and stored the
                // handler while this one waited. Skipping this check would build a second
                // instance.
                handler = awemeCardClickHandler;
                if (handler == null) {
                    // Built from the fields captured at construction, so it receives this object's
                    // fragment and session.
                    handler = new DefaultAwemeCardClickHandler(this.fragment, this.sessionInfo);
                    // Written only after the constructor returns. The volatile write makes the
                    // fully built handler visible to threads that later read the field without
                    // locking.
                    awemeCardClickHandler = handler;
                }
            }
        }
        // Never null from this path. The field is public, however, so a value assigned from
        // outside before the first call is returned instead of a new handler.
        return handler;
    }

    // --- Sticker click ---
    public volatile DefaultStickerClickHandler stickerClickHandler;

    /**
     * Same lazy pattern for the sticker handler, which also needs both the fragment and the
     * session.
     */
    public MessageListStickerClickAbility getStickerClick() {
        DefaultStickerClickHandler handler = stickerClickHandler;
        if (handler == null) {
            synchronized (this) {
                handler = stickerClickHandler;
                if (handler == null) {
                    handler = new DefaultStickerClickHandler(this.fragment, this.sessionInfo);
                    stickerClickHandler = handler;
                }
            }
        }
        return handler;
    }

    // --- GIF click ---
    public volatile DefaultGifClickHandler gifClickHandler;

    // --- Photo click ---
    public volatile DefaultPhotoClickHandler photoClickHandler;

    /**
     * Same lazy pattern for the photo handler, built from the session alone.
     */
    public MessageListPhotoClickAbility getPhotoClick() {
        DefaultPhotoClickHandler handler = photoClickHandler;
        if (handler == null) {
            // Shares the monitor with the other getters, so this can wait while another handler's
            // first creation is in progress.
            synchronized (this) {
                handler = photoClickHandler;
                if (handler == null) {
                    handler = new DefaultPhotoClickHandler(this.sessionInfo);
                    photoClickHandler = handler;
                }
            }
        }
        return handler;
    }

    // --- Video click ---
    public volatile DefaultVideoClickHandler videoClickHandler;

    // --- Comment click ---
    public volatile DefaultCommentClickHandler commentClickHandler;

    // --- Share live event click ---
    public volatile DefaultShareLiveEventClickHandler shareLiveEventClickHandler;

    // --- Avatar click ---
    public volatile DefaultAvatarClickHandler avatarClickHandler;

    // --- Group invite card click ---
    public volatile DefaultGroupInviteCardClickHandler groupInviteCardClickHandler;

    // --- Share product click ---
    public volatile LiteShareProductClickHandler shareProductClickHandler;

    // --- Portrait card click ---
    public volatile DefaultPortraitCardClickHandler portraitCardClickHandler;

    // --- Content follow click ---
    public volatile DefaultContentFollowClickHandler contentFollowClickHandler;

    // --- Share user click ---
    public volatile DefaultShareUserClickHandler shareUserClickHandler;

    // --- Share music click ---
    public volatile MusicShareClickHandler shareMusicClickHandler;

    // --- Share QnA click ---
    public volatile ShareQnAClickHandler shareQnAClickHandler;

    // --- Share challenge click ---
    public volatile ShareChallengeHandler shareChallengeClickHandler;

    // --- Share compilation click ---
    public volatile ShareCompilationClickHandler shareCompilationClickHandler;

    // --- Share effect click ---
    public volatile ShareEffectHandler shareEffectClickHandler;

    // --- Share card click ---
    public volatile ActionLinkClickHandler shareCardClickHandler;

    // --- Quoted message click ---
    public volatile DefaultQuotedMessageClickHandler quotedMessageClickHandler;

    /**
     * Same lazy pattern for the quoted message handler, built from both fragment and session. Its
     * return type is the ability that GifClickEvent calls for quoted GIF clicks.
     */
    public MessageListQuotedMessageClickAbility getQuotedMessageClick() {
        DefaultQuotedMessageClickHandler handler = quotedMessageClickHandler;
        if (handler == null) {
            synchronized (this) {
                handler = quotedMessageClickHandler;
                if (handler == null) {
                    handler = new DefaultQuotedMessageClickHandler(this.fragment, this.sessionInfo);
                    quotedMessageClickHandler = handler;
                }
            }
        }
        return handler;
    }

    // --- Share web click ---
    public volatile DefaultShareWebClickHandler shareWebClickHandler;

    /**
     * Same lazy pattern for the share web handler, which takes no constructor arguments and so
     * depends on neither the fragment nor the session.
     */
    public MessageListShareWebClickAbility getShareWebClick() {
        DefaultShareWebClickHandler handler = shareWebClickHandler;
        if (handler == null) {
            synchronized (this) {
                handler = shareWebClickHandler;
                if (handler == null) {
                    // Even without arguments, it is cached per MessageClickHandlers object rather
                    // than shared across objects.
                    handler = new DefaultShareWebClickHandler();
                    shareWebClickHandler = handler;
                }
            }
        }
        return handler;
    }

    // --- Resend message ---
    public volatile DefaultResendMessageHandler resendMessageHandler;

    // --- Forward share message ---
    public volatile DefaultForwardShareMessageHandler forwardShareMessageHandler;

    // --- Recent activity ---
    public volatile DefaultRecentActivityHandler recentActivityHandler;

    // --- Repost click ---
    public volatile DefaultRepostClickHandler repostClickHandler;

    // --- Text large-emoji click ---
    public volatile DefaultTextBigEmojiClickHandler textBigEmojiClickHandler;

    /**
     * Same lazy pattern for the large-emoji text handler, built from the session alone.
     */
    public MessageListTextBigEmojiClickAbility getTextBigEmojiClick() {
        DefaultTextBigEmojiClickHandler handler = textBigEmojiClickHandler;
        if (handler == null) {
            synchronized (this) {
                handler = textBigEmojiClickHandler;
                if (handler == null) {
                    handler = new DefaultTextBigEmojiClickHandler(this.sessionInfo);
                    textBigEmojiClickHandler = handler;
                }
            }
        }
        return handler;
    }

    // --- Text click ---
    public volatile DefaultTextClickHandler textClickHandler;

    /**
     * Same lazy pattern for the text click handler, built from the session alone. Like the other
     * getters, it creates at most one handler per object.
     */
    public MessageListTextClickAbility getTextClick() {
        DefaultTextClickHandler handler = textClickHandler;
        if (handler == null) {
            synchronized (this) {
                handler = textClickHandler;
                if (handler == null) {
                    handler = new DefaultTextClickHandler(this.sessionInfo);
                    textClickHandler = handler;
                }
            }
        }
        return handler;
    }

    // Property references describing the lazily created click abilities
    public static final DelegatedProperty<Object>[] clickAbilityProperties = new DelegatedProperty[]{
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "awemeCardClick",
                    "getAwemeCardClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListAwemeCardClickAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "stickerClick",
                    "getStickerClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListStickerClickAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "gifClick",
                    "getGifClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListGifClickAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "photoClick",
                    "getPhotoClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListPhotoClickAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "videoClick",
                    "getVideoClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListVideoClickAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "commentClick",
                    "getCommentClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListCommentClickAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "shareLiveEventClick",
                    "getShareLiveEventClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListShareLiveEventClickAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "avatarClick",
                    "getAvatarClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListAvatarClickAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "groupInviteCardClick",
                    "getGroupInviteCardClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListGroupInviteCardClickAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "shareProductClick",
                    "getShareProductClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListShareProductClickAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "portraitCardClick",
                    "getPortraitCardClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListPortraitCardClickAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "contentFollowClick",
                    "getContentFollowClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListContentFollowClickAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "shareUserClick",
                    "getShareUserClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListShareUserClickAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "shareMusicClick",
                    "getShareMusicClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListMultiShareShareMusicClickAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "shareQnAClick",
                    "getShareQnAClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListMultiShareShareQnAClickAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "shareChallengeClick",
                    "getShareChallengeClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListMultiShareShareChallengeClickAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "shareCompilationClick",
                    "getShareCompilationClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListMultiShareShareCompilationClickAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "shareEffectClick",
                    "getShareEffectClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListMultiShareShareEffectClickAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "shareCardClick",
                    "getShareCardClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListMultiShareImageCardClickAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "quotedMessageClick",
                    "getQuotedMessageClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListQuotedMessageClickAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "shareWebClick",
                    "getShareWebClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListShareWebClickAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "resendMessage",
                    "getResendMessage()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListResendMessageAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "forwardShareMessage",
                    "getForwardShareMessage()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListForwardShareMessageAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "recentActivity",
                    "getRecentActivity()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListRecentActivityAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "repostClick",
                    "getRepostClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListRepostClickAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "textBigEmojiClick",
                    "getTextBigEmojiClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListTextBigEmojiClickAbility;",
                    0),
            new DelegatedPropertyReference(MessageClickHandlers.class,
                    "textClick",
                    "getTextClick()Lcom/ss/android/ugc/aweme/im/messagelist/api/ability/MessageListTextClickAbility;",
                    0)
    };
}
