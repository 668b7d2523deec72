/*
 * Declares suspending order and SKU queries; each method takes a Continuation as its last
 * parameter and delivers its typed result through it.
 */
package app.ui;

import java.util.List;

public interface OrderQueryApi {
    Object queryOrderInfo(String str, String str2, String str3, Continuation<? super OrderInfo3> continuation);

    Object queryOrderStatus(String str, String str2, String str3, String str4, Continuation<? super OrderStatus2> continuation);

    Object queryOrderStatusByRequest(UploadTokenRequest request, Continuation<? super OrderStatus2> continuation);

    Object queryRelationsByUids(String str, List<String> list, Continuation<? super List<StoreSubPurchases2>> continuation);

    Object querySkuInfos(String str, List<String> list, List<String> list2, Continuation<? super List<SkuInfo4>> continuation);

    /**
     * The continuation here is raw, so this method's result type is not fixed by the signature.
     */
    Object submitOrder(long j, long j2, String str, String str2, Continuation continuation);
}
