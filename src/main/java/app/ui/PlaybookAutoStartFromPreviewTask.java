/*
 * Starts a playbook handed over from the preview page. It reads a parcelable argument from the
 * service's fragment and logs it. It then asks the anchor view model to start it unless an active
 * playbook is already in play status 1. A consumed flag in the service store gates the work. The
 * flag is set once the gate passes, so later calls skip the block. Any exception is caught and
 * logged, and the task returns Unit on both paths.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PreviewPageActivePlaybookHasConsume;
import com.bytedance.android.live.liveinteract.multiguestv3.model.PreviewPageActivePlaybook;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.data.multi_guest_play.ActivePlaybook;

public final class PlaybookAutoStartFromPreviewTask extends LambdaBase implements Function0 {
    public final PlaybookAnchorServiceV2 service;

    public final Object invoke() {
        String str;
        PlaybookAnchorServiceV2 playbookAnchorServiceV2 = this.service;
        try {
            // The fragment is held by reference. If no reference exists or it has been cleared,
            // fragment is null and the gate below fails.
            Reference reference = playbookAnchorServiceV2.fragmentRef;
            Fragment fragment = reference != null ? (Fragment) reference.get() : null;
            // All four must hold: the flag not yet consumed, isPreviewOnTop false,
            // autoStartEnabled true, and a non-null fragment.
            if (!LiveUtilsKt.isTrue((Boolean) playbookAnchorServiceV2.store.get(PreviewPageActivePlaybookHasConsume.class)) && !LiveUtilsKt.isPreviewOnTop() && playbookAnchorServiceV2.autoStartEnabled && fragment != null) {
                // A missing argument gives null. Nothing is started then, but the handover is
                // still marked consumed below.
                final PreviewPageActivePlaybook previewPageActivePlaybook = (PreviewPageActivePlaybook) HostPageUtil.getParcelableArgument(fragment, "preview_page_active_playbook");
                StringBuilder sb = StringBuilderPool.acquire().append("autoStartFromPreviewPage, previewPageActivePlaybook=");
                sb.append(previewPageActivePlaybook);
                Logger26.info("PlaybookAnchorServiceV2", StringBuilderPool.release(sb));
                if (previewPageActivePlaybook != null) {
                    BasePlaybookViewModel viewModel = playbookAnchorServiceV2.viewModel;
                    LiveData data;
                    ActivePlaybook activePlaybook;
                    // Start only when no active playbook is in play status 1.
                    if (viewModel == null || (data = viewModel.activePlaybookData) == null
                            || (activePlaybook = (ActivePlaybook) data.getValue()) == null || activePlaybook.playStatus != 1) {
                        // When custom content exists, the local flow string is set on the view
                        // model before startPlaybook is called with the same ids.
                        if (LiveUtilsKt.isTrue(previewPageActivePlaybook.existsCustomContent)) {
                            PlaybookAnchorViewModel viewModel2 = playbookAnchorServiceV2.viewModel;
                            if (viewModel2 != null) {
                                viewModel2.setLocalFlowStr(previewPageActivePlaybook.playbookId, previewPageActivePlaybook.originalPlaybookContentId, previewPageActivePlaybook.flowStr);
                            }
                        }
                        // The view model is read again here. If it is null, nothing starts, but
                        // the consumed flag is still written.
                        PlaybookAnchorViewModel viewModel3 = playbookAnchorServiceV2.viewModel;
                        if (viewModel3 != null) {
                            long j = previewPageActivePlaybook.playbookId;
                            long j2 = previewPageActivePlaybook.playbookContentId;
                            long j3 = previewPageActivePlaybook.originalPlaybookContentId;
                            String str2 = previewPageActivePlaybook.flowStr;
                            String str3 = previewPageActivePlaybook.from;
                            String str4 = previewPageActivePlaybook.autoApplyType;
                            // The from value goes into this second source slot only when
                            // previewStartIsActivityFrom is set; otherwise an empty string is
                            // passed.
                            if (previewPageActivePlaybook.previewStartIsActivityFrom) {
                                str = str3;
                            } else {
                                str = "";
                            }
                            String str5 = previewPageActivePlaybook.panelEntrance;
                            // The final int is a bit mask telling startPlaybook$default which
                            // parameters take their default values.
                            PlaybookAnchorViewModel.startPlaybook$default(viewModel3, null, null, j, j2, j3, str2, null, str3, str4, false, null, str, "", str5, false, false, 50176);
                        }
                    }
                }
                // Written even when nothing started: a null argument, an active play status of 1,
                // or a null view model. Later invocations then skip the whole block.
                playbookAnchorServiceV2.store.put(PreviewPageActivePlaybookHasConsume.class, Boolean.TRUE);
            }
        } catch (Throwable th) {
            // Errors from any step, argument reading included, are logged by message only and not
            // rethrown.
            StringBuilder sb2 = StringBuilderPool.acquire().append("autoStartFromPreviewPage error=");
            sb2.append(th.getMessage());
            Logger26.error("PlaybookAnchorServiceV2", StringBuilderPool.release(sb2));
        }
        return Unit.INSTANCE;
    }

    public PlaybookAutoStartFromPreviewTask(PlaybookAnchorServiceV2 playbookAnchorServiceV2) {
        super(0);
        this.service = playbookAnchorServiceV2;
    }
}
