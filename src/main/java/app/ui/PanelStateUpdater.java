/*
 * Update function that takes the panel's current AigcMediaItemCopier and returns a copy. The copy
 * carries the captured show flag, category and prompt, with the UI state set to
 * SHOW_WITH_ANIMATION or SHOW.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PanelStateUpdater extends Lambda implements Function1<AigcMediaItemCopier, AigcMediaItemCopier> {
    public final String $prompt;
    public final boolean $show;
    public final boolean $withAnimation;
    public final CreationType $category;
    public final AigcResultPanel2 this$0;

    public PanelStateUpdater(AigcResultPanel2 aigcResultPanel, String str, CreationType category, boolean withAnimation, boolean show) {
        super(1);
        this.this$0 = aigcResultPanel;
        this.$prompt = str;
        this.$category = category;
        this.$withAnimation = withAnimation;
        this.$show = show;
    }

    @Override
    public final AigcMediaItemCopier invoke(AigcMediaItemCopier mediaResult) {
        // Media items are fetched from the panel at invoke time for the prompt and the category's
        // param type, then wrapped in a new ConsumeOnce, so each invoke fetches afresh.
        return AigcMediaItemCopier.copy$default(mediaResult, this.$show, this.$category, this.$withAnimation ? PanelUiState.SHOW_WITH_ANIMATION : PanelUiState.SHOW, new ConsumeOnce<>(this.this$0.getMediaItems(this.$prompt, this.this$0.toParamType(this.$category))), null, null, null, null, null, null, null, null, this.$prompt, false, 196578);
    }
}
