/*
 * Adapts the result panel's modifyImage method into a one-argument Kotlin function that takes a
 * single media item model and forwards it unchanged to the bound panel.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModifyImageRef extends FunctionReferenceBase implements Function1 {
    public ModifyImageRef(AigcResultPanel2 aigcResultPanel2) {
        super(1, aigcResultPanel2, AigcResultPanel2.class, "modifyImage", "modifyImage(Lcom/ss/android/ugc/aweme/creative/model/editorpro/aigc/EditorProAIGCMediaItemModel;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only one media item is expected here, unlike the list taken by the panel's modify
        // method; a list argument would fail this cast.
        EditorProAIGCMediaItemModel editorProAIGCMediaItemModel = (EditorProAIGCMediaItemModel) obj;
        ((AigcResultPanel2) this.receiver).modifyImage(editorProAIGCMediaItemModel);
        return Unit.INSTANCE;
    }
}
