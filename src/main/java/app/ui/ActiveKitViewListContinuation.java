/*
 * Returns the set of spark kit views that are still reachable, read from the shared weak-reference
 * list SparkViewCollector.kitViews. It takes the same lock on SparkViewCollector.INSTANCE that
 * PostAddKitViewContinuation uses to append, so the list is not changed while it is being walked.
 * The first pass removes cleared references and the second copies the live referents. The result
 * is then passed through _0zQT.LLII and returned as a Set.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;
import X._0zQT;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.router.EcomMemMonitorSparkViewCollector$getActiveKitViewList$2", f = "EcomMemMonitorSparkViewCollector.kt", l = {}, m = "invokeSuspend")
public final class ActiveKitViewListContinuation extends _0mlP implements Function2 {
	@Override
	public final Object invoke(Object scope, Object continuation) {
		// The scope is not used; the new instance runs at once with Unit.
		return new ActiveKitViewListContinuation((_03KS) continuation).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object value) {
		TraceLogger.begin("EcomMemMonitorSparkViewCollector@7d6f.getActiveKitViewList$2");
		_07td.LJFF();
		_0GeD.LIZIZ(value);
		Set activeViews;
		// Both passes stay inside this lock; an append from another thread during iteration could
		// otherwise break the iterators.
		synchronized (SparkViewCollector.INSTANCE) {
			// Drop references whose views have already been collected.
			Iterator<WeakReference<KitView>> iterator = SparkViewCollector.kitViews.iterator();

			while (iterator.hasNext()) {
				WeakReference<KitView> reference = iterator.next();
				if (reference.get() == null) {
					// The iterator's own remove is used because removing straight from the list
					// during iteration would throw ConcurrentModificationException.
					iterator.remove();
				}
			}

			List<WeakReference<KitView>> originViewList = SparkViewCollector.kitViews;
			ArrayList<KitView> liveViews = new ArrayList<>();
			Iterator<WeakReference<KitView>> viewIterator = originViewList.iterator();

			while (viewIterator.hasNext()) {
				// A referent can still be cleared between the two passes, so get() is checked
				// again and null results are skipped.
				KitView view = viewIterator.next().get();
				if (view != null) {
					liveViews.add(view);
				}
			}

			// The Set is built while the lock is held, from a local list that no other code can
			// reach.
			activeViews = _0zQT.LLII(liveViews);
		}
		TraceLogger.end("EcomMemMonitorSparkViewCollector@7d6f.getActiveKitViewList$2");
		return activeViews;
	}

	@Override
	public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
		return (_03KS<Unit>) (_03KS) new ActiveKitViewListContinuation((_03KS) continuation);
	}

	// Arity 2 matches the (scope, continuation) shape of invoke.
	public ActiveKitViewListContinuation(_03KS<? super ActiveKitViewListContinuation> continuation) {
		super(2, (_03KS) continuation);
	}
}
