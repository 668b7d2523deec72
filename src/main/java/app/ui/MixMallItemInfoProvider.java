/*
 * Exposes one mixed-mall item: its item info DTO, its tracking state, and maps of extra and
 * tracking parameters.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallItemInfoDTO;

import java.util.Map;

public interface MixMallItemInfoProvider {
    ECMixMallItemInfoDTO getItemInfo();

    TrackState getTrackState();

    Map<String, Object> getExtraInfo();

    Map<String, Object> getTrackingParams();
}
