/*
 * Runs one product-page review fetch as a suspend lambda bound to a PdpStateHolder. invokeSuspend
 * reads the product pack from the holder's state, picks a product id, builds a
 * ReviewApi.ReviewRequest and subscribes to ReviewService.fetchReviews. Both the
 * ResponseDataMapper2 applied to the stream (selector 1) and the SwitchConsumer2 subscriber
 * (selector 28) receive the same holder. create and invoke only build a fresh instance for that
 * holder and run it.
 */
package app.ui;

import Y.ResponseDataMapper2;
import Y.SwitchConsumer2;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.ReviewApi;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuSupply;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImplBase;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.manager.review.PdpReviewMgr$fetchReviewData$1", f = "PdpReviewMgr.kt", l = {}, m = "invokeSuspend")
public final class PdpReviewFetchContinuation extends SuspendLambdaBase implements Function2 {
    public final PdpStateHolder mgr;

    public PdpReviewFetchContinuation(PdpStateHolder pdpStateHolder, SuspendContinuation<? super PdpReviewFetchContinuation> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.mgr = pdpStateHolder;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new PdpReviewFetchContinuation(this.mgr, (SuspendContinuation) continuation);
    }

    // Builds a new continuation and runs it at once with Unit as the resumed value; obj is not
    // used.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImplBase) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Has no suspension point; it returns Unit once the subscription is set up.
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PdpReviewMgr@14d0.fetchReviewData$1");
        SuspendMarkers.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        PdpStateHolder holder = this.mgr;
        ProductPackStruct productPackStruct = holder.state.productPack;
        // No request is sent unless the product pack, its seller info and the seller id are all
        // present. Otherwise the method just returns Unit.
        if (productPackStruct != null) {
            SellerInfo sellerInfo = productPackStruct.sellerInfo;
            if (sellerInfo != null) {
                String sellerId = sellerInfo.sellerId;
                if (sellerId != null) {
                    SkuUtils instance = SkuUtils.INSTANCE;
                    ProductPackStruct productPackStruct1 = holder.state.productPack;
                    instance.getClass();
                    ProductPackStruct productPackStruct2;
                    Integer bizType;
                    String productId;
                    // The first SKU's supply product id is used only when
                    // SkuUtils.shouldUseSkuProductId agrees and bizType is exactly 0. A null
                    // bizType, or a bizType of 1, falls through to the state's getProductId.
                    if (SkuUtils.shouldUseSkuProductId(productPackStruct1) && (productPackStruct2 = holder.state.productPack) != null
                            && (bizType = productPackStruct2.bizType) != null && bizType.intValue() == 0) {
                        ProductPackStruct productPackStruct3 = holder.state.productPack;
                        List<SkuItem> skus;
                        SkuItem skuItem;
                        SkuSupply skuSupply;
                        // A null anywhere along skus, the first item, its supply or its productId
                        // gives an empty product id, and the request is still sent with it.
                        if (productPackStruct3 == null || (skus = productPackStruct3.skus) == null
                                || (skuItem = ListProtector.get(skus, 0)) == null || (skuSupply = skuItem.skuSupply) == null
                                || (productId = skuSupply.productId) == null) {
                            productId = "";
                        }
                    } else {
                        productId = holder.state.getProductId();
                    }
                    Integer num = BoxingUtils.boxInt(1);
                    Boolean b = true;
                    Boolean b1 = true;
                    Integer pageType = BoxingUtils.boxInt(PageType.PDPPAGE.getValue());
                    // Only productId, sellerId and the PageType.PDPPAGE value vary here; every
                    // other argument is the same on each call.
                    ReviewApi.ReviewRequest reviewRequest = new ReviewApi.ReviewRequest(productId, null, 3, 1, true, num,
                            null, b, sellerId, b1, pageType, null, null);
                    PdpStateHolder holder2 = this.mgr;
                    ReviewApi.INSTANCE.getClass();
                    Observable4 mapped = ReviewService.fetchReviews(reviewRequest).map(new ResponseDataMapper2(holder2, 1));
                    if (mapped != null) {
                        PdpStateHolder holder3 = this.mgr;
                        mapped.subscribe(new SwitchConsumer2(holder3, 28));
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PdpReviewMgr@14d0.fetchReviewData$1");
        return unit;
    }
}
