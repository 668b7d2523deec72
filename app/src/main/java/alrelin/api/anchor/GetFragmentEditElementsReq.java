/*
 * Gson request body listing string fragment_ids and integer types, both defaulting to empty lists.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class GetFragmentEditElementsReq {

    @SerializedName("fragment_ids")
    public List<String> fragmentIds = new ArrayList<>();
    @SerializedName("types")
    public List<Integer> types = new ArrayList<>();
}
