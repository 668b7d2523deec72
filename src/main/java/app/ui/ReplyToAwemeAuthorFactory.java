/*
 * Builds the quick DM input delegate for replying to an Aweme's author inside a
 * QuickEmojiPanelHost. The constructor only captures its arguments. invoke first picks the enter
 * method from the entrance type and event param. It then gives that same value to a new supplier,
 * passed to LazyFactory2.create, and to the QuickDmShareDelegate it returns, so the two always
 * agree.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.service.service.QuickDMEventParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReplyToAwemeAuthorFactory extends FunctionReferenceBase implements Function1<QuickEmojiPanelHost, QuickDmShareDelegate> {
    public final ReplyEntranceType entranceType;
    public final QuickDMEventParam eventParam;
    public final Aweme aweme;
    public final Activity activity;
    public final String sessionKey;
    public final String source;
    public final Function1<CharSequence, Unit> onSent;

    public ReplyToAwemeAuthorFactory(ReplyEntranceType replyEntranceType, QuickDMEventParam quickDMEventParam, Aweme aweme, HostActivity hostActivity, String str, String str2, Function1 function1) {
        // Stores arity 1 and the owner, name and signature metadata in the function reference
        // base; the HostActivity argument is kept in an Activity field.
        super(1, PhotoEditorController.class, "getInputViewDelegate", "replyToAwemeAuthor$getInputViewDelegate(Lcom/ss/android/ugc/aweme/im/sharepanel/api/model/QuickDMEntranceType;Lcom/ss/android/ugc/aweme/im/service/service/QuickDMEventParam;Lcom/ss/android/ugc/aweme/feed/model/Aweme;Landroid/app/Activity;Ljava/lang/String;Ljava/lang/String;Lkotlin/jvm/functions/Function1;Lcom/ss/android/ugc/aweme/im/quickchat/QuickMessageDisplayAbility;)Lcom/ss/android/ugc/aweme/im/quickchat/InputViewFragmentDelegate;", 0);
        this.entranceType = replyEntranceType;
        this.eventParam = quickDMEventParam;
        this.aweme = aweme;
        this.activity = hostActivity;
        this.sessionKey = str;
        this.source = str2;
        this.onSent = function1;
    }

    @Override
    public final QuickDmShareDelegate invoke(QuickEmojiPanelHost host) {
        ReplyEntranceType replyEntranceType = this.entranceType;
        QuickDMEventParam quickDMEventParam = this.eventParam;
        Aweme aweme = this.aweme;
        Activity activity = this.activity;
        String str = this.sessionKey;
        String str2 = this.source;
        Function1<CharSequence, Unit> function1 = this.onSent;
        // Only the MUF quick entrance takes the enter method from the event param
        String enterMethod = "head_icon";
        // entranceType must be non-null, since switching on a null enum throws
        // NullPointerException. TYPE_MUF_QUICK_ENTRANCE with eventParam.enterMethod "x" gives "x";
        // the same entrance with a null param, or any other entrance, keeps "head_icon".
        switch (replyEntranceType) {
            case TYPE_MUF_QUICK_ENTRANCE:
                if (quickDMEventParam != null && quickDMEventParam.enterMethod != null) {
                    enterMethod = quickDMEventParam.enterMethod;
                }
                break;
            default:
                break;
        }
        DeferredValue2 delegate = LazyFactory2.create(new ReplyToAwemeAuthorDelegateSupplier(aweme, activity, str, str2, enterMethod, quickDMEventParam));
        // activity and sessionKey go only to the supplier, while onSent goes only to the wrapper.
        return new QuickDmShareDelegate(delegate, host, aweme, str2, enterMethod, quickDMEventParam, function1);
    }
}
