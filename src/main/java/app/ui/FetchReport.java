/*
 * Collects timing and size figures for one AB settings fetch, chunk by chunk, and sends them as a
 * single JSON record through the monitor callback. Callers put start marks into the timing fields;
 * finishChunk and markChunkRequestTime then turn those marks into costs. recordChunk appends each
 * chunk's figures to chunkInfo and resets them for the next chunk. setResultCode saves the code
 * under fetch_ab_request_code and finishChunk saves 0 there, so the next report reads the value
 * back as lastRequestCode.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FetchReport {
    public static final int NONE_CODE = 0;
    /**
     * Uptime in milliseconds when the fetch was triggered; the delay and enable times are measured
     * from it.
     */
    public final long startUptime;
    /**
     * Must be in microseconds, because reportFetch subtracts it from elapsedRealtimeNanos / 1000.
     */
    public final long requestStartElapsed;
    public final int trigger;
    public final boolean isLayer1Enabled;
    public final boolean coldStartFirstLaunch;
    public int requestType;
    /**
     * The cost and size fields start at -1, meaning not measured; requestTime, parseTime and
     * storeTime go back to -1 after each chunk.
     */
    public long buildTime;
    public int updateGroupNum;
    public long requestTime;
    public long parseTime;
    public long storeTime;
    public int requestCode;
    public int bodySize;
    public int updateKeyCount;
    public int localeKeyCount;
    /**
     * In reportFetch it receives the event name abmock_download_monitor together with the summary
     * JSON.
     */
    public final Function2<String, JSONObject, Unit> monitorCallback;
    public String errorMessage;
    public int responseCode;
    public int chunkIndex;
    public int chunkSize;
    public int chunkGroupNum;
    public int chunkKeyNum;
    public int chunkResponseCode;
    /**
     * Holds one JSON object per recorded chunk, in order; reportFetch embeds it as a string, not
     * as a nested array.
     */
    public final JSONArray chunkInfo;
    public final AbTestConfigStore requestStorage;
    /**
     * The code saved by the previous fetch, read once at construction; it is 0 when nothing is
     * stored.
     */
    public final int lastRequestCode;
    public final int appStatus;
    /**
     * Microsecond elapsed-time mark for the current chunk's request; callers must set it before
     * calling markChunkRequestTime.
     */
    public long chunkStartMark;
    public final long delayTime;
    public long firstChunkRequestTime;
    public long firstChunkStoreCost;
    public long firstChunkEnableTime;
    public long firstChunkParseCost;

    public FetchReport(long startUptime, long requestStartElapsed, int trigger, boolean isForeground, boolean isColdStartFirstLaunch, Function2 function2) {
        this.startUptime = startUptime;
        this.requestStartElapsed = requestStartElapsed;
        this.trigger = trigger;
        // This is the only assignment, so is_layer1_enabled is always reported as false.
        this.isLayer1Enabled = false;
        this.coldStartFirstLaunch = isColdStartFirstLaunch;
        this.monitorCallback = function2;
        this.requestType = -1;
        this.buildTime = -1L;
        this.updateGroupNum = -1;
        this.requestTime = -1L;
        this.parseTime = -1L;
        this.storeTime = -1L;
        this.requestCode = -1;
        this.bodySize = -1;
        this.updateKeyCount = -1;
        this.errorMessage = "";
        this.localeKeyCount = -1;
        this.responseCode = -1;
        this.chunkSize = -1;
        this.chunkGroupNum = -1;
        this.chunkKeyNum = -1;
        this.chunkInfo = new JSONArray();
        this.requestStorage = new AbTestConfigStore();
        this.lastRequestCode = requestStorage.prefs().getInt("fetch_ab_request_code", 0);
        this.firstChunkRequestTime = -1;
        // Time from the trigger to this report's construction; with startUptime 1000 and now 1250,
        // the delay is 250 ms.
        this.delayTime = SystemClock.uptimeMillis() - this.startUptime;
        this.firstChunkStoreCost = -1;
        this.firstChunkEnableTime = -1;
        this.firstChunkParseCost = -1;
        this.chunkStartMark = -1L;
        // Sent as request_app_status: 1 when the flag is true, otherwise 0.
        appStatus = isForeground ? 1 : 0;
    }

    /**
     * storeTime must hold the store start mark in microseconds and is turned into the store cost;
     * a mark of 5,000,000 with now at 5,040,000 gives 40,000. Saving 0 records that the chunk was
     * stored. recordChunk then logs the chunk and resets the fields.
     */
    public final void finishChunk(int result) {
        storeTime = (SystemClock.elapsedRealtimeNanos() / 1000) - storeTime;
        requestStorage.prefs().storeInt("fetch_ab_request_code", 0);
        // This is checked before recordChunk, which increments chunkIndex, so only the first chunk
        // fills the first-chunk fields.
        if (chunkIndex == 0) {
            firstChunkStoreCost = storeTime;
            firstChunkEnableTime = SystemClock.uptimeMillis() - startUptime;
        }
        recordChunk(result);
    }

    /**
     * Builds the summary JSON and passes it to monitorCallback; costs that were never measured are
     * sent as -1. The total cost is in microseconds from requestStartElapsed, and
     * all_data_enable_time is in milliseconds from startUptime.
     */
    public final void reportFetch() {
        try {
            JSONObject reportJson = new JSONObject();
            reportJson.put("request_type", requestType);
            reportJson.put("request_update_group_num", updateGroupNum);
            reportJson.put("request_build_time", buildTime);
            reportJson.put("request_chunk_info", chunkInfo.toString());
            reportJson.put("request_update_body_size", bodySize);
            reportJson.put("request_update_key_count", updateKeyCount);
            reportJson.put("request_locale_all_key_count", localeKeyCount);
            reportJson.put("request_code", requestCode);
            reportJson.put("last_request_code", lastRequestCode);
            reportJson.put("request_trigger", trigger);
            reportJson.put("request_app_status", appStatus);
            reportJson.put("is_layer1_enabled", isLayer1Enabled);
            // errorMessage is a public field and may have been set to null; in that case the key
            // is left out.
            if (errorMessage != null) {
                reportJson.put("error_message", errorMessage);
            }
            reportJson.put("request_response_code", responseCode);
            reportJson.put("request_delay_time", delayTime);
            reportJson.put("request_total_cost_time", (SystemClock.elapsedRealtimeNanos() / 1000) - requestStartElapsed);
            reportJson.put("first_chunk_request_time", firstChunkRequestTime);
            reportJson.put("first_chunk_store_cost_time", firstChunkStoreCost);
            reportJson.put("first_chunk_enable_time", firstChunkEnableTime);
            reportJson.put("first_chunk_parse_cost_time", firstChunkParseCost);
            reportJson.put("all_data_enable_time", SystemClock.uptimeMillis() - startUptime);
            reportJson.put("is_cold_start_first_launch", coldStartFirstLaunch);
            monitorCallback.invoke("abmock_download_monitor", reportJson);
        } catch (Throwable th) {
            // JSONObject.put declares the checked JSONException, so any failure here is rethrown
            // unchecked.
            throw sneakyThrow(th);
        }
    }

    /**
     * Appends the current chunk's figures to chunkInfo, advances chunkIndex and resets the
     * per-chunk values. Call it once per chunk; a second call would record the reset values under
     * the next index.
     */
    public final void recordChunk(int chunkCode) {
        try {
            JSONArray chunkArray = chunkInfo;
            JSONObject chunkBody = new JSONObject();
            chunkBody.put("request_chunk_index", chunkIndex);
            chunkBody.put("request_time", requestTime);
            chunkBody.put("request_parse_time", parseTime);
            chunkBody.put("request_store_time", storeTime);
            chunkBody.put("request_chunk_code", chunkCode);
            chunkBody.put("request_chunk_size", chunkSize);
            chunkBody.put("request_data_enable_time", SystemClock.uptimeMillis() - startUptime);
            chunkBody.put("request_chunk_group_num", chunkGroupNum);
            chunkBody.put("request_chunk_key_num", chunkKeyNum);
            chunkBody.put("request_chunk_response_code", chunkResponseCode);
            chunkArray.put(chunkBody);
            chunkIndex++;
            requestTime = -1L;
            parseTime = -1L;
            storeTime = -1L;
            // From the second chunk on, counters that are never set are reported as 0; only the
            // first chunk can show -1.
            chunkSize = 0;
            chunkGroupNum = 0;
            chunkKeyNum = 0;
            chunkResponseCode = 0;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Concatenates onto the previous text without a separator, so "a" followed by "b" gives "ab".
     */
    public final void appendError(String message) {
        this.errorMessage = StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append(this.errorMessage).append(message));
    }

    /**
     * Maps SUCCESS to 0 and the failures to -1 through -5 in declaration order; HASH_CHECK_FAILED,
     * ordinal 3, gives -3. The code is then saved so that the next FetchReport reads it as
     * lastRequestCode.
     */
    public final void setResultCode(FetchStatus2 status) {
        // Relies on the declaration order of FetchStatus2; reordering its constants changes the
        // codes.
        switch (status.ordinal()) {
            case 0:
                this.requestCode = 0;
                break;
            case 1:
                this.requestCode = -1;
                break;
            case 2:
                this.requestCode = -2;
                break;
            case 3:
                this.requestCode = -3;
                break;
            case 4:
                this.requestCode = -4;
                break;
            case 5:
                this.requestCode = -5;
                break;
        }
        AbTestConfigStore store = this.requestStorage;
        int code = this.requestCode;
        store.prefs().storeInt("fetch_ab_request_code", code);
    }

    /**
     * Turns chunkStartMark into the chunk's request cost in microseconds. For chunk 0 the cost is
     * also kept as firstChunkRequestTime, which recordChunk does not reset.
     */
    public final void markChunkRequestTime() {
        this.requestTime = (SystemClock.elapsedRealtimeNanos() / 1000) - this.chunkStartMark;
        if (this.chunkIndex == 0) {
            this.firstChunkRequestTime = this.requestTime;
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at run time and the original
        // throwable propagates as it is.
        throw (T) thrown;
    }
}
