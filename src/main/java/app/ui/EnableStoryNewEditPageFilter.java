/*
 * Draft route predicate that ignores its context and returns the story new edit page setting.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EnableStoryNewEditPageFilter extends FunctionReferenceBase implements Function1<DraftRouteContext, Boolean> {
    public static final EnableStoryNewEditPageFilter instance = new EnableStoryNewEditPageFilter();

    public EnableStoryNewEditPageFilter() {
        super(1, DraftRouteContext.class, "enableStoryNewEditPage", "enableStoryNewEditPage()Z", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(DraftRouteContext draftRouteContext) {
        // The argument is not read, so any context, null included, gives the same answer as the
        // global setting.
        return Boolean.valueOf(StoryEditPageGateKt.isStoryNewEditPageEnabled());
    }
}
