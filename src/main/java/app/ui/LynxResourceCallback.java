/*
 * Handles each effect in the Lynx fetch. Every ready resource appends an object with effect_id and
 * local_path to the array shared with the batch callback. A failure is only logged, together with
 * its effect id.
 */
package app.ui;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LynxResourceCallback extends LynxResourceListener {
    public final long effectId;
    public final JSONArray effectPaths;
    public final LynxGiftRenderer renderer;

    public LynxResourceCallback(JSONArray effectPaths, LynxGiftRenderer renderer, long j) {
        super();
        this.effectPaths = effectPaths;
        this.renderer = renderer;
        this.effectId = j;
    }

    @Override
    public final void onResourceReady(long j, String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("effect_id", j);
            Result2.constructor_impl(jSONObject.put("local_path", str));
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        this.effectPaths.put(jSONObject);
    }

    @Override
    public final void onFailed(Throwable th) {
        LynxGiftRenderer lynxGiftRenderer = this.renderer;
        StringBuilder sbNewBuilder = StringBuilderUtils.newBuilder();
        sbNewBuilder.append("fetchLynxResource effectId");
        sbNewBuilder.append(this.effectId);
        sbNewBuilder.append(" onFailed");
        // One effect failing neither stops the batch nor calls proceed; the overall batch callback
        // does that.
        lynxGiftRenderer.logError("FetchResourceNode_ttlive_gift_render", StringBuilderUtils.release(sbNewBuilder), null);
    }
}
