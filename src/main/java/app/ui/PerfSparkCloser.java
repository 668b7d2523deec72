/*
 * On initSpark, closes the host from the context's LJJIJIL call when both are non-null, then logs
 * under HybridPerf regardless.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

/** 点击关闭图标时关闭当前 Spark 容器 */
public final class PerfSparkCloser extends SparkViewHost2 {
    @Override
    public void initSpark(SparkContext sc) {
        if (sc != null) {
            SparkHost g = sc.LJJIJIL();
            if (g != null) g.close();
        }
        Logger20.info("HybridPerf", "spark container closed by icon");
    }
}
