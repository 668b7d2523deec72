package app.ui;

import java.util.List;

public final class FetcherChannels {
	/**
	 * The fetcherNames list ends with these same four channels, in the same order.
	 */
	public static final List<String> channelOrder =
			ListUtils16.toList(new String[]{"memory", "gecko", "builtin", "cdn"});
	public static final List<String> fetcherNames =
			ListUtils16.toFetcherList(new String[]{
					"MinisH5ResourceFetcher",
					"MinisVideoResourceFetcher",
					"pia",
					"memory",
					"gecko",
					"builtin",
					"cdn"});
}
