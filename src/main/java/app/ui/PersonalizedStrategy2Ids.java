/*
 * A zero-argument lambda that returns the platformId of each share platform whose
 * personalizeSortStrategy is 2. The ids keep the order in which
 * ShareChannelOrderUtil.getSortedChannelIds lists the platforms.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.SharePlatform;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PersonalizedStrategy2Ids extends LambdaBase implements Function0 {

	@Override
	public final Object invoke() {

		List platforms = ShareChannelOrderUtil.getSortedChannelIds();

		ArrayList filtered = new ArrayList();
		for (Object obj : platforms) {
			SharePlatform platform = ((SharePlatform) obj);
			// Only an exact strategy value of 2 is kept; platforms with 1 or any other value are
			// dropped.
			boolean predicate = (platform.personalizeSortStrategy == 2);
			if (predicate) {
				filtered.add(obj);
			}
		}

		// The second pass maps each kept platform to its platformId, and an empty filter result
		// gives an empty list.
		ArrayList result = new ArrayList(CollectionUtils2.capacityFor(filtered, 10));
		for (Object obj : filtered) {
			result.add(((SharePlatform) obj).platformId);
		}

		return result;
	}

	public PersonalizedStrategy2Ids() {
		super(0);
	}

}
