/*
 * Declares the GET request that AdPlacementValidator sends to check an ad placement. The client
 * key, placement id, stage, placement type and category go as query parameters, and the reply
 * comes back as an observable.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.model.iaa.MinisAdPlacementValidateResponse;

public interface AdPlacementApi {
    AdPlacementDefaults DEFAULTS = AdPlacementDefaults.INSTANCE;

    @GetPath("/tiktok/minis/adplacement/validate")
    Observable4<MinisAdPlacementValidateResponse> requestValidation(@QueryParam("client_key") String str, @QueryParam("ad_placement_id") String str2, @QueryParam("minis_stage") int i, @QueryParam("ad_placement_type") int i2, @QueryParam("minis_category") int i3);
}
