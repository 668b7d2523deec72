/*
 * Gson type token that captures the OrderSubmitRequestParam type for JSON parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.starter.OrderSubmitRequestParam;

public final class OrderSubmitRequestTypeToken extends TypeToken<OrderSubmitRequestParam> {
}
