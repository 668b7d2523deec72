/*
 * State reducer used when the disable-trial request returns a nonzero status code: it copies the
 * state with the first holder set to true and leaves the rest.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PreviewTrueState extends Lambda implements Function1<SubOnlyLivePreviewState, SubOnlyLivePreviewState> {
    public PreviewTrueState() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final SubOnlyLivePreviewState invoke(SubOnlyLivePreviewState sub_only_live_preview_state) {
        SubOnlyLivePreviewState sub_only_live_preview_state2 = sub_only_live_preview_state;
        // This has the same effect as DisableFailedState, so both failure paths end in the same
        // state.
        return SubOnlyLivePreviewState.copy$default(sub_only_live_preview_state2, new ResultHolder(Boolean.TRUE), null, 6);
    }
}
