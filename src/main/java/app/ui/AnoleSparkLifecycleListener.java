/*
 * Bridge listener for the lifecycle of a Spark container (created, load started, load finished,
 * destroyed), each call receiving the container's context.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

public interface AnoleSparkLifecycleListener extends BaseBridge {
    void onSparkCreated(SparkContext sparkContext);

    void onSparkLoadStart(SparkContext sparkContext);

    void onSparkLoadFinished(SparkContext sparkContext);

    void onSparkDestroyed(SparkContext sparkContext);
}
