/*
 * Model that accepts any arguments and, once the base request check passes, queues a callable with
 * them on the shared executor, with results going to the model's handler.
 */
package app.ui;

import Y.ACallableS412S0100000_22;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class AnchorRequestModel extends BaseModel<BaseResponse> {
    @Override
    public final boolean checkParams(Object... objArr) {
        return true;
    }

    @Override
    public final boolean sendRequest(Object... objArr) {
        // When the base class refuses the request, no task is queued and false is returned.
        if (!super.sendRequest(objArr)) {
            return false;
        }
        TaskExecutor2.getExecutor().execute(this.mHandler, new ACallableS412S0100000_22(objArr, 5), 0);
        return true;
    }
}
