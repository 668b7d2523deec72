/*
 * Adds the common native fields of a monitor event on top of the JSON that ExtraBuilder builds.
 * buildJson always writes event_type and writes each other field only when it is non-null, so
 * unset fields are left out of the JSON rather than written as null.
 */
package app.ui;

import org.json.JSONObject;

public abstract class BaseNativeInfo extends ExtraBuilder {
    public String clientIssueId;
    public Integer blankCategory = null;
    public String stCheckpoints = null;
    public String stBizsteps = null;
    public Boolean hasFatalError = null;
    public String eventType;

    public BaseNativeInfo(String eventType) {
        this.eventType = eventType;
    }

    @Override
    public final JSONObject buildJson() {
        // Starts from the parent's JSON, and the fields below are written into that same object.
        JSONObject jSONObjectBuildJson = super.buildJson();
        JsonMerger5.putString("event_type", this.eventType, jSONObjectBuildJson);
        String str = this.clientIssueId;
        if (str != null) {
            JsonMerger5.putString("client_issue_id", str, jSONObjectBuildJson);
        }
        String str2 = this.stCheckpoints;
        if (str2 != null) {
            JsonMerger5.putString("st_checkpoints", str2, jSONObjectBuildJson);
        }
        String str3 = this.stBizsteps;
        if (str3 != null) {
            JsonMerger5.putString("st_bizsteps", str3, jSONObjectBuildJson);
        }
        Boolean bool = this.hasFatalError;
        if (bool != null) {
            // has_fatal_error is sent as a number, not a boolean: true gives 1 and false gives 0.
            JsonMerger5.putInt(bool.booleanValue() ? 1 : 0, "has_fatal_error", jSONObjectBuildJson);
        }
        Integer num = this.blankCategory;
        if (num != null) {
            JsonMerger5.putValue(jSONObjectBuildJson, "blank_category", num);
        }
        return jSONObjectBuildJson;
    }

    @Override
    public String toString() {
        // Only eventType appears in the text; the other fields are left out.
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("BaseNativeInfo{eventType='");
        sb.append(this.eventType);
        sb.append('\'');
        sb.append('}');
        return StringBuilderUtils.finish(sb);
    }
}
