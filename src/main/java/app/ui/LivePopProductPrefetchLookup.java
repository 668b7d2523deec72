/*
 * Finds the pending pop-product prefetch for a room. It looks first in
 * PopProductPrefetchCache.prefetchMap. If nothing is found there, it checks the entries held by
 * every LiveRoomFragmentObserver. It returns a Deferred, or null when nothing matches.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.prefetch.LiveRoomFragmentObserver;

import java.util.Iterator;
import java.util.Map;

public final class LivePopProductPrefetchLookup
{
	public static final int DEFAULT_VALUE = 0;

	/**
	 * 获取预请求结果
	 */
	public static Deferred findPrefetch(long roomId)
	{
		Map<Long, Deferred<BaseResponse<PopProductResp>>> map = PopProductPrefetchCache.prefetchMap;

		Deferred<BaseResponse<PopProductResp>> prefetch = map.get(roomId);
		if (prefetch != null) {
			return prefetch;
        }
		// Across all observers, keep the most recently created entry for this room
		Iterator iterator = LiveRoomFragmentObserver.observers.iterator();
		LivePopProductPrefetchEntry entry = null;
		while (iterator.hasNext())
		{
			LiveRoomFragmentObserver observer = (LiveRoomFragmentObserver) iterator.next();
			Map<Long, LivePopProductPrefetchEntry> cache = observer.itemsById;
			for (Map.Entry<Long, LivePopProductPrefetchEntry> entry1 : cache.entrySet())
            {
				long longValue = entry1.getKey().longValue();
				if (longValue != roomId) {
					continue;
                }
				if (entry == null)
				{
					entry = entry1.getValue();
				}
				else
				{
					// Strictly greater, so on equal createdAt the first match seen is kept:
					// entries created at 5, 9 and 9 keep the first 9.
					if (entry1.getValue().createdAt > entry.createdAt)
					{
						entry = entry1.getValue();
                    }
                }
            }
		}
		// The newest entry wins even when its deferred is null, in which case null is returned
		// although an older entry may hold one.
		if (entry != null)
		{
			prefetch = entry.deferred;
			if (prefetch != null) {
				return prefetch;
			}
		}
		return null;
	}
}
