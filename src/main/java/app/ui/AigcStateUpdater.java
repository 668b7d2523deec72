/*
 * A one-argument function that takes an AiCreateConfigurationState and returns an updated copy.
 * The copy merges the last user inputs and the handler's current state with the style, effect and
 * model count captured in the constructor. Everything it needs is fixed at construction, so one
 * instance always applies the same style values. The handler's state, however, is read each time
 * the function is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.StylePrompt;

import X._0mlQ;
import kotlin.jvm.functions.Function1;

public final class AigcStateUpdater extends _0mlQ implements Function1 {
    public final AiCreateLastUserInputs lastUserInputs;
    public final AigcGenerateHandler generateHandler;
    public final AigcPromptType currentType;
    public final StylePrompt stylePrompt;
    public final String styleTitle;
    public final String styleSubtitle;
    public final Integer styleIndex;
    public final int stylePosition;
    public final EffectListItem effectItem;
    public final int modelCount;

    public AigcStateUpdater(AiCreateLastUserInputs lastUserInputs, AigcGenerateHandler generateHandler, AigcPromptType currentType, StylePrompt stylePrompt, String styleTitle, String styleSubtitle, Integer styleIndex, int stylePosition, EffectListItem effectItem, int modelCount) {
        // The argument 1 passed to _0mlQ matches the single parameter of invoke.
        super(1);
        this.lastUserInputs = lastUserInputs;
        this.generateHandler = generateHandler;
        this.currentType = currentType;
        this.stylePrompt = stylePrompt;
        this.styleTitle = styleTitle;
        this.styleSubtitle = styleSubtitle;
        this.styleIndex = styleIndex;
        this.stylePosition = stylePosition;
        this.effectItem = effectItem;
        this.modelCount = modelCount;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        AiCreateConfigurationState aiCreateConfigurationState = (AiCreateConfigurationState) o;
        String slotId = this.lastUserInputs.i2vSlotId;
        // A null slot id from the last user inputs becomes an empty string, so the copy never
        // receives null for it.
        String i2vSlotId = slotId == null ? "" : slotId;
        String restrictionType = this.generateHandler.getCurrentState().restrictionType;
        // copy$default takes the new values in positional order, followed by two int masks. The
        // masks decide which fields keep the old value, and those fields have null or false
        // placeholders here. Any change to the argument order or the masks must be made together
        // with AiCreateConfigurationState, or the wrong fields will be replaced. Primary option,
        // secondary option and restriction type each come from a separate getCurrentState call.
        return AiCreateConfigurationState.copy$default(aiCreateConfigurationState, null, this.generateHandler.getCurrentState().primaryOption, this.generateHandler.getCurrentState().secondaryOption, false, false, this.currentType, null, null, null, null, null, null, null, restrictionType, i2vSlotId, null, null, this.stylePrompt, this.styleTitle, this.styleSubtitle, this.styleIndex, false, this.stylePosition, null, null, null, null, null, null, null, this.effectItem, null, false, null, null, null, this.modelCount, null, -201326873, 100138819);
    }
}
