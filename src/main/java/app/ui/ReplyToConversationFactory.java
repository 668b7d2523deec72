/*
 * Builds, for each QuickEmojiPanelHost, the input delegate for a reply into a Conversation. The
 * constructor captures the conversation, the Aweme, the entrance data and the callbacks. invoke
 * hands the first eight fields to a new supplier passed to LazyFactory2.create, and returns a new
 * QuickReplyShareDelegate wrapping that result and the host. Each call builds fresh objects, so
 * invoking twice yields two independent delegates.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReplyToConversationFactory extends FunctionReferenceBase implements Function1<QuickEmojiPanelHost, QuickReplyShareDelegate> {
    public final Conversation conversation;
    public final Activity activity;
    public final String source;
    public final Aweme aweme;
    public final boolean isRepost;
    public final ReplyEntranceType entranceType;
    public final String content;
    public final String sessionKey;
    public final StickerListener4 stickerListener;
    public final boolean showEmoji;
    public final Function1<CharSequence, Unit> onSent;

    public ReplyToConversationFactory(Conversation conversation, HostActivity hostActivity, String str, Aweme aweme, boolean z, ReplyEntranceType replyEntranceType, String str2, String str3, StickerListener4 stickerListener4, boolean z2, Function1 function1) {
        // Records arity 1 and the owner, name and signature metadata in the function reference
        // base.
        super(1, PhotoEditorController.class, "getInputViewDelegate", "replyToConversation$getInputViewDelegate$10(Lcom/bytedance/im/core/conversation/core/model/Conversation;Landroid/app/Activity;Ljava/lang/String;Lcom/ss/android/ugc/aweme/feed/model/Aweme;ZLcom/ss/android/ugc/aweme/im/sharepanel/api/model/QuickDMEntranceType;Ljava/lang/String;Ljava/lang/String;Lcom/ss/android/ugc/aweme/im/service/ISendQuickReplyEmojiListener;ZLkotlin/jvm/functions/Function1;Lcom/ss/android/ugc/aweme/im/quickchat/QuickMessageDisplayAbility;)Lcom/ss/android/ugc/aweme/im/quickchat/InputViewFragmentDelegate;", 0);
        this.conversation = conversation;
        this.activity = hostActivity;
        this.source = str;
        this.aweme = aweme;
        this.isRepost = z;
        this.entranceType = replyEntranceType;
        this.content = str2;
        this.sessionKey = str3;
        this.stickerListener = stickerListener4;
        this.showEmoji = z2;
        // A raw Function1 is stored into the typed field, so its argument types are not checked at
        // this point.
        this.onSent = function1;
    }

    @Override
    public final QuickReplyShareDelegate invoke(QuickEmojiPanelHost host) {
        Conversation conversation = this.conversation;
        Activity activity = this.activity;
        String str = this.source;
        Aweme aweme = this.aweme;
        boolean z = this.isRepost;
        ReplyEntranceType replyEntranceType = this.entranceType;
        String str2 = this.content;
        String str3 = this.sessionKey;
        StickerListener4 stickerListener4 = this.stickerListener;
        boolean z2 = this.showEmoji;
        Function1<CharSequence, Unit> function1 = this.onSent;
        DeferredValue2 delegate = LazyFactory2.create(new ReplyToConversationDelegateSupplier(conversation, activity, str, aweme, z, replyEntranceType, str2, str3));
        // stickerListener, showEmoji and onSent reach only the wrapper. isRepost and entranceType
        // go to both supplier and wrapper, so keep the two argument lists consistent when changing
        // either.
        return new QuickReplyShareDelegate(delegate, host, stickerListener4, z, z2, replyEntranceType, conversation, aweme, str, str2, str3, function1);
    }
}
