/*
 * Callbacks a review UI raises: showing rich-text or price-detail content under a title, retrying,
 * dismissing, and handling a clicked view or URL.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PriceDescDetailItem;

import java.util.List;

public interface ReviewEventListener {
   void showRichText(String title, List<LinkRichText> content);

   void onRetry();

   void onDismiss();

   void showPriceDetails(String title, List<PriceDescDetailItem> content);

   void onViewClicked(View view, String url);

   void onUrlClick(String url);
}
