/*
 * Declares one GET that fetches a paywall response for a creator, user, video and requested scene,
 * returned as an observable.
 */
package app.ui;

import com.ss.android.ugc.aweme.subscription.model.PaywallResponse;

/**
 * Paywall API endpoint.
 */
public interface PaywallApi {

    PaidContentApiHolder api = PaidContentApiHolder.INSTANCE;

    @GetRequest("/tiktok/v1/m10n/subscription/paywall")
    ApiObservable<PaywallResponse> fetchPaywall(
            @QueryValue("creator_id") String creatorId,
            @QueryValue("user_id") String userId,
            @QueryValue("video_id") String videoId,
            @QueryValue("requested_scene") int scene
    );
}
