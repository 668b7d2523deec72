/*
 * Gson-mapped response grouping admin operation records by room: data holds a list of RoomRecord,
 * each with a room id, a start time and its AdminOperationRecordItem list.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class AdminOperationRecordListResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("room_records")
        public List<RoomRecord> roomRecords = new ArrayList<>();

        /**
         * Both nested lists start empty, so a missing key leaves an empty list rather than null.
         */
        public static final class RoomRecord {
            @SerializedName("room_id")
            public long roomId;

            @SerializedName("records")
            public List<AdminOperationRecordItem> records = new ArrayList<>();

            @SerializedName("start_time")
            public long startTime;
        }
    }
}
