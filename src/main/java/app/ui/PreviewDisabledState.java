/*
 * State reducer that copies the preview state with the first holder set to false and the rest
 * unchanged. SubOnlyPreviewToggleAction applies it right after showing the turn-off confirmation
 * dialog.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PreviewDisabledState extends Lambda implements Function1<SubOnlyLivePreviewState, SubOnlyLivePreviewState> {
    public PreviewDisabledState() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final SubOnlyLivePreviewState invoke(SubOnlyLivePreviewState sub_only_live_preview_state) {
        SubOnlyLivePreviewState sub_only_live_preview_state2 = sub_only_live_preview_state;
        // Mask 6 leaves the second and third fields at their current values, so the null argument
        // is not used.
        return SubOnlyLivePreviewState.copy$default(sub_only_live_preview_state2, new ResultHolder(Boolean.FALSE), null, 6);
    }
}
