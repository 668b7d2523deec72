/*
 * Brackets a SparkPreloader.preDecode call on a SparkContext with begin and end trace markers.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext

private suspend fun preDecodeIfNeed(spark: SparkContext) {
    TraceUtils.beginSection("AdHybridSparkLiteLoader@e7e.preDecodeIfNeed\$1")
    SparkPreloader.preDecode(spark, null, true)
    TraceUtils.endSection("AdHybridSparkLiteLoader@e7e.preDecodeIfNeed\$1")
}
