/*
 * Adapts a two-argument Kotlin function call into a call on an AigcResultPanel2. invoke casts its
 * arguments to a media item and a Boolean, passes them to the panel's onMediaItemUpdated, and
 * returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AigcPanelSelectFunction extends FunctionReferenceBase implements Function2 {
    public AigcPanelSelectFunction(AigcResultPanel2 aigcResultPanel2) {
        // Arity 2 and the panel go to the base class, and invoke reads the panel back through
        // this.receiver.
        super(2, aigcResultPanel2, AigcResultPanel2.class, "selectItem", "selectItem(Lcom/ss/android/ugc/aweme/creative/model/editorpro/aigc/EditorProAIGCMediaItemModel;Z)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        EditorProAIGCMediaItemModel editorProAIGCMediaItemModel = (EditorProAIGCMediaItemModel) obj;
        // A null second argument throws on unboxing, so callers must pass a non-null Boolean.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        ((AigcResultPanel2) this.receiver).onMediaItemUpdated(editorProAIGCMediaItemModel, booleanValue);
        return Unit.INSTANCE;
    }
}
