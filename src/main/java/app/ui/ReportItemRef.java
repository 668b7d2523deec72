/*
 * Kotlin function reference of arity 1 bound to one AigcResultPanel2. invoke casts the stored
 * receiver back, calls report with the item and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Adapts {@link AigcResultPanel2#report(EditorProAIGCMediaItemModel)} into a
 * {@code Function1<EditorProAIGCMediaItemModel, kotlin.Unit>} callback.
 */
public final class ReportItemRef extends FunctionReferenceImpl implements Function1<EditorProAIGCMediaItemModel, Unit> {
    public ReportItemRef(AigcResultPanel2 receiver) {
        // The name and JVM descriptor describe the target method to the Kotlin runtime, so they
        // must match report's real signature.
        super(1, receiver, AigcResultPanel2.class, "report",
                "report(Lcom/ss/android/ugc/aweme/creative/model/editorpro/aigc/EditorProAIGCMediaItemModel;)V", 0);
    }

    @Override
    public final Unit invoke(EditorProAIGCMediaItemModel item) {
        ((AigcResultPanel2) this.receiver).report(item);
        return Unit.INSTANCE;
    }
}
