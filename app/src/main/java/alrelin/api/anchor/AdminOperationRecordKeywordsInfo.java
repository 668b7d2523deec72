/*
 * Gson-mapped keywords change: the keyword list, empty by default, and whether it was a removal.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class AdminOperationRecordKeywordsInfo {
    @SerializedName("keywords")
    public List<String> keywords = new ArrayList<>();

    @SerializedName("is_remove")
    public boolean isRemove;
}
