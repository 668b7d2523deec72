/*
 * Draft route predicate reporting whether the context's model is a draft, by delegating to
 * PublishEditHelper3.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IsDraftFilter extends FunctionReferenceBase implements Function1<DraftRouteContext, Boolean> {
    public static final IsDraftFilter instance = new IsDraftFilter();

    public IsDraftFilter() {
        super(1, DraftRouteContext.class, "isDraft", "isDraft()Z", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(DraftRouteContext draftRouteContext) {
        // Reads draftRouteContext.model, so a null context throws NullPointerException.
        return Boolean.valueOf(PublishEditHelper3.isDraft(draftRouteContext.model));
    }
}
