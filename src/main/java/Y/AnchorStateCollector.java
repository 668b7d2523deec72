/*
 * Reacts to each ResultWrapper7 that a flow emits about an anchor toggle, either for a movie
 * anchor ($$layoutId 0) or for a book anchor ($$layoutId 1). emit picks the body by $$layoutId,
 * and each body sorts the result into optimistic success, confirmed success, error, or anything
 * else. The first three kinds pass the captured host, anchorKey, toggled flag and anchor to a
 * continuation, which runs through CoroutineLauncher6.withContext on IoDispatcher.INSTANCE. Any
 * other result cancels the captured scope. The five captured fields are set once in the
 * constructor, and both bodies read them, casting them to movie or book types as the layout
 * requires.
 */
package Y;

import X.BookAnchorBusinessHandler;
import X.BookAnchorIconClickStepOne;
import X.BookAnchorIconClickStepThree;
import X.BookAnchorSuccessContinuation;
import X.Continuation;
import X.CoroutineContextHolder;
import X.CoroutineDispatcher;
import X.CoroutineDispatchers;
import X.CoroutineLauncher6;
import X.CoroutineScopeFactory2;
import X.CoroutineSingletons;
import X.DataSourceEnum;
import X.FlowCollector;
import X.IoDispatcher;
import X.IoDispatcher3;
import X.MotaError;
import X.MotaSuccess;
import X.MovieAnchorHost;
import X.MovieAnchorSuccessContinuation;
import X.MovieTokAnchorIconClickStepOne;
import X.MovieTokAnchorUpdateContinuation;
import X.MutationUtils;
import X.ResultWrapper7;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import kotlin.Unit;

public class AnchorStateCollector implements FlowCollector {
    // Selects which emit body handles the collected value.
    public final int $$layoutId;
    /**
     * Cast to CoroutineContextHolder and passed to the confirmed-success and error continuations;
     * cancelled with a null cause when the result is neither success nor error.
     */
    public Object scope;
    /**
     * Cast to MovieAnchorHost when $$layoutId is 0 and to BookAnchorBusinessHandler when it is 1,
     * so the caller must pass the type that matches the layout.
     */
    public Object host;
    public String anchorKey;
    public boolean toggled;
    /**
     * Cast to AnchorCommonStruct in every branch that runs a continuation.
     */
    public Object anchor;

    /**
     * Argument order differs from field order: obj is the scope, obj2 the host, str the key, z the
     * toggle flag and obj3 the anchor.
     */
    public AnchorStateCollector(Object obj, Object obj2, String str, boolean z, Object obj3, int layoutId) {
        this.$$layoutId = layoutId;
        this.scope = obj;
        this.host = obj2;
        this.anchorKey = str;
        this.toggled = z;
        this.anchor = obj3;
    }

    public static final Object emitMovieAnchor(AnchorStateCollector anchorStateCollector, Object obj, Continuation continuation) {
        ResultWrapper7 resultWrapper7 = (ResultWrapper7) obj;
        Object withContext;
        if (resultWrapper7 instanceof MotaSuccess) {
            // A success whose request info reports DataSourceEnum.Optimistic gets the step-one
            // continuation, which receives neither the result nor the scope.
            if (MutationUtils.getDataSource(resultWrapper7.requestInfo) == DataSourceEnum.Optimistic) {
                CoroutineDispatcher coroutineDispatcher = CoroutineDispatchers.mainDispatcher;
                IoDispatcher3 ioDispatcher3 = IoDispatcher.INSTANCE;
                withContext = CoroutineLauncher6.withContext(continuation, ioDispatcher3, new MovieTokAnchorIconClickStepOne((MovieAnchorHost) anchorStateCollector.host, anchorStateCollector.anchorKey, anchorStateCollector.toggled, (AnchorCommonStruct) anchorStateCollector.anchor, null));
                // The suspension marker is returned unchanged so the caller suspends; any
                // completed value is replaced by Unit, which is the same outcome as in the other
                // branches.
                if (withContext != CoroutineSingletons.getCoroutineSuspended()) {
                    withContext = Unit.INSTANCE;
                }
                return withContext;
            } else {
                CoroutineDispatcher coroutineDispatcher2 = CoroutineDispatchers.mainDispatcher;
                IoDispatcher3 ioDispatcher32 = IoDispatcher.INSTANCE;
                boolean z = anchorStateCollector.toggled;
                // A non-optimistic success passes the result wrapper and the scope along with the
                // captured anchor values.
                withContext = CoroutineLauncher6.withContext(continuation, ioDispatcher32, new MovieAnchorSuccessContinuation(resultWrapper7, (AnchorCommonStruct) anchorStateCollector.anchor, (MovieAnchorHost) anchorStateCollector.host, anchorStateCollector.anchorKey, null, (CoroutineContextHolder) anchorStateCollector.scope, z));
                if (withContext == CoroutineSingletons.getCoroutineSuspended()) {
                    return withContext;
                }
                return Unit.INSTANCE;
            }
        } else if (resultWrapper7 instanceof MotaError) {
            CoroutineDispatcher coroutineDispatcher3 = CoroutineDispatchers.mainDispatcher;
            IoDispatcher3 ioDispatcher33 = IoDispatcher.INSTANCE;
            MovieAnchorHost movieAnchorHost = (MovieAnchorHost) anchorStateCollector.host;
            String string = anchorStateCollector.anchorKey;
            boolean z2 = anchorStateCollector.toggled;
            AnchorCommonStruct anchorCommonStruct = (AnchorCommonStruct) anchorStateCollector.anchor;
            CoroutineContextHolder coroutineContextHolder = (CoroutineContextHolder) anchorStateCollector.scope;
            withContext = CoroutineLauncher6.withContext(continuation, ioDispatcher33, new MovieTokAnchorUpdateContinuation(resultWrapper7, anchorCommonStruct, movieAnchorHost, string, null, coroutineContextHolder, z2));
            if (withContext == CoroutineSingletons.getCoroutineSuspended()) {
                return withContext;
            }
            return Unit.INSTANCE;
        } else {
            // When the result is neither success nor error, the scope is cancelled with no cause
            // and Unit is returned without running a continuation.
            CoroutineScopeFactory2.cancel((CoroutineContextHolder) anchorStateCollector.scope, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Book counterpart of emitMovieAnchor with the same three-way branching; the host is a
     * BookAnchorBusinessHandler and the continuations take their arguments in a different order.
     */
    public static final Object emitBookAnchor(AnchorStateCollector anchorStateCollector, Object obj, Continuation continuation) {
        ResultWrapper7 resultWrapper7 = (ResultWrapper7) obj;
        Object withContext;
        if (resultWrapper7 instanceof MotaSuccess) {
            if (MutationUtils.getDataSource(resultWrapper7.requestInfo) == DataSourceEnum.Optimistic) {
                CoroutineDispatcher coroutineDispatcher = CoroutineDispatchers.mainDispatcher;
                withContext = CoroutineLauncher6.withContext(continuation, IoDispatcher.INSTANCE, new BookAnchorIconClickStepOne((BookAnchorBusinessHandler) anchorStateCollector.host, anchorStateCollector.anchorKey, anchorStateCollector.toggled, (AnchorCommonStruct) anchorStateCollector.anchor, null));
                if (withContext != CoroutineSingletons.getCoroutineSuspended()) {
                    withContext = Unit.INSTANCE;
                }
                return withContext;
            } else {
                CoroutineDispatcher coroutineDispatcher2 = CoroutineDispatchers.mainDispatcher;
                withContext = CoroutineLauncher6.withContext(continuation, IoDispatcher.INSTANCE, new BookAnchorSuccessContinuation(anchorStateCollector.toggled, (BookAnchorBusinessHandler) anchorStateCollector.host, anchorStateCollector.anchorKey, (AnchorCommonStruct) anchorStateCollector.anchor, resultWrapper7, (CoroutineContextHolder) anchorStateCollector.scope, null));
                if (withContext == CoroutineSingletons.getCoroutineSuspended()) {
                    return withContext;
                }
                return Unit.INSTANCE;
            }
        } else if (resultWrapper7 instanceof MotaError) {
            CoroutineDispatcher coroutineDispatcher3 = CoroutineDispatchers.mainDispatcher;
            // The book error continuation receives the scope but not the result wrapper, unlike
            // the movie error path.
            withContext = CoroutineLauncher6.withContext(continuation, IoDispatcher.INSTANCE, new BookAnchorIconClickStepThree((BookAnchorBusinessHandler) anchorStateCollector.host, anchorStateCollector.anchorKey, anchorStateCollector.toggled, (AnchorCommonStruct) anchorStateCollector.anchor, (CoroutineContextHolder) anchorStateCollector.scope, null));
            if (withContext == CoroutineSingletons.getCoroutineSuspended()) {
                return withContext;
            }
            return Unit.INSTANCE;
        } else {
            CoroutineScopeFactory2.cancel((CoroutineContextHolder) anchorStateCollector.scope, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Values of $$layoutId other than 0 or 1 return null and leave the value unhandled.
     */
    @Override
    public final Object emit(Object emit, Continuation continuation) {
        switch (this.$$layoutId) {
            case 0:
                return emitMovieAnchor(this, emit, continuation);
            case 1:
                return emitBookAnchor(this, emit, continuation);
            default:
                return null;
        }
    }
}
