/*
 * Fetch callback that appends one JSON object per downloaded effect to a shared result array. On
 * failure it only logs, adding nothing, so the array holds successes alone.
 */
package app.ui;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LynxResourceFetchCallback extends FetchCallbackBase {
    public final LynxCrossScreenGiftDownloadAssetTask task;
    public final JSONArray resultArray;
    public final long effectId;

    public LynxResourceFetchCallback(JSONArray array, LynxCrossScreenGiftDownloadAssetTask task, long effectId) {
        this.resultArray = array;
        this.task = task;
        this.effectId = effectId;
    }

    @Override
    public final void onSuccess(long effectId, String localPath) {
        JSONObject obj = new JSONObject();
        try {
            // This uses the effect id passed to the callback, not the field.
            obj.put("effect_id", effectId);
            Result2.constructor_impl(obj.put("local_path", localPath));
        } catch (Throwable e) {
            // A put failure is recorded but not rethrown, and the object is still appended below,
            // possibly without local_path.
            Result2.constructor_impl(new ResultFailure(e));
        }
        resultArray.put(obj);
    }

    @Override
    public final void onFailed(Throwable e) {
        LynxCrossScreenGiftDownloadAssetTask task = this.task;
        StringBuilder renderLog = StringBuilderUtils.obtain();
        renderLog.append("fetchLynxResource effectId");
        // No separator is added, so id 42 gives fetchLynxResource effectId42 onFailed.
        renderLog.append(this.effectId);
        renderLog.append(" onFailed");
        String msg = StringBuilderUtils.build(renderLog);
        task.getClass();
        // The failure's Throwable is not passed to the log.
        GiftRenderLog.log(task, msg, null);
    }
}
