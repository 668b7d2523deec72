/*
 * Builds a deferred "[setData]" log message that reports how many items were passed in.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetDataLog extends Lambda implements Function0 {
    public final List<Aweme> awemes;

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("[setData], ");
        List<Aweme> items = awemes;
        // A null list logs as "[setData], null" instead of throwing, and a list of five items logs
        // "[setData], 5".
        Integer size = items != null ? Integer.valueOf(items.size()) : null;
        sb.append(size);
        return StringBuilderUtils.build(sb);
    }

    public SetDataLog(List<? extends Aweme> items) {
        super(0);
        // Only the reference is stored, so the size printed is the list's size at the time invoke
        // runs.
        this.awemes = (List<Aweme>) items;
    }
}
