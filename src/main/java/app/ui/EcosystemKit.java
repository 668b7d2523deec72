/*
 * Plugin named ecosystem that logs the context's full URL. When that URL has an entry in
 * PrecodeCacheConfig.lazyUrls, it also builds a second SparkContext carrying the URL with
 * enable_memory_cache and enable_pre_code_cache set to 1.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.mt.protector.impl.UriProtector;

public final class EcosystemKit extends HybridHandlerBase {
  @Override
  public final void onCreate(SparkContext sparkContext, String value) {
    super.onCreate(sparkContext, value);
    String fullUrl = sparkContext.LJJIJLIJ();
    PreloadLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handle fullUrl = ").append(fullUrl)));
    // A URL with no entry produces only the first log line.
    if (PrecodeCacheConfig.lazyUrls.getValue().get(fullUrl) != null) {
      SparkContext sparkContext1 = new SparkContext();
      sparkContext1.LJJLIIIJL(fullUrl);
      Uri uri = UriProtector.parse(fullUrl);
      Uri.Builder builder = uri.buildUpon();
      builder.appendQueryParameter("enable_memory_cache", "1");
      builder.appendQueryParameter("enable_pre_code_cache", "1");
      // appendQueryParameter adds to the existing query and keeps any parameters already there.
      String url = builder.toString();
      sparkContext1.LJJIIJ(url);
      PreloadLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fullUrl = ").append(fullUrl).append(", find sparkContext")));
    }
  }

  @Override
  public final String getPluginName() {
    return "ecosystem";
  }
}
