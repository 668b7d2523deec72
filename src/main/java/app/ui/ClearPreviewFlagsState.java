/*
 * State reducer that returns a copy of the preview state with its first two holder fields set to
 * false and the third kept. DisableTrialResponseConsumer applies it after a successful
 * disable-trial request.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ClearPreviewFlagsState extends Lambda implements Function1<SubOnlyLivePreviewState, SubOnlyLivePreviewState> {
    public ClearPreviewFlagsState() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final SubOnlyLivePreviewState invoke(SubOnlyLivePreviewState sub_only_live_preview_state) {
        SubOnlyLivePreviewState sub_only_live_preview_state2 = sub_only_live_preview_state;
        Boolean bool = Boolean.FALSE;
        // Mask 4 marks only the third copy parameter as defaulted, so that field keeps its current
        // value.
        return SubOnlyLivePreviewState.copy$default(sub_only_live_preview_state2, new ResultHolder(bool), new ResultHolder(bool), 4);
    }
}
