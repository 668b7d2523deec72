/*
 * Builds, for a QuickEmojiPanelHost, the chat delegate for replying to a user, tied to an Aweme
 * and an attachment component. Construction captures twelve values. invoke derives a reference
 * scene type from the post type and passes it, with most captured values, to a new supplier given
 * to LazyFactory2.create. It returns a ChatShareDelegate built from that result, the host and the
 * rest, and each invoke creates new objects.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.message.content.BaseContent;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReplyToUserWithStickerFactory extends FunctionReferenceBase implements Function1<QuickEmojiPanelHost, ChatShareDelegate> {
    public final MufType postType;
    public final User user;
    public final Activity activity;
    public final String enterFrom;
    public final ReplyEntranceType entranceType;
    public final Aweme aweme;
    public final AttachmentTypeComponent component;
    public final String replyText;
    public final String sessionKey;
    public final ParamsProvider4 params;
    public final Function2<CharSequence, Boolean, Unit> onSent;
    public final StickerListener4 emojiListener;

    public ReplyToUserWithStickerFactory(
            MufType mufQuickReplyPostType,
            User user,
            HostActivity hostActivity,
            String str,
            ReplyEntranceType entranceType,
            Aweme aweme,
            AttachmentTypeComponent component,
            String str2,
            String sessionKey,
            ParamsProvider4 params,
            Function2 function2,
            StickerListener4 iSendQuickReplyEmojiListener) {
        // Records arity 1 plus the owner, name and signature metadata in the function reference
        // base.
        super(1, PhotoEditorController.class, "getInputViewDelegate", "replyToUserWithSticker$getInputViewDelegate$8(Lcom/ss/android/ugc/aweme/im/sharepanel/api/model/MufQuickReplyPostType;Lcom/ss/android/ugc/aweme/profile/model/User;Landroid/app/Activity;Ljava/lang/String;Lcom/ss/android/ugc/aweme/im/sharepanel/api/model/QuickDMEntranceType;Lcom/ss/android/ugc/aweme/feed/model/Aweme;Lcom/ss/android/ugc/aweme/im/message/template/component/AttachmentTypeComponent;Ljava/lang/String;Ljava/lang/String;Lcom/ss/android/ugc/aweme/im/sharepanel/api/model/ImBizEventParam;Lkotlin/jvm/functions/Function2;Lcom/ss/android/ugc/aweme/im/service/ISendQuickReplyEmojiListener;Lcom/ss/android/ugc/aweme/im/quickchat/QuickMessageDisplayAbility;)Lcom/ss/android/ugc/aweme/im/quickchat/InputViewFragmentDelegate;", 0);
        this.postType = mufQuickReplyPostType;
        this.user = user;
        this.activity = hostActivity;
        this.enterFrom = str;
        this.entranceType = entranceType;
        this.aweme = aweme;
        this.component = component;
        this.replyText = str2;
        this.sessionKey = sessionKey;
        this.params = params;
        // A raw Function2 is stored as Function2<CharSequence, Boolean, Unit>, so its types are
        // not checked here.
        this.onSent = function2;
        this.emojiListener = iSendQuickReplyEmojiListener;
    }

    @Override
    public final ChatShareDelegate invoke(QuickEmojiPanelHost host) {
        MufType mufQuickReplyPostType = this.postType;
        User user = this.user;
        Activity activity = this.activity;
        String str = this.enterFrom;
        ReplyEntranceType entranceType = this.entranceType;
        Aweme aweme = this.aweme;
        AttachmentTypeComponent component = this.component;
        String str2 = this.replyText;
        String str3 = this.sessionKey;
        ParamsProvider4 params = this.params;
        Function2<CharSequence, Boolean, Unit> function2 = this.onSent;
        StickerListener4 iSendQuickReplyEmojiListener = this.emojiListener;
        // Only a REPOST post type maps to REPLY_TO_REPOST; any other value, including null, gives
        // a null scene type. The comparison is by identity, which is how enum constants compare.
        BaseContent.ReferenceSceneType referenceSceneType = mufQuickReplyPostType == MufType.REPOST
                ? BaseContent.ReferenceSceneType.REPLY_TO_REPOST
                : null;
        // The supplier gets the derived scene type but not postType itself, nor onSent or the
        // emoji listener.
        DeferredValue2 delegate = LazyFactory2.create(new ReplyToUserWithStickerDelegateSupplier(user, activity, str, entranceType, aweme, component, str2, str3, referenceSceneType, params));
        // The wrapper receives the same scene type, so supplier and wrapper agree on repost
        // handling; it also takes onSent, component and the emoji listener.
        return new ChatShareDelegate(delegate, host, user, aweme, str, entranceType, str2, referenceSceneType, str3, params, function2, component, iSendQuickReplyEmojiListener);
    }
}
