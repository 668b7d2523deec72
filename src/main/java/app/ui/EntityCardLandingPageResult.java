/*
 * Immutable EffectCallbackBase value carrying one EntityCardLandingPageResponse, so the response
 * can be passed along as a single object.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.entitycard.api.EntityCardLandingPageResponse;

public final class EntityCardLandingPageResult implements EffectCallbackBase {
    public final EntityCardLandingPageResponse response;

    public EntityCardLandingPageResult(EntityCardLandingPageResponse entityCardLandingPageResponse) {
        this.response = entityCardLandingPageResponse;
    }
}
