/*
 * Runnable that sets the bottom padding of a container inside the link fragment's view to the
 * dialog header's current height. It is posted to the header view's queue, so the height is read
 * after the visibility change that scheduled it. A missing header gives padding 0, and a missing
 * fragment view or container skips the update. The work is wrapped in begin/end trace calls, and
 * any throwable the filter reports as handled is swallowed.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.thirdpartylink.view.PcsThirdPartyLinkDialog;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.thirdpartylink.view.PcsThirdPartyLinkFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class ContentPaddingUpdater implements Runnable {
    public final PcsThirdPartyLinkFragment fragment;
    public final PcsThirdPartyLinkDialog dialog;

    public ContentPaddingUpdater(PcsThirdPartyLinkFragment fragment, PcsThirdPartyLinkDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PcsThirdPartyLinkDialog@1a9d.updateContentPadding$1");
        try {
            Fragment bindingHolder = fragment;
            View view = dialog.headerView;
            int height = view != null ? view.getHeight() : 0;
            View view2 = bindingHolder.getView();
            if (view2 != null) {
                ViewGroup viewGroup = (ViewGroup) view2.findViewById(R.id.x47);
                if (viewGroup != null) {
                    viewGroup.setPadding(0, 0, 0, height);
                    // With clipping off, children may draw into the padded strip instead of being
                    // cut at its edge.
                    viewGroup.setClipToPadding(false);
                }
            }
        } catch (Throwable th) {
            // A throwable the filter does not accept is rethrown and skips the end trace call,
            // while a handled one falls through to it.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("PcsThirdPartyLinkDialog@1a9d.updateContentPadding$1");
    }
}
