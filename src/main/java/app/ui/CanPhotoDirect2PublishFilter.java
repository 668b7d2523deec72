/*
 * Kotlin function object deciding from a draft route context whether a photo can go straight to
 * publishing.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CanPhotoDirect2PublishFilter extends FunctionReferenceBase implements Function1<DraftRouteContext, Boolean> {
    public static final CanPhotoDirect2PublishFilter instance = new CanPhotoDirect2PublishFilter();

    public CanPhotoDirect2PublishFilter() {
        super(1, DraftRouteContext.class, "canPhotoDirect2Publish", "canPhotoDirect2Publish()Z", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(DraftRouteContext draftRouteContext) {
        // True only when the model has no text-to-image text and at least one publish check
        // passes; canPublishAsNormal runs only if canPublishDirect is false.
        return Boolean.valueOf((PublishEditHelper3.hasText2ImageText(draftRouteContext.model) || (!PublishEligibility.canPublishDirect(draftRouteContext.model) && !PublishEligibility.canPublishAsNormal(draftRouteContext.model))) ? false : true);
    }
}
