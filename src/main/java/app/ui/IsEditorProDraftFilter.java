/*
 * Draft route predicate reporting whether the context's model is an editor pro draft, via
 * PublishEditHelper2.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IsEditorProDraftFilter extends FunctionReferenceBase implements Function1<DraftRouteContext, Boolean> {
    public static final IsEditorProDraftFilter instance = new IsEditorProDraftFilter();

    public IsEditorProDraftFilter() {
        super(1, DraftRouteContext.class, "isEditorProDraft", "isEditorProDraft()Z", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(DraftRouteContext draftRouteContext) {
        // Only the model is read; the source type and other context fields play no part.
        return Boolean.valueOf(PublishEditHelper2.isEditorProDraft(draftRouteContext.model));
    }
}
