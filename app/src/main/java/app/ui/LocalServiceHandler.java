/*
 * Contract for a URL interceptor: it first matches a URL, then handles the Spark context.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

public interface LocalServiceHandler {
    boolean matchInterceptRules(String url);
    void handleSparkContext(SparkContext context, String url);
}
