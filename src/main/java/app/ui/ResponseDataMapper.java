/*
 * A null data field maps to null, and an argument that is not a BaseResponse throws
 * ClassCastException.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

// 数据映射，返回传入对象的 data 字段
public final class ResponseDataMapper<T, R> implements ValueMapper {
    public static final ResponseDataMapper INSTANCE = new ResponseDataMapper();

    @Override
    public final Object apply(Object obj) {
        return ((BaseResponse) obj).data;
    }
}
