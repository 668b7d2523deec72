/*
 * Unwraps a BaseResponse to its data field through its own shared instance, kept separate from
 * ResponseDataMapper's instance.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

// 数据映射工具类，与 ResponseDataMapper 逻辑相同
public final class ResponseDataMapperAlt<T, R> implements ValueMapper {
    public static final ResponseDataMapperAlt INSTANCE = new ResponseDataMapperAlt();

    @Override
    public final Object apply(Object obj) {
        return ((BaseResponse) obj).data;
    }
}
