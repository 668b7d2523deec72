/*
 * Builds, for a given QuickEmojiPanelHost, the input delegate for replying to a message from a
 * shared feed. The constructor only stores its arguments. Each invoke creates a new supplier,
 * passes it to LazyFactory2.create, and wraps the result, the host and part of the stored state in
 * a new QuickReplyEmojiDelegate, so nothing is shared between calls.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReplySharedFeedFactory extends FunctionReferenceBase implements Function1<QuickEmojiPanelHost, QuickReplyEmojiDelegate> {
    public final ChatMessage4 message;
    public final boolean isReply;
    public final HostActivity activity;
    public final String uid;
    public final String awemeId;
    public final String enterFrom;
    public final String shareId;
    public final String shareChannel;
    public final int position;
    public final String extra;
    public final Function1<CharSequence, Unit> onSent;

    public ReplySharedFeedFactory(ChatMessage4 message, boolean isReply, HostActivity hostActivity, String str, String str2, String str3, String str4, String str5, int position, String str6, Function1<? super CharSequence, Unit> function1) {
        // Records arity 1 and the owner, name and signature metadata in the function reference
        // base.
        super(1, PhotoEditorController.class, "getInputViewDelegate", "replyMessageFromSharedFeedUnified$getInputViewDelegate$14(Lcom/bytedance/im/core/message/core/model/Message;ZLandroidx/fragment/app/FragmentActivity;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;Lkotlin/jvm/functions/Function1;Lcom/ss/android/ugc/aweme/im/quickchat/QuickMessageDisplayAbility;)Lcom/ss/android/ugc/aweme/im/quickchat/InputViewFragmentDelegate;", 0);
        this.message = message;
        this.isReply = isReply;
        this.activity = hostActivity;
        this.uid = str;
        this.awemeId = str2;
        this.enterFrom = str3;
        this.shareId = str4;
        this.shareChannel = str5;
        this.position = position;
        this.extra = str6;
        // Unchecked cast from the wildcard type so the callback fits the field's exact type.
        this.onSent = (Function1<CharSequence, Unit>) function1;
    }

    @Override
    public final QuickReplyEmojiDelegate invoke(QuickEmojiPanelHost host) {
        ChatMessage4 message = this.message;
        boolean z = this.isReply;
        HostActivity hostActivity = this.activity;
        String str = this.uid;
        String str2 = this.awemeId;
        String str3 = this.enterFrom;
        String str4 = this.shareId;
        String str5 = this.shareChannel;
        int i = this.position;
        String str6 = this.extra;
        Function1<CharSequence, Unit> function1 = this.onSent;
        // The supplier receives every captured value except onSent; it is handed to
        // LazyFactory2.create rather than called here.
        DeferredValue2 delegate = LazyFactory2.create(new ReplySharedFeedDelegateSupplier(message, z, hostActivity, str, str2, str3, str4, str5, i, str6));
        // The wrapper gets the send callback but not isReply, uid or awemeId, which only the
        // supplier sees.
        return new QuickReplyEmojiDelegate(delegate, host, i, str6, message, str3, str4, str5, hostActivity, function1);
    }
}
