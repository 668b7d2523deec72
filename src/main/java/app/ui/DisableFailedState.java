/*
 * State reducer applied when the disable-trial request fails: it copies the preview state with the
 * first holder set to true and leaves the other fields as they were.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class DisableFailedState extends Lambda implements Function1<SubOnlyLivePreviewState, SubOnlyLivePreviewState> {
    public DisableFailedState() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final SubOnlyLivePreviewState invoke(SubOnlyLivePreviewState sub_only_live_preview_state) {
        SubOnlyLivePreviewState sub_only_live_preview_state2 = sub_only_live_preview_state;
        // Mask 6 marks the second and third parameters as defaulted, so the null passed here is
        // ignored.
        return SubOnlyLivePreviewState.copy$default(sub_only_live_preview_state2, new ResultHolder(Boolean.TRUE), null, 6);
    }
}
