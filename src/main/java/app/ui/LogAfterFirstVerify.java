/*
 * Lazily builds a log message giving the size of the entry list after the first verification step.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LogAfterFirstVerify extends _0mlQ implements Function0 {
    public final _01Dh<List<CacheEntry>> list;

    public LogAfterFirstVerify(_01Dh<List<CacheEntry>> valueBox) {
        super(0);
        this.list = valueBox;
    }

    @Override
    public final Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("after first verify size: ");
        // The box is read at invoke time, so the size reflects whatever list it holds at that
        // moment.
        newBuilder.append(this.list.element.size());
        return StringBuilderUtils.finish(newBuilder);
    }
}
