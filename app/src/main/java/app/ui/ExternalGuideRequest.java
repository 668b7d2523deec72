/*
 * Immutable payload holding a guide type string and its SparkContext; SparkExternalGuideHandler
 * builds one to look up a handler.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

public final class ExternalGuideRequest extends SparkPayload {
    public final String type;
    public final SparkContext sparkContext;

    public ExternalGuideRequest(String type, SparkContext sparkContext) {
        this.type = type;
        this.sparkContext = sparkContext;
    }
}
