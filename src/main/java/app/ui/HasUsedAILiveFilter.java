/*
 * Draft route predicate reporting whether the draft's AI live photo model carries a status.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoModel;

import kotlin.jvm.functions.Function1;

public final class HasUsedAILiveFilter extends FunctionReferenceBase implements Function1<DraftRouteContext, Boolean> {
    public static final HasUsedAILiveFilter instance = new HasUsedAILiveFilter();

    public HasUsedAILiveFilter() {
        super(1, DraftRouteContext.class, "hasUsedAILive", "hasUsedAILive()Z", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(DraftRouteContext draftRouteContext) {
        // The context and its model must be non-null; only the photo model may be absent.
        AILivePhotoModel aILivePhotoModel = draftRouteContext.model.getAILivePhotoModel();
        boolean z = false;
        // A missing photo model counts as false rather than failing.
        if (aILivePhotoModel != null ? aILivePhotoModel.hasStatus() : false) {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
