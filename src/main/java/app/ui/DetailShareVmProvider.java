/*
 * Maps a FeedParam2 to a pair of a String and the BaseDetailShareVM subclass that goes with it.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM;

import kotlin.Pair;

public interface DetailShareVmProvider {
    Pair<String, Class<? extends BaseDetailShareVM<?, ?, ?>>> getShareVmMapping(FeedParam2 feedParam2);
}
