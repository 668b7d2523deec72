/*
 * An event named myna_action_handler that carries url, runtime, code, msg, templateId, chainId and
 * type, and flattens them into a parameter map on request.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class MynaActionParams extends MynaEvent {
    public final String chainId;
    public final int code;
    public final String msg;
    public final RuntimeKind runtime;
    public final String templateId;
    public final String type;
    public final String url;

    /**
     * Arguments are stored in order as url, runtime, code, msg, templateId, chainId and type.
     */
    public MynaActionParams(String str, RuntimeKind runtimeKind, int i, String str2, String str3, String str4, String str5) {
        super();
        this.url = str;
        this.runtime = runtimeKind;
        this.code = i;
        this.msg = str2;
        this.templateId = str3;
        this.chainId = str4;
        this.type = str5;
    }

    @Override
    public final String getEventName() {
        return "myna_action_handler";
    }

    @Override
    public final Map<String, Object> buildParams(Map<String, ? extends Object> map) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("url", this.url);
        // runtime must be non-null, because its runtime string is read here.
        hashMap.put("runtime", this.runtime.getRuntime());
        hashMap.put("code", Integer.valueOf(this.code));
        hashMap.put("msg", this.msg);
        hashMap.put("templateId", this.templateId);
        hashMap.put("chainId", this.chainId);
        hashMap.put("type", this.type);
        // Caller entries are added last and override the built ones. For example, a map holding
        // code 7 replaces the stored code in the result.
        if (map != null) {
            hashMap.putAll(map);
        }
        return hashMap;
    }
}
