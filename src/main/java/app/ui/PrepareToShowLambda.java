/*
 * Coroutine body that refreshes the presenter's shop-bag list view with the presenter's current
 * items and enterFrom value. It has no suspension point and returns Unit. invoke creates a fresh
 * copy for the same presenter and runs it at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.shoppingbag.list.DefaultShopBagList$prepareToShow$3", f = "DefaultShopBagList.kt", l = {}, m = "invokeSuspend")
public final class PrepareToShowLambda extends SuspendLambda implements Function2
{
	public final ShopBagPresenter presenter;

	@Override
	public final Object invokeSuspend(Object result)
	{
		TraceSection.begin("DefaultShopBagList@b462.prepareToShow$3");
		CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
		ShopBagPresenter presenter = this.presenter;
		// needAnimate is passed only while presenter.room is non-null; with no room, false is
		// passed in that position whatever needAnimate holds. In both branches a null listView
		// means no refresh happens.
		if (presenter.room != null)
		{
			ShopBagListView shopBagListView = presenter.listView;
			if (shopBagListView != null) {
				shopBagListView.refresh(presenter.shopBagItems, presenter.enterFrom, presenter.needAnimate);
            }
		}
		else
		{
			ShopBagListView shopBagListView2 = presenter.listView;
			if (shopBagListView2 != null) {
				shopBagListView2.refresh(presenter.shopBagItems, presenter.enterFrom, false);
            }
		}
		Unit unit = Unit.INSTANCE;
		TraceSection.end("DefaultShopBagList@b462.prepareToShow$3");
		return unit;
	}

	@Override
	public final Object invoke(Object p1, Object p2)
	{
		return ((BaseContinuation)(Object)create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
	}

	public PrepareToShowLambda(ShopBagPresenter presenter, Continuation<? super PrepareToShowLambda> completion)
	{
		// Arity 2 matches Function2: the scope and the continuation.
		super(2, (Continuation) completion);
		this.presenter = presenter;
	}

	@Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion)
	{
		return (Continuation)new PrepareToShowLambda(this.presenter, (Continuation) completion);
	}
}
