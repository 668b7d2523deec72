/*
 * Gson payload carrying one effect source id, nested under effect_params in GetGoLIVEPlaybookReq.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetGoLIVEPlaybookEffectParams {
    @SerializedName("effect_source_id") public long effectSourceId;
}
