/*
 * Maps an id-generation response to the id in its data; a null data throws NullPointerException.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.IdGenResponse;
import com.bytedance.android.live.network.response.BaseResponse;

public final class IdGenIdExtractor<T, R> implements ValueMapper {
    public static final IdGenIdExtractor INSTANCE = new IdGenIdExtractor();

    @Override
    public final Object apply(Object obj) {
        return ((IdGenResponse.ResponseData) ((BaseResponse) obj).data).id;
    }
}
