/*
 * Deferred action that starts a playbook on the anchor service's view model using the stored
 * StartPlaybookParams. It reads the view model and the flag holder's value only when invoked, so
 * both reflect their state at that moment, not at construction. It returns Unit when a start was
 * issued and null when there is no view model.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybookStartInvoker extends LambdaBase implements Function0 {
    public final PlaybookAnchorServiceV2 service;
    public final StartPlaybookParams startParams;
    public final BooleanHolder flagHolder;

    @Override
    public final Object invoke() {
        PlaybookAnchorViewModel viewModel = service.viewModel;
        Object object = null;
        if (viewModel != null) {
            StartPlaybookParams params = startParams;
            // All three ids are null when playbookIds is null. fromPage fills exactly one of two
            // slots: with isFromActivity true and fromPage x, the slots get x and an empty string,
            // and with it false they get an empty string and x.
            PlaybookAnchorViewModel.startPlaybookDefault(
                    viewModel,
                    params.callBack,
                    params.playbook,
                    params.playbookIds == null
                            ? null : params.playbookIds.playbookId,
                    params.playbookIds == null
                            ? null : params.playbookIds.playbookContentId,
                    params.playbookIds == null
                            ? null : params.playbookIds.originalPlaybookContentId,
                    null,
                    null,
                    params.fromPage,
                    params.sourceId,
                    params.isFromUIClick,
                    params.fromForLiveTakeAppLog,
                    params.isFromActivity
                            ? params.fromPage : "",
                    params.isFromActivity
                            ? "" : params.fromPage,
                    params.panelEntrance,
                    flagHolder.element,
                    false,
                    32832);
            object = Unit.INSTANCE;
        }
        return object;
    }

    public PlaybookStartInvoker(
            PlaybookAnchorServiceV2 playbookAnchorServiceV2,
            StartPlaybookParams startPlaybookParams,
            BooleanHolder booleanHolder) {
        // Passes 0 to LambdaBase, matching the zero arguments that Function0.invoke takes.
        super(0);
        this.service = playbookAnchorServiceV2;
        this.startParams = startPlaybookParams;
        this.flagHolder = booleanHolder;
    }
}
