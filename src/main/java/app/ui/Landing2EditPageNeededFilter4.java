/*
 * Draft route predicate that returns the context's isRouteBlocked result unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class Landing2EditPageNeededFilter4 extends FunctionReferenceBase implements Function1<DraftRouteContext, Boolean> {
    public static final Landing2EditPageNeededFilter4 instance = new Landing2EditPageNeededFilter4();

    public Landing2EditPageNeededFilter4() {
        super(1, DraftRouteContext.class, "landing2EditPageNeeded", "landing2EditPageNeeded()Z", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(DraftRouteContext draftRouteContext) {
        // The answer is whatever isRouteBlocked reports; no other check is combined with it.
        return Boolean.valueOf(draftRouteContext.isRouteBlocked());
    }
}
