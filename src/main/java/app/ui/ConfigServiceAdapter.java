/*
 * Adapts the config service to AnalyticsBridge by delegating each of its three methods to it.
 * createTracker sends a GET to a fixed blobstore path, passing the given map, and returns the
 * service's response. getGaid and sendEvent forward their arguments and results without changes.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ISOTLBlobReaderConfigService;

import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class ConfigServiceAdapter implements AnalyticsBridge {
    public final ISOTLBlobReaderConfigService service;

    public ConfigServiceAdapter(ISOTLBlobReaderConfigService iSOTLBlobReaderConfigService) {
        this.service = iSOTLBlobReaderConfigService;
    }

    @Override
    public final NetworkResponse createTracker(Map map) {
        return this.service.executeGet("/passport/sotl/blobstore/get/", map);
    }

    @Override
    public final Pair<Boolean, String> getGaid(Context context) {
        return this.service.getGaid(context);
    }

    @Override
    public final void sendEvent(String str, JSONObject jSONObject) {
        this.service.sendEvent(str, jSONObject);
    }
}
