/*
 * Coroutine body that sends a product-deletion request through the holder's service and wraps the
 * outcome in a ProductDeleteResult. The request map depends on deleteAllMode. The call is made
 * inside invokeSuspend with no suspension point. invoke builds a fresh copy through create and
 * runs it at once with Unit. An exception is folded into the returned result instead of being
 * thrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.framework.network.BaseResponse;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

//
//  (Kotlin) com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.api.ProductListApi.deleteProducts
//
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.api.ProductListApi$deleteProducts$2", f = "ProductListApi.kt", l = {}, m = "invokeSuspend")
public final class DeleteProductsSuspend extends SuspendLambda implements Function2
{
	public final boolean deleteAllMode;

	public final String roomId;

	public final String productIds;

	public final ProductListApiHolder api;

	@Override
	public final Object invokeSuspend(Object result)
	{
		TraceSection.begin("ProductListApi@b7ce.deleteProducts$2");
		CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
		try
		{
			Map mapOf;
			// Delete-all sends no room or product ids: true yields {delete_mode=1}, while false
			// with roomId r and productIds p yields {room_id=r, product_ids=p, delete_mode=0}.
			if (this.deleteAllMode)
			{
				mapOf = MapUtils4.mapOf(new Pair("delete_mode", "1"));
			}
			else
			{
				mapOf = MapUtils5.mapOfPairs(new Pair[] {new Pair("room_id", this.roomId), new Pair("product_ids", this.productIds), new Pair("delete_mode", "0")});
			}
			Map map = mapOf;
			SsResponse response = this.api.service.deleteProducts(map).execute();
			result = new ProductDeleteResult((BaseResponse) response.body, this.productIds, 4);
		}
		catch (Exception e)
		{
			// Any exception from building the map, executing the call or reading the body lands
			// here, giving a result with a null response and the exception; productIds is carried
			// in both outcomes.
			result = new ProductDeleteResult((BaseResponse)null, this.productIds, e);
		}
		Object object = result;
		TraceSection.end("ProductListApi@b7ce.deleteProducts$2");
		return object;
	}

	@Override
	public final Object invoke(Object p1, Object p2)
	{
		return ((BaseContinuation)(Object)create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
	}

	public DeleteProductsSuspend(boolean deleteAllMode, String roomId, String productIds, ProductListApiHolder api, Continuation<? super DeleteProductsSuspend> completion)
	{
		super(2, (Continuation) completion);
		this.deleteAllMode = deleteAllMode;
		this.roomId = roomId;
		this.productIds = productIds;
		this.api = api;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion)
	{
		return (Continuation)new DeleteProductsSuspend(this.deleteAllMode, this.roomId, this.productIds, this.api, (Continuation) completion);
	}
}
