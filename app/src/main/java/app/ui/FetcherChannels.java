/*
 * Holds two constant name lists: the channel lookup order, and the full set of fetcher names,
 * whose last four match channelOrder in the same order.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class FetcherChannels {
	public static final List<String> channelOrder =
			CollectionsKt.listOf(new String[]{"memory", "gecko", "builtin", "cdn"});
	public static final List<String> fetcherNames =
			CollectionsKt.listOf(new String[]{
					"MinisH5ResourceFetcher",
					"MinisVideoResourceFetcher",
					"pia",
					"memory",
					"gecko",
					"builtin",
					"cdn"});
}
