/*
 * State reducer that copies the preview state with the first holder set to true and the other
 * fields unchanged. It is applied when the turn-off dialog is cancelled or its keep-trial button
 * is pressed.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PreviewDismissedState extends Lambda implements Function1<SubOnlyLivePreviewState, SubOnlyLivePreviewState> {
    public PreviewDismissedState() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final SubOnlyLivePreviewState invoke(SubOnlyLivePreviewState sub_only_live_preview_state) {
        SubOnlyLivePreviewState sub_only_live_preview_state2 = sub_only_live_preview_state;
        // This has the same effect as PreviewTrueState and DisableFailedState; only the call sites
        // differ.
        return SubOnlyLivePreviewState.copy$default(sub_only_live_preview_state2, new ResultHolder(Boolean.TRUE), null, 6);
    }
}
