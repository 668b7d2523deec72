/*
 * Records when a preloaded template's data arrives, for the page whose URL was seen at page start.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

public final class PreloadTemplateTracker extends KitLinkedNode {
  public Uri uri;

  @Override
  public final void onPageStart(KitView view, String url) {
    uri = UriProtector.parse(url);
  }

  @Override
  public final void onPageData(String url, byte[] data) {
    Uri current = uri;
    String openId;
    // With no stored URI or no open id, the id becomes empty, and record then writes nothing.
    if (current == null || (openId = UriParamReader.getQueryParam(current, "ec_lynx_open_id")) == null) {
      openId = "";
    }
    EcLynxPerfTracker.record(openId, "load_template_start", false, null, false);
  }
}
