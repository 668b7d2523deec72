/*
 * State reducer that returns a copy of the preview settings UI state in which the layout section
 * is rebuilt from the captured layouts, panel type and current spot, and the available spot count
 * is replaced with the captured one.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LayoutTransform extends BaseLambda implements Function1<MultiGuestPreviewLiveSettingUiState, MultiGuestPreviewLiveSettingUiState> {
    public final /* synthetic */ int $availableSpot;
    public final /* synthetic */ int $currentIndex;
    public final /* synthetic */ int $currentSpot;
    public final /* synthetic */ List<LayoutInfo4> $layouts;
    public final /* synthetic */ int $panelLayoutType;

    public LayoutTransform(int i, List<LayoutInfo4> list, int i2, int i3, int i4) {
        super(1);
        this.$layouts = list;
        this.$panelLayoutType = i;
        this.$currentIndex = i2;
        this.$currentSpot = i3;
        this.$availableSpot = i4;
    }

    @Override // kotlin.jvm.functions.Function1
    public final MultiGuestPreviewLiveSettingUiState invoke(MultiGuestPreviewLiveSettingUiState multiGuestPreviewLiveSettingUiState) {
        MultiGuestPreviewLiveSettingUiState withState = multiGuestPreviewLiveSettingUiState;
        // The layout flag is true only when currentIndex is 3. Bits set in the trailing masks tell
        // the Kotlin copy helpers to keep the existing value for that parameter instead of the
        // argument passed.
        return MultiGuestPreviewLiveSettingUiState.copy$default(withState, LayoutSettingUiState.copy$default(withState.layoutSettingUiState, this.$layouts, this.$panelLayoutType, this.$currentIndex == 3, this.$currentSpot, false, true, 16), this.$availableSpot, 4);
    }
}
