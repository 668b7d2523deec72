/*
 * Forwards ResultWrapper7 values from a flow to a book detail view model ($$layoutId 0) or a movie
 * detail view model ($$layoutId 1). emit selects the body, and each body sorts the result into
 * optimistic success, confirmed success, error, or anything else. The first three kinds run a
 * view-model continuation through CoroutineLauncher6.withContext on IoDispatcher.INSTANCE and
 * return either the suspension marker or Unit. Any other result cancels the captured scope. The
 * four fields are fixed at construction and shared by both bodies.
 */
package Y;

import X.BookDetailFailureContinuation;
import X.BookDetailOptimisticContinuation;
import X.BookDetailSuccessContinuation;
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
import X.MotaError;
import X.MotaSuccess;
import X.MovieDetailFailureContinuation;
import X.MovieDetailOptimisticContinuation;
import X.MovieDetailSuccessContinuation;
import X.MutationUtils;
import X.ResultWrapper7;

import com.ss.android.ugc.aweme.topic.book.detail.vm.BookDetailVM;
import com.ss.android.ugc.aweme.topic.movie.detail.vm.MovieDetailVM;

import kotlin.Unit;

public class DetailViewModelCollector implements FlowCollector {
    // Selects which emit body handles the collected value.
    public final int $$layoutId;
    /**
     * Held as CoroutineContextHolder; handed to the success and error continuations and cancelled
     * when a result is neither success nor error.
     */
    public Object scope;
    /**
     * Cast to BookDetailVM for layout 0 and MovieDetailVM for layout 1; a mismatched object throws
     * ClassCastException on any emit that reaches a continuation.
     */
    public Object viewModel;
    public boolean toggled;
    /**
     * Given only to the confirmed-success continuations, together with the result wrapper.
     */
    public String key;

    /**
     * Parameters map as obj to scope, obj2 to viewModel, z to toggled and str to key.
     */
    public DetailViewModelCollector(Object obj, Object obj2, boolean z, String str, int layoutId) {
        this.$$layoutId = layoutId;
        this.scope = obj;
        this.viewModel = obj2;
        this.toggled = z;
        this.key = str;
    }

    public static final Object emitBookDetail(DetailViewModelCollector detailViewModelCollector, Object obj, Continuation continuation) {
        ResultWrapper7 resultWrapper7 = (ResultWrapper7) obj;
        Object withContext;
        if (resultWrapper7 instanceof MotaSuccess) {
            // An optimistic success gives the view model only the toggled flag; the key, the
            // result and the scope are not passed.
            if (MutationUtils.getDataSource(resultWrapper7.requestInfo) == DataSourceEnum.Optimistic) {
                CoroutineDispatcher coroutineDispatcher = CoroutineDispatchers.mainDispatcher;
                withContext = CoroutineLauncher6.withContext(continuation, IoDispatcher.INSTANCE, new BookDetailOptimisticContinuation((BookDetailVM) detailViewModelCollector.viewModel, detailViewModelCollector.toggled, null));
                // Any completed value becomes Unit, while the suspension marker passes through so
                // the caller suspends.
                if (withContext != CoroutineSingletons.getCoroutineSuspended()) {
                    withContext = Unit.INSTANCE;
                }
                return withContext;
            } else {
                CoroutineDispatcher coroutineDispatcher2 = CoroutineDispatchers.mainDispatcher;
                // A confirmed success passes every captured value plus the result wrapper.
                withContext = CoroutineLauncher6.withContext(continuation, IoDispatcher.INSTANCE, new BookDetailSuccessContinuation((BookDetailVM) detailViewModelCollector.viewModel, detailViewModelCollector.toggled, detailViewModelCollector.key, resultWrapper7, (CoroutineContextHolder) detailViewModelCollector.scope, null));
                if (withContext == CoroutineSingletons.getCoroutineSuspended()) {
                    return withContext;
                }
                return Unit.INSTANCE;
            }
        } else if (resultWrapper7 instanceof MotaError) {
            CoroutineDispatcher coroutineDispatcher3 = CoroutineDispatchers.mainDispatcher;
            // The book failure continuation gets the error wrapper and the scope but not the
            // toggled flag.
            withContext = CoroutineLauncher6.withContext(continuation, IoDispatcher.INSTANCE, new BookDetailFailureContinuation(resultWrapper7, (BookDetailVM) detailViewModelCollector.viewModel, (CoroutineContextHolder) detailViewModelCollector.scope, null));
            if (withContext == CoroutineSingletons.getCoroutineSuspended()) {
                return withContext;
            }
            return Unit.INSTANCE;
        } else {
            // Any other result type cancels the scope with a null cause and returns Unit.
            CoroutineScopeFactory2.cancel((CoroutineContextHolder) detailViewModelCollector.scope, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same branching as emitBookDetail, over MovieDetailVM; only the failure path differs in its
     * arguments.
     */
    public static final Object emitMovieDetail(DetailViewModelCollector detailViewModelCollector, Object obj, Continuation continuation) {
        ResultWrapper7 resultWrapper7 = (ResultWrapper7) obj;
        Object withContext;
        if (resultWrapper7 instanceof MotaSuccess) {
            if (MutationUtils.getDataSource(resultWrapper7.requestInfo) == DataSourceEnum.Optimistic) {
                CoroutineDispatcher coroutineDispatcher = CoroutineDispatchers.mainDispatcher;
                withContext = CoroutineLauncher6.withContext(continuation, IoDispatcher.INSTANCE, new MovieDetailOptimisticContinuation((MovieDetailVM) detailViewModelCollector.viewModel, detailViewModelCollector.toggled, null));
                if (withContext != CoroutineSingletons.getCoroutineSuspended()) {
                    withContext = Unit.INSTANCE;
                }
                return withContext;
            } else {
                CoroutineDispatcher coroutineDispatcher2 = CoroutineDispatchers.mainDispatcher;
                withContext = CoroutineLauncher6.withContext(continuation, IoDispatcher.INSTANCE, new MovieDetailSuccessContinuation((MovieDetailVM) detailViewModelCollector.viewModel, detailViewModelCollector.toggled, detailViewModelCollector.key, resultWrapper7, (CoroutineContextHolder) detailViewModelCollector.scope, null));
                if (withContext == CoroutineSingletons.getCoroutineSuspended()) {
                    return withContext;
                }
                return Unit.INSTANCE;
            }
        } else if (resultWrapper7 instanceof MotaError) {
            CoroutineDispatcher coroutineDispatcher3 = CoroutineDispatchers.mainDispatcher;
            // The movie failure continuation gets the toggled flag instead of the error wrapper.
            withContext = CoroutineLauncher6.withContext(continuation, IoDispatcher.INSTANCE, new MovieDetailFailureContinuation((MovieDetailVM) detailViewModelCollector.viewModel, (CoroutineContextHolder) detailViewModelCollector.scope, detailViewModelCollector.toggled, null));
            if (withContext == CoroutineSingletons.getCoroutineSuspended()) {
                return withContext;
            }
            return Unit.INSTANCE;
        } else {
            CoroutineScopeFactory2.cancel((CoroutineContextHolder) detailViewModelCollector.scope, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns null for a $$layoutId other than 0 or 1.
     */
    @Override
    public final Object emit(Object emit, Continuation continuation) {
        switch (this.$$layoutId) {
            case 0:
                return emitBookDetail(this, emit, continuation);
            case 1:
                return emitMovieDetail(this, emit, continuation);
            default:
                return null;
        }
    }
}
