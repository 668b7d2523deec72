/*
 * Holds process-wide beauty fetch data: a job handle and a volatile pair of fetch state and
 * category list.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.beauty.BeautyCategory;

import java.util.List;

import kotlin.Pair;

public final class BeautyDataHolder {
    public static Job fetcher;
    public static volatile Pair<? extends BeautyFetchState, ? extends List<BeautyCategory>> state = new Pair<>(BeautyFetchState.NO_FETCH, null);
}
