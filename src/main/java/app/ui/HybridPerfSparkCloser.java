/*
 * Closes the SparkHost returned by LJJIJIL whenever initSpark runs, skipping a null context or
 * host; the HybridPerf log line is written either way.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

/** 点击关闭图标时关闭当前 Spark 容器 */
public final class HybridPerfSparkCloser extends SparkViewHost2 {
    @Override
    public void initSpark(SparkContext sc) {
        if (sc != null) {
            SparkHost g = sc.LJJIJIL();
            if (g != null) g.close();
        }
        Logger20.info("HybridPerf", "spark container closed by icon");
    }
}
