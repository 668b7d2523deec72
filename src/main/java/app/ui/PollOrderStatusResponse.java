/*
 * Serializable order-status polling response that wraps a code, a message and poll data, passing
 * null for the base type's two remaining constructor arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PollOrderStatusResponseData;

import java.io.Serializable;

public final class PollOrderStatusResponse extends Response<PollOrderStatusResponseData> implements Serializable {
    public PollOrderStatusResponse(int code, String message, PollOrderStatusResponseData data) {
        super(code, message, data, null, null);
    }
}
