/*
 * Zero-argument function that builds, only when invoked, a text line naming a page entry's show
 * id. Key p1 gives reissue btm_page_show showId=p1, and the PageInfo value is never read.
 */
package app.ui;

import com.bytedance.android.btm.impl.page.model.PageInfo;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class PageShowReissueLambda extends LambdaBase<Object> implements Function0<Object> {
    public final Map.Entry<String, PageInfo> page;

    public PageShowReissueLambda(Map.Entry<String, PageInfo> page) {
        super(0);
        this.page = page;
    }

    @Override
    public final Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("reissue btm_page_show showId=");
        newBuilder.append(this.page.getKey());
        return StringBuilderUtils.release(newBuilder);
    }
}
