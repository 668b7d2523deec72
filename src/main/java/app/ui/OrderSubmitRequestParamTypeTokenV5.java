/*
 * Gson TypeToken that captures the OrderSubmitRequestParam type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.starter.OrderSubmitRequestParam;

public final class OrderSubmitRequestParamTypeTokenV5 extends TypeToken<OrderSubmitRequestParam> {
}
