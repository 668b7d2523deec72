/*
 * Holds one constant AigcLabelH5Url built from two page addresses: a violation appeal page and an
 * AI-generated content page.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.AigcLabelH5Url;

public final class AigcLabelUrls {
   public static final AigcLabelH5Url AIGC_LABEL_URLS = new AigcLabelH5Url(
      "https://www.video-app.example/falcon/communitysafety/page/violation-appeal/index.html",
      "https://www.video-app.example/tns-inapp/pages/ai-generated-content"
   );
}
