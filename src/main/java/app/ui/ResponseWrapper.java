/*
 * Mapping function that puts any incoming value, null included, into the data field of a new
 * ExtraBaseResponse; the shared INSTANCE holds no state, so one object serves every call.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import X._0jwL;

public final class ResponseWrapper<T, R> implements _0jwL {

    public static final ResponseWrapper INSTANCE = new ResponseWrapper<>();

    public ResponseWrapper() {
    }

    @Override
    public Object apply(Object obj) {
        // A new response is built on each call, so two wrapped results never share the same
        // object.
        BaseResponse response = new ExtraBaseResponse<>();
        response.data = obj;
        return response;
    }
}
