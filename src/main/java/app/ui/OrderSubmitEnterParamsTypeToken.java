/*
 * Gson TypeToken that captures the OrderSubmitEnterParams type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.starter.OrderSubmitEnterParams;

public final class OrderSubmitEnterParamsTypeToken extends TypeToken<OrderSubmitEnterParams> {
}
