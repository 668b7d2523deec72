/*
 * Lazily builds a log message giving the size of a metadata list, computed only when invoke is
 * called.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ghouse.cache.GCacheItemMeta;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LogOriginMetaSize extends _0mlQ implements Function0 {
    public final List<GCacheItemMeta> metas;

    public LogOriginMetaSize(List<GCacheItemMeta> list) {
        super(0);
        this.metas = list;
    }

    @Override
    public final Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("origin meta size: ");
        // The list is held by reference, so later changes to it show in the logged size.
        newBuilder.append(this.metas.size());
        return StringBuilderUtils.finish(newBuilder);
    }
}
