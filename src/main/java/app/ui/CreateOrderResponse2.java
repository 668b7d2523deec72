/*
 * Serializable order-creation response that wraps a code, a message and order data, passing null
 * for the base type's two remaining constructor arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderData;

import java.io.Serializable;

public final class CreateOrderResponse2 extends Response<CreateOrderData> implements Serializable {
    public CreateOrderResponse2(int code, String message, CreateOrderData data) {
        super(code, message, data, null, null);
    }
}
