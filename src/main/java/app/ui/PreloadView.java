/*
 * The contract a view must meet to be created, rendered and released through the preload flow;
 * PreloadRenderTask calls renderPreload, and PreloadReporterNode reads getHybridContext for the
 * session id.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import java.util.Map;

import org.json.JSONObject;

public interface PreloadView {
    void bindHybridContext(HybridContext hybridContext);
    View getView();
    /**
     * PreloadReporterNode handles a null result from this method.
     */
    HybridContext getHybridContext();
    HybridContext getPerformanceViewHybridContext();
    void setKeepAlive(boolean z);
    void renderPreload();
    boolean isKeepAliveActive();
    void setOptimization(int i);
    int getOptimization();
    LoadState53 getLoadState();
    void updateParams(Map<String, ? extends Object> map);
    void onPreloadRelease();
    void initView(Context context, HybridContext hybridContext);
    void onPreloadReady();
    void release();
    void onPreloadDestroy();
    void sendEvent(String str, JSONObject jSONObject);
    Context getHybridViewContext();
    long getViewCreatedTime();
}
