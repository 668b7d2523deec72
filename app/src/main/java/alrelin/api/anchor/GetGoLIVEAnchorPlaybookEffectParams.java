/*
 * Gson payload carrying one effect source id, nested under effect_params in the anchor playbook
 * request.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetGoLIVEAnchorPlaybookEffectParams {
    @SerializedName("effect_source_id") public long effectSourceId;
}
