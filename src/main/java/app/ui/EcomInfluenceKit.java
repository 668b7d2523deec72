/*
 * Plugin named ecom_influence that, after the base setup, hands a ContainerActionHandler built
 * with 5 to the spark context.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

public final class EcomInfluenceKit extends HybridHandlerBase {
  @Override
  public final void onCreate(SparkContext sparkContext, String value) {
    super.onCreate(sparkContext, value);
    sparkContext.LJJJJLI(new ContainerActionHandler(5));
  }

  @Override
  public final String getPluginName() {
    return "ecom_influence";
  }
}
