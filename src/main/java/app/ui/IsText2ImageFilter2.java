/*
 * Draft route predicate returning whether the model holds text-to-image text.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IsText2ImageFilter2 extends FunctionReferenceBase implements Function1<DraftRouteContext, Boolean> {
    public static final IsText2ImageFilter2 instance = new IsText2ImageFilter2();

    public IsText2ImageFilter2() {
        super(1, DraftRouteContext.class, "isText2Image", "isText2Image()Z", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(DraftRouteContext draftRouteContext) {
        // Only the model is passed on to PublishEditHelper3; the rest of the context is not read.
        return Boolean.valueOf(PublishEditHelper3.hasText2ImageText(draftRouteContext.model));
    }
}
