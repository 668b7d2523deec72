/*
 * Coroutine body that stores a list of draft effects, wrapped as CachedDraftEffects, in the view
 * model's cache under the current user's draft key. invoke creates a new instance bound to the
 * given continuation and runs its body at once with Unit. The body has no suspension point, so the
 * save finishes within that call and Unit is returned.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.MyEffectsViewModel;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.DraftEffect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.MyEffectsViewModel$fetchNetworkData$2$2", f = "MyEffectsViewModel.kt", l = {}, m = "invokeSuspend")
public final class DraftEffectsSuspendLambda extends SuspendLambdaBase implements Function2 {
	
	public final MyEffectsViewModel viewModel;
	// Captured at construction and passed to every copy that create makes.
	public final List<DraftEffect> effects;
	
	public DraftEffectsSuspendLambda(MyEffectsViewModel viewModel, List<DraftEffect> effects, CoroutineContinuation<? super DraftEffectsSuspendLambda> completion) {
		super(2, completion);
		this.viewModel = viewModel;
		this.effects = effects;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("MyEffectsViewModel@4e1b.fetchNetworkData$2$2");
		CoroutineMarkers.getCoroutineSuspended();
		// If the coroutine was resumed with a failure, this rethrows it before any cache write.
		ResultUtils.throwOnFailure(result);
		
		MyEffectsViewModel myEffectsViewModel = this.viewModel;
		// The key is read when the body runs, so it reflects the user who is current at that
		// moment, not when the lambda was created.
		String cacheKey = DraftCacheKeys.draftCacheKey();
		CachedDraftEffects cachedDrafts = new CachedDraftEffects(this.effects);
		myEffectsViewModel.saveToCache2(cachedDrafts, cacheKey);
		
		Unit unit = Unit.INSTANCE;
		TraceLogger.end("MyEffectsViewModel@4e1b.fetchNetworkData$2$2");
		return unit;
	}
	
	@Override
	public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
		// The first argument is ignored. Only the captured view model and list carry over to the
		// new instance.
		return (CoroutineContinuation<Unit>) (CoroutineContinuation) new DraftEffectsSuspendLambda(this.viewModel, this.effects, (CoroutineContinuation) completion);
	}
	
	@Override
	public final Object invoke(Object p1, Object p2) {
		Object result = ((SuspendBlock) (Object) create(p1, (CoroutineContinuation) p2)).invokeSuspend(Unit.INSTANCE);
		return result;
	}
}
