/*
 * Draft route predicate that tests the context's source type against one fixed value.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IsFromPostFailureFilter extends FunctionReferenceBase implements Function1<DraftRouteContext, Boolean> {
    public static final IsFromPostFailureFilter instance = new IsFromPostFailureFilter();

    public IsFromPostFailureFilter() {
        super(1, DraftRouteContext.class, "isFromPostFailure", "isFromPostFailure()Z", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(DraftRouteContext draftRouteContext) {
        // True for source type 15 exactly; every other value, 0 included, gives false.
        return Boolean.valueOf(draftRouteContext.sourceType == 15);
    }
}
