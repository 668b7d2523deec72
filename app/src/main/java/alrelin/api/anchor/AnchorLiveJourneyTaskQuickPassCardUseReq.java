/*
 * Gson request carrying task record ids as an array under the singular key task_record_id.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class AnchorLiveJourneyTaskQuickPassCardUseReq {



    @SerializedName("task_record_id")
    public List<String> taskRecordId = new ArrayList<>();
}
