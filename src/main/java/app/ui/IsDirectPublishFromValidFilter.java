/*
 * Draft route predicate checking whether the context's source type is one of the direct publish
 * sources.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IsDirectPublishFromValidFilter extends FunctionReferenceBase implements Function1<DraftRouteContext, Boolean> {
    public static final IsDirectPublishFromValidFilter instance = new IsDirectPublishFromValidFilter();

    public IsDirectPublishFromValidFilter() {
        super(1, DraftRouteContext.class, "isDirectPublishFromValid", "isDirectPublishFromValid()Z", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(DraftRouteContext draftRouteContext) {
        // Membership test against the shared DraftRouteChecker.directPublishSources collection; a
        // value outside it gives false.
        return Boolean.valueOf(DraftRouteChecker.directPublishSources.contains(draftRouteContext.sourceType));
    }
}
