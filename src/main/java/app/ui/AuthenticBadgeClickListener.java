/*
 * Click handler for an authenticity badge that, when the badge module carries a popup, logs an
 * "authentic_badge" event and then opens that popup through a SparkContext and SparkPageLauncher.
 * Clicks reach onThrottledClick through ThrottledClickListener. Both the event and the launch take
 * tokens for the "c33849.d0" key from the view model's btmTokenHelper. Without a view, a module or
 * a popup, nothing happens.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VasBadgeModule;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.HashMap;
import java.util.concurrent.CancellationException;

public final class AuthenticBadgeClickListener extends ThrottledClickListener {
    /**
     * Supplies the popup; a null module makes every click a no-op.
     */
    public final VasBadgeModule badgeModule;
    public final OrderSubmitAssemViewModel assemViewModel;
    public final String pageName;
    public final SkuInfoVO skuInfo;
    public final AuthenticBadgeView badgeView;

    public AuthenticBadgeClickListener(VasBadgeModule vasBadgeModule, OrderSubmitAssemViewModel orderSubmitAssemViewModel, String pageName, SkuInfoVO skuInfoVO, AuthenticBadgeView authenticBadgeView) {
        // 700 is the interval value passed to ThrottledClickListener, which decides when
        // onThrottledClick runs.
        super(700L);
        this.badgeModule = vasBadgeModule;
        this.assemViewModel = orderSubmitAssemViewModel;
        this.pageName = pageName;
        this.skuInfo = skuInfoVO;
        this.badgeView = authenticBadgeView;
    }

    @Override
    public final void onThrottledClick(View view) {
        if (view != null) {
            VasBadgeModule vasBadgeModule = this.badgeModule;
            if (vasBadgeModule != null) {
                String popup = vasBadgeModule.popup;
                if (popup != null) {
                    EventTracker eventTracker = EventTracker.INSTANCE;
                    HashMap hashMap = new HashMap();
                    // A null page name or product id is logged as an empty string, so both keys
                    // are always present in the event map.
                    String page = this.pageName;
                    if (page == null) {
                        page = "";
                    }
                    hashMap.put("page_name", page);
                    // skuInfo is dereferenced without a check, so it must be non-null whenever a
                    // popup is present.
                    String productId = this.skuInfo.productId;
                    hashMap.put("product_id", productId == null ? "" : productId);
                    EventTracker.trackEventWithParams(eventTracker, "authentic_badge", hashMap, null, null, null, null, null, null, null, null, null, null, null, null, null, this.assemViewModel.btmTokenHelper.getBtmToken("c33849.d0"), null, 196604);
                    SparkContext sparkContext = new SparkContext();
                    // The popup string is handed to the context through LJJLIIIJL before the
                    // launch.
                    sparkContext.LJJLIIIJL(popup);
                    // Unlike the event above, the launch gets a source_btm_token only when the
                    // helper returns one; a null result leaves the key unset.
                    String btmTokenOrNull = this.assemViewModel.btmTokenHelper.getBtmTokenOrNull("c33849.d0", null);
                    if (btmTokenOrNull != null) {
                        sparkContext.LJJJLL("source_btm_token", btmTokenOrNull);
                    }
                    // Opening the popup is best-effort; only cancellation is propagated.
                    try {
                        // The launch uses the badge view's Context, read at click time.
                        Context badgeContext = this.badgeView.getContext();
                        new SparkPageLauncher(badgeContext, sparkContext).launch();
                    } catch (CancellationException e) {
                        throw e;
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }
}
