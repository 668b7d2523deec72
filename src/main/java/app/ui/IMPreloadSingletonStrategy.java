/*
 * Coroutine body that maps one input to a list of preload resources. create stores the first
 * argument as the input of a fresh instance on the given continuation, and invoke runs that
 * instance's invokeSuspend immediately, so the input reaches the body only through this field. The
 * body has no suspension point and closes its trace section on each of its two return paths.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * IM 预加载策略
 * 
 * <p>输入为字符串时返回只含一条预加载资源的列表，否则返回空列表</p>
 *
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.preload.IMPreloadStrategyManager$5", f = "IMPreloadService.kt", l = {}, m = "invokeSuspend")
final public class IMPreloadSingletonStrategy extends SuspendLambda implements Function2 {
    // Null until create sets it; a null or non-String value takes the empty-list path.
    public Object input;

    public IMPreloadSingletonStrategy(Continuation<? super IMPreloadSingletonStrategy> continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        IMPreloadSingletonStrategy iMPreloadSingletonStrategy = new IMPreloadSingletonStrategy((Continuation<? super IMPreloadSingletonStrategy>) continuation);
        iMPreloadSingletonStrategy.input = obj;
        return (Continuation) iMPreloadSingletonStrategy;
    }

    @Override
    final public Object invoke(Object obj, Object obj2) {
        return ((IMPreloadSingletonStrategy) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMPreloadStrategyManager@518e.<init>$5");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Object obj2 = this.input;
        // Example: the input "abc" returns a singleton list of one resource built from "abc",
        // while an Integer returns the empty list.
        if (obj2 instanceof String) {
            String s = (String) obj2;
            if (s != null) {
                List singletonList = Collections.singletonList(new IMMessagePreloadResource(s));
                TraceLogger.end("IMPreloadStrategyManager@518e.<init>$5");
                return singletonList;
            }
        }
        EmptyList emptyList = EmptyList.INSTANCE;
        TraceLogger.end("IMPreloadStrategyManager@518e.<init>$5");
        return emptyList;
    }
}
