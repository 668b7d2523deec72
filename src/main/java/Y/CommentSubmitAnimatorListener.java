/*
 * Finishes the hosting activity when an animation ends, then posts an event. The event carries the
 * intent, result code, request id and item list, plus a page string and a session code taken from
 * the owner's CommentContextSource. Kind 0 expects owner to be a CommentInnerAddPhotoAssem and
 * posts CommentSubmitEvent. Kind 1 expects a CommentInnerCreateYourVersionAseem and posts
 * CommentSubmitVersionEvent. Both kinds build the payload the same way; only the way the context
 * source is read differs.
 */
package Y;

import X.CommentSubmitEvent;
import X.CommentSubmitVersionEvent;
import X.EventBus2;
import X.TuxDialogHelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ss.android.ugc.aweme.comment.model.CommentCommonModel;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerAddPhotoAssem;
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerCreateYourVersionAseem;

import java.util.ArrayList;

public class CommentSubmitAnimatorListener extends AnimatorListenerAdapter {
    // Selects which of the listener behaviours below runs.
    public final int kind;
    /**
     * requestId, resultCode, intent and items pass unchanged into the posted event, in the order
     * intent, resultCode, requestId, items.
     */
    public int requestId;
    public int resultCode;
    public Object intent;
    public Object items;
    public Object owner;

    public CommentSubmitAnimatorListener(Object owner, Object intent, int resultCode, int requestId, Object items, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.intent = intent;
        this.resultCode = resultCode;
        this.requestId = requestId;
        this.items = items;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0: {
                Context context = ((CommentInnerAddPhotoAssem) this.owner).getContext();
                Activity activity;
                // The activity is finished only when the owner has a context and findActivity
                // resolves one. Otherwise the finish is skipped, but the event is still posted.
                if (!(context == null || (activity = TuxDialogHelper.findActivity(context)) == null)) {
                    activity.finish();
                }
                Intent intent2 = (Intent) this.intent;
                int i = this.resultCode;
                int i2 = this.requestId;
                ArrayList arrayList = (ArrayList) this.items;
                CommentInnerAddPhotoAssem assem = (CommentInnerAddPhotoAssem) this.owner;
                // A null page from fromPage becomes an empty string, so the event never carries a
                // null page.
                String str = CommentContextSourceKt.fromPage(assem.lifecycleHotfixAfterLifecycleMove.getValue(assem));
                if (str == null) {
                    str = "";
                }
                CommentInnerAddPhotoAssem sourceAssem = (CommentInnerAddPhotoAssem) this.owner;
                CommentContextSource source = sourceAssem.lifecycleHotfixAfterLifecycleMove.getValue(sourceAssem);
                CommentCommonModel commonModel;
                Integer panelSessionCode;
                int sessionCode;
                // The session code falls back to -1 when the source, its common model or the panel
                // session code is null. For example, a panel code of 7 is posted as 7, while a
                // missing common model yields -1.
                if (source != null && (commonModel = source.getCommonModel()) != null
                        && (panelSessionCode = commonModel.getPanelSessionCode()) != null) {
                    sessionCode = panelSessionCode;
                } else {
                    sessionCode = -1;
                }
                EventBus2.post(new CommentSubmitEvent(intent2, i, i2, arrayList, str, sessionCode));
                return;
            }
            case 1: {
                Context context2 = ((CommentInnerCreateYourVersionAseem) this.owner).getContext();
                Activity activity2;
                if (!(context2 == null || (activity2 = TuxDialogHelper.findActivity(context2)) == null)) {
                    activity2.finish();
                }
                Intent intent2 = (Intent) this.intent;
                int i = this.resultCode;
                int i2 = this.requestId;
                ArrayList arrayList = (ArrayList) this.items;
                // These are the same steps as kind 0, but the context source comes from
                // getContextSource() instead of the lifecycleHotfixAfterLifecycleMove delegate.
                String str = CommentContextSourceKt.fromPage(((CommentInnerCreateYourVersionAseem) this.owner).getContextSource());
                if (str == null) {
                    str = "";
                }
                CommentContextSource source = ((CommentInnerCreateYourVersionAseem) this.owner).getContextSource();
                CommentCommonModel commonModel;
                Integer panelSessionCode;
                int sessionCode;
                if (source != null && (commonModel = source.getCommonModel()) != null
                        && (panelSessionCode = commonModel.getPanelSessionCode()) != null) {
                    sessionCode = panelSessionCode;
                } else {
                    sessionCode = -1;
                }
                EventBus2.post(new CommentSubmitVersionEvent(intent2, i, i2, arrayList, str, sessionCode));
                return;
            }
            // Kinds other than 0 and 1 do nothing beyond the adapter default.
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
