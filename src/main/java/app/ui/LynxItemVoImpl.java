/*
 * View object backed by a raw string-keyed map that exposes the inherited item info, track state
 * and attachments through MixMallItemInfoProvider. The same map also serves as the tracking
 * params. toPayloadMap bundles the map, the attachments and the extra params, and hash holds the
 * id that LynxItemFactory computes.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallItemInfoDTO;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LynxItemVoImpl extends LynxItemVo implements MixMallItemInfoProvider {

    @NonNull
    public final Map<String, Object> data;

    /**
     * id
     */
    public int hash;

    public LynxItemVoImpl(@NonNull Map<String, ? extends Object> data) {
        // Stores the caller's map itself rather than a copy, so later edits on either side are
        // shared.
        this.data = (Map<String, Object>) data;
    }

    @NonNull
    @Override
    public final Map<String, Object> getTrackingParams() {
        return data;
    }

    @Override
    public final ECMixMallItemInfoDTO getItemInfo() {
        return itemInfo;
    }

    @NonNull
    @Override
    public final TrackState2  getTrackState() {
        return itemState;
    }

    @NonNull
    @Override
    public final Map<String, Object> getAttachments() {
        return this.attachments;
    }

    @NonNull
    public final Map<String, Object> toPayloadMap() {
        // Keeps insertion order: data, then item_data, then extra, which is left out entirely when
        // null.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("data", this.data);
        map.put("item_data", this.attachments);
        Map<String, Object> extra = this.extraParams;
        if (extra != null) {
            map.put("extra", extra);
        }
        return map;
    }
}
