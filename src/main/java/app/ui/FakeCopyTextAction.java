/*
 * Copies a sub space comment's text to the clipboard, then reports a "copy" click through the list
 * assem's view model reporter. The write goes through a clipboard proxy along with a certificate
 * looked up by key. A SensitiveApiException from that call makes the action return early and skip
 * the report.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem;
import com.bytedance.bpea.basics.CertProviderManagerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FakeCopyTextAction extends LambdaBase implements Function1 {
    public final SubSpaceDetailListAssem assem;
    public final SubSpaceCommentItem comment;
    public FakeCopyTextAction(SubSpaceDetailListAssem subSpaceDetailListAssem, SubSpaceCommentItem subSpaceCommentItem) {
        super(1);
        this.assem = subSpaceDetailListAssem;
        this.comment = subSpaceCommentItem;
    }
    @Override
    public Object invoke(Object obj) {
        Context context = this.assem.getHostContext();
        // The clipboard manager is fetched only when the assem has a host context, and is null
        // otherwise.
        ClipboardManager manager = (ClipboardManager) (context != null ? SystemServiceProxy.getSystemService(context, "clipboard") : null);
        // The clip label is a constant, and the copied text comes from the comment item.
        ClipData data = ClipData.newPlainText("label", this.comment.commentItem.text);
        try {
            // lets the checked exception be caught around the guarded clipboard call
            if (false) {
                throw (SensitiveApiException) null;
            }
            ClipboardProxy.setPrimaryClip(manager, data, CertProviderManagerKt.findCert("bpea-sub_space_copy", 1476399129));
        } catch (SensitiveApiException e) {
            return Unit.INSTANCE;
        }
        // Reached only after the clipboard call succeeds, so a rejected copy never produces a
        // click report.
        this.assem.getViewModel().getReporter().reportClick("copy");
        return Unit.INSTANCE;
    }
}
