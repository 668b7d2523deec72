/*
 * Adds enable_code_cache to a URI builder as "1" when the second-page code cache experiment
 * matches and "0" otherwise, so the parameter is always present.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.android.livesdk.livesetting.broadcast.SecondPageCodeCacheABSetting;

public final class CodeCacheQueryAppender {
  public static final void appendCodeCacheParam(Uri.Builder builder) {
    if (SecondPageCodeCacheABSetting.INSTANCE.isMatch()) {
      builder.appendQueryParameter("enable_code_cache", "1");
    } else {
      builder.appendQueryParameter("enable_code_cache", "0");
    }
  }
}
