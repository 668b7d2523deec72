/*
 * A one-argument callback that starts a SeaPdpManagerFetchCreatorVideoList on the IO dispatcher
 * within the controller's view-model scope. It hands over the params, cursor box, recommended-id
 * box and timestamp captured at construction. invoke ignores its argument and returns Unit without
 * waiting.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadVideoDetailLambda extends LambdaBase implements Function1 {
    public final PdpCreatorVideoController this$0;
    public final Map<String, Object> $params;
    public final ValueBox<Integer> $cursor;
    public final ValueBox<String> $recommendedIds;
    public final long $timestamp;

    @Override
    public final Object invoke(Object profile) {
        // Unlike the recommend callback, this one passes no shown-id box and no tag.
        CoroutineLauncher6.launch$default(ViewModelKt.getViewModelScope(this.this$0.viewModel), CoroutineDispatchers.IO, null, new SeaPdpManagerFetchCreatorVideoList(this.$params, this.this$0, this.$cursor, this.$recommendedIds, this.$timestamp, null), 2);
        return Unit.INSTANCE;
    }

    /**
     * valueBox becomes the cursor and valueBox2 the recommended ids.
     */
    public LoadVideoDetailLambda(PdpCreatorVideoController pdpCreatorVideoController, Map<String, Object> params, ValueBox<Integer> valueBox, ValueBox<String> valueBox2, long j) {
        super(1);
        this.this$0 = pdpCreatorVideoController;
        this.$params = params;
        this.$cursor = valueBox;
        this.$recommendedIds = valueBox2;
        this.$timestamp = j;
    }
}
