/*
 * Draft route predicate returning whether the model counts as a publishable photo creation.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IsJumpToImageEditPageFilter2 extends FunctionReferenceBase implements Function1<DraftRouteContext, Boolean> {
    public static final IsJumpToImageEditPageFilter2 instance = new IsJumpToImageEditPageFilter2();

    public IsJumpToImageEditPageFilter2() {
        super(1, DraftRouteContext.class, "isJumpToImageEditPage", "isJumpToImageEditPage()Z", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(DraftRouteContext draftRouteContext) {
        // The result comes wholly from PublishEditHelper3.isPhotoCreationPublishable; no context
        // field besides the model is read.
        return Boolean.valueOf(PublishEditHelper3.isPhotoCreationPublishable(draftRouteContext.model));
    }
}
