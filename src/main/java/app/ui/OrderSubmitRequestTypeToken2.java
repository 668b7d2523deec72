/*
 * Gson TypeToken that captures OrderSubmitRequestParam as a type, for parsing that request.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.starter.OrderSubmitRequestParam;

public final class OrderSubmitRequestTypeToken2 extends TypeToken<OrderSubmitRequestParam> {}
