/*
 * Declares the restriction endpoints as an annotated service interface. A POST clears a named
 * record, a GET fetches restrictions, and a POST sets a record to an integer with extra parameters
 * from a field map; each takes a scene.
 */
package app.ui;

import com.ss.android.ugc.aweme.network.model.BaseResponse;
import com.ss.android.ugc.tiktok.tpsc.privacy.account.restriction.RestrictionResponse;
import com.ss.android.ugc.tiktok.tpsc.privacy.data.base.PrivacyUpdateCommonResponse;

import java.util.Map;

public interface RestrictionApi {
    RestrictionApiCompanion Companion = RestrictionApiCompanion.INSTANCE;

    @EmptyMarkerAnnotation8
    @PostRequest
    Observable4<BaseResponse>
    clearRecord(@FormField("record_name") String str, @SceneParam String str2);

    @GetRequest2
    Observable4<RestrictionResponse>
    fetchRestriction(@SceneParam String scene);

    @EmptyMarkerAnnotation8
    @PostRequest
    Observable4<PrivacyUpdateCommonResponse>
    updateRecord(@FormField("record_name") String recordName,
                 @FormField("record_value") int recordValue,
                 @FieldMap Map<String, String> params,
                 @SceneParam String scene);
}
