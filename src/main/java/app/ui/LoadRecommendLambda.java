/*
 * A one-argument callback that starts a CreatorVideoListFetcher on the IO dispatcher inside the
 * controller's view-model scope. The fetcher receives the request params, cursor, id boxes,
 * timestamp and tag captured at construction. invoke ignores its argument and returns Unit at once
 * without waiting for the fetch.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadRecommendLambda extends LambdaBase implements Function1 {
    public final CreatorVideoModuleController this$0;
    public final Map<String, Object> $params;
    /**
     * The fetcher is given these same box references rather than copies of their current values.
     */
    public final ValueBox<Integer> $cursor;
    public final ValueBox<String> $recommendedIds;
    public final ValueBox<String> $shownIds;
    public final long $timestamp;
    public final String $tag;

    @Override
    public final Object invoke(Object p1) {
        // The job is bound to the view model's scope, so it is cancelled when that view model is
        // cleared.
        CoroutineLauncher6.launch$default(ViewModelKt.getViewModelScope(this.this$0.viewModel), CoroutineDispatchers.IO, null, new CreatorVideoListFetcher(this.$params, this.this$0, this.$cursor, this.$recommendedIds, this.$shownIds, this.$timestamp, this.$tag, null), 2);
        return Unit.INSTANCE;
    }

    /**
     * The long argument is stored as the timestamp passed on to the fetcher.
     */
    public LoadRecommendLambda(CreatorVideoModuleController controller, Map<String, Object> params, ValueBox<Integer> cursor, ValueBox<String> recommendedIds, ValueBox<String> shownIds, long j, String tag) {
        super(1);
        this.this$0 = controller;
        this.$params = params;
        this.$cursor = cursor;
        this.$recommendedIds = recommendedIds;
        this.$shownIds = shownIds;
        this.$timestamp = j;
        this.$tag = tag;
    }
}
