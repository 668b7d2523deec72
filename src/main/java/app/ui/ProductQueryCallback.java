/*
 * Listener for product query stages; success and finish receive an IapProductGetResult, while
 * start and cancel receive nothing.
 */
package app.ui;

import com.bytedance.android.live.wallet.model.IapProductGetResult;

public interface ProductQueryCallback {
   void onQueryCancel();

   void onQueryFinished(IapProductGetResult result);

   void onQueryStart();

   void onQuerySuccess(IapProductGetResult result);
}
