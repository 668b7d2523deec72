/*
 * Zero-argument task that sets the strategy scene to cold start and then requests the given
 * strategies for that scene. The same completion function is wrapped for both the data callback
 * and the event callback.
 */
package app.ui;

import com.bytedance.android.starship.strategy.repository.ContainerInput;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ColdStartStrategyLoader extends BaseLambda implements Function0<Unit> {
    public final Map<String, ContainerInput> strategies;
    public final Function1<UpdateResult, Unit> onComplete;

    public ColdStartStrategyLoader(Map<String, ContainerInput> map, Function1<? super UpdateResult, Unit> function1) {
        super(0);
        this.strategies = map;
        // The unchecked cast narrows the wildcard so one function object can be handed to both
        // callbacks.
        this.onComplete = (Function1<UpdateResult, Unit>) function1;
    }

    @Override
    public final Unit invoke() {
        Scene6 scene6 = Scene6.COLD_START;
        StrategyLoader.setScene(scene6);
        StrategyRepository.requestStrategies(scene6, this.strategies, new StrategyDataCallback2(this.onComplete), new CommentEventCallback(this.onComplete));
        return Unit.INSTANCE;
    }
}
