/*
 * Share panel content as a list of SharePanelItems under "items", which is empty rather than null
 * by default.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class SharePanel {

    @SerializedName("items")
    public List<SharePanelItems> items = new ArrayList<>();
}
