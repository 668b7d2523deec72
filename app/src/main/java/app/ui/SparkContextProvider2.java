/*
 * Gives access to the SparkContext that an implementer currently holds.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

public interface SparkContextProvider2 {
    SparkContext getSparkContext();
}
