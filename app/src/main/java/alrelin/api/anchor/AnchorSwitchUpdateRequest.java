/*
 * Gson request setting one boolean switch, picked by an int switch type code.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorSwitchUpdateRequest {
    @SerializedName("switch_value")
    public boolean switchValue;

    @SerializedName("switch_type")
    public int switchType;
}
