/*
 * Drives a kit view as a LynxView. Events are copied into bridge maps and sent with parameters.
 * Data updates cast the view to LynxView and pass template data, the patch's raw data or a string.
 */
package app.ui;

import com.zenlafen.react.bridge.JavaOnlyMap;
import com.zenlafen.tasm.LynxView;
import com.zenlafen.tasm.TemplateData;
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class LynxViewWrapper {
    public final KitView kitView;
    public static final int DEFAULT_TYPE = 0;

    public LynxViewWrapper(KitView kitView) {
        this.kitView = kitView;
    }

    public void sendEvent(String str, JSONObject jSONObject) {
        // Top-level keys of the JSON object are copied shallowly into the inner map. That map is
        // wrapped as {data: inner} and sent as the single event parameter.
        HashMap<String, Object> hashMap = new JavaOnlyMap();
        HashMap<String, Object> hashMap2 = new JavaOnlyMap();
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            hashMap2.put(next, jSONObject.opt(next));
        }
        hashMap.put("data", hashMap2);
        this.kitView.sendEventWithParams(str, Collections.singletonList(hashMap));
    }

    /**
     * These casts throw ClassCastException if the kit view is not a LynxView; KitViewWrapper
     * overrides the patch and schema paths.
     */
    public void updateTemplateData(TemplateData templateData) {
        ((LynxView) this.kitView).updateData(templateData);
    }

    public void updateWithPatch(DynamicPatch dynamicPatch) {
        ((LynxView) this.kitView).updateData(dynamicPatch.getRawData());
    }

    public void updateWithSchema(String str) {
        ((LynxView) this.kitView).updateData(str);
    }
}
