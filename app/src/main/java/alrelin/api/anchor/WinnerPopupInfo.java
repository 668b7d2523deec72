package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class WinnerPopupInfo {

    /**
     * Popup kind as an int code; defaults to zero when unset.
     */
    @SerializedName("type")
    public int type;

    @SerializedName("congratulations_text")
    public String congratulationsText = "";
}
