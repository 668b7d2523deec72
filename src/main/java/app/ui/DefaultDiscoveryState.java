/*
 * Builds a DispatcherHolder from search data. The data is either given directly or looked up
 * through SearchContextSource.getSearchData for a fragment. When the lookup returns null, a
 * default ImmutableSearchData is used instead. The fragment-only constructor passes the fragment
 * itself as the lookup's second argument, while the context constructor passes the host activity
 * found from the context.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

public final class DefaultDiscoveryState extends DispatcherHolder {

    public DefaultDiscoveryState(ImmutableSearchData immutableSearchData) {
        super(immutableSearchData);
    }

    public DefaultDiscoveryState(Context context, Fragment fragment) {
        super(withDefault(searchData(context, fragment)));
    }

    public DefaultDiscoveryState(Fragment fragment) {
        super(withDefault(searchData(fragment)));
    }

    private static ImmutableSearchData searchData(Context context, Fragment fragment) {
        // A null context skips TuxDialogHelper and passes null as the second lookup argument.
        return SearchContextSource.Companion.getSearchData(fragment, context !=
                null ? TuxDialogHelper.findHostActivity(context) : null);
    }

    private static ImmutableSearchData searchData(Fragment fragment) {
        return SearchContextSource.Companion.getSearchData(fragment,
                fragment);
    }

    /**
     * The fallback gives SearchCommonModel "discovery" as its first argument. The other models are
     * filled with nulls, empty strings, false flags and a session value of 0.
     */
    private static ImmutableSearchData withDefault(ImmutableSearchData searchData) {
        return searchData == null ? new
                ImmutableSearchData(new SearchCommonModel("discovery", null, true, true, "", "", 0, 0, false, "", "", ""), new SearchInputModel(null, null, null), new SearchVideoModel(null, null, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE), new SearchEventModel(null, "", Boolean.FALSE, ""), new SearchSessionModel(Long.valueOf(0L)), new SearchEcommerceModel(new DeepLinkEcParams(null, null, null, null, null), false, "", false, false, "", "", "", "", "", "", "", null,
                        "", null, "", null, null, false, null, null, false, null, "", null), new SingleEcommerceModel("", null, null, null, null, null)) : searchData;
    }
}
