/*
 * Callback contract for an ad page that covers its lifecycle steps (create, start, resume, stop,
 * destroy), visibility and active flags, Spark container readiness or error, binding of the feed
 * item and component model, and a query for the current render state.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AnolePageCallbacks {
    void onPageCreate();

    void onPageDestroy();

    void onSparkError(SparkContext sparkContext, int i, String str);

    void onPageVisibilityChanged(boolean visible);

    void onPageResume();

    int getRenderState();

    void bindAweme(Aweme aweme);

    void bindComponentModel(AnoleComponentModel anoleComponentModel);

    void onPageStart();

    void onPageStop();

    void onSparkReady(SparkContext sparkContext);

    void onAwemeChanged(Aweme aweme);

    void setPageActive(boolean active);
}
