/*
 * Wraps an AigcResultPanelComponent as a Kotlin two-argument function. invoke casts the arguments
 * to a media item and a Boolean, calls the component's selectMediaItem, and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemSelectFunction extends FunctionReferenceBase implements Function2 {
    /**
     * Arity 2 and the component go to the base class, and the component comes back as
     * this.receiver in invoke.
     */
    public ItemSelectFunction(AigcResultPanelComponent aigcResultPanelComponent) {
        super(2, aigcResultPanelComponent, AigcResultPanelComponent.class, "selectItem", "selectItem(Lcom/ss/android/ugc/aweme/creative/model/editorpro/aigc/EditorProAIGCMediaItemModel;Z)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        EditorProAIGCMediaItemModel editorProAIGCMediaItemModel = (EditorProAIGCMediaItemModel) obj;
        // A null second argument throws on unboxing, and an argument of the wrong type fails on
        // the casts.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        ((AigcResultPanelComponent) this.receiver).selectMediaItem(editorProAIGCMediaItemModel, booleanValue);
        return Unit.INSTANCE;
    }
}
