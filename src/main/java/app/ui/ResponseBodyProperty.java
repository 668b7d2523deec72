/*
 * Singleton mutable property reference over CAStepUIStateFull's responseBody field. get casts the
 * object and returns the field. set casts the object and the value to BaseResponse before
 * assigning, so a value of the wrong type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.biz.bnpl.network.model.BaseResponse;

public final class ResponseBodyProperty extends MutablePropertyRef {
    public static final ResponseBodyProperty INSTANCE = new ResponseBodyProperty();

    @Override
    public final Object get(Object obj) {
        return ((CAStepUIStateFull) obj).responseBody;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((CAStepUIStateFull) obj).responseBody = (BaseResponse) obj2;
    }

    public ResponseBodyProperty() {
        super(CAStepUIStateFull.class, "responseBody", "getResponseBody()Lcom/ss/android/ugc/aweme/biz/bnpl/network/model/BaseResponse;", 0);
    }
}
