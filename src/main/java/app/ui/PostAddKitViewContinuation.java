/*
 * Adds a weak reference to the captured kit view to the shared list SparkViewCollector.kitViews.
 * It holds the same lock on SparkViewCollector.INSTANCE that ActiveKitViewListContinuation holds
 * while it prunes and reads the list. The weak reference does not keep the view alive, and
 * references cleared by garbage collection are removed later by that reader.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(
		c = "com.ss.android.ugc.aweme.ecommerce.router.EcomMemMonitorSparkViewCollector$postAddKitView$1",
		f = "EcomMemMonitorSparkViewCollector.kt",
		l = {},
		m = "invokeSuspend"
)
public final class PostAddKitViewContinuation extends _0mlP implements Function2 {
	public final KitView kitView;

	public PostAddKitViewContinuation(KitView kitView, _03KS<? super PostAddKitViewContinuation> continuation) {
		super(2, (_03KS) continuation);
		this.kitView = kitView;
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// The scope goes to create, which keeps only the view.
		return ((PostAddKitViewContinuation) this.create(scope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object value) {
		TraceLogger.begin("EcomMemMonitorSparkViewCollector@7d6f.postAddKitView$1");
		_07td.LJFF();
		_0GeD.LIZIZ(value);
		SparkViewCollector collector = SparkViewCollector.INSTANCE;

		// The list is only ever changed under this lock, both here and in the reader.
		synchronized (collector) {
			((LinkedList) SparkViewCollector.kitViews).add(new WeakReference<>(this.kitView));
		}
		Unit result = Unit.INSTANCE;
		TraceLogger.end("EcomMemMonitorSparkViewCollector@7d6f.postAddKitView$1");
		return result;
	}

	@Override
	public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
		// Each new instance adds the same view, so running it twice leaves two entries in the
		// list.
		return (_03KS<Unit>) (_03KS) new PostAddKitViewContinuation(this.kitView, (_03KS) continuation);
	}
}
