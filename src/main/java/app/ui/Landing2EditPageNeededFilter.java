/*
 * Draft route predicate that returns the context's isRouteBlocked result unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class Landing2EditPageNeededFilter extends FunctionReferenceBase implements Function1<DraftRouteContext, Boolean> {
    public static final Landing2EditPageNeededFilter instance = new Landing2EditPageNeededFilter();

    public Landing2EditPageNeededFilter() {
        super(1, DraftRouteContext.class, "landing2EditPageNeeded", "landing2EditPageNeeded()Z", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(DraftRouteContext draftRouteContext) {
        // The answer is whatever isRouteBlocked reports; no other check is combined with it.
        return Boolean.valueOf(draftRouteContext.isRouteBlocked());
    }
}
