/*
 * Supplies a fragment, its context and a string identifier for a SearchDynamicLiveAssem. The
 * fragment is the assem's owner fragment, looked up again on every call. The identifier takes a
 * SAF index, computed from the nearest scene-hosting ancestor fragment and the assem's host key,
 * and builds a name of the form SearchFragment_ followed by that index.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.livetab.assem.SearchDynamicLiveAssem;

public final class DynamicLiveFragmentProvider implements FragmentProvider {
    public final SearchDynamicLiveAssem<Object> assem;


    public DynamicLiveFragmentProvider(SearchDynamicLiveAssem<Object> assem) {
        super();
        this.assem = assem;
    }

    @Override
    public final Context getContext() {
        Fragment fragment = getFragment();
        // Returns null when the assem has no owner fragment.
        return fragment != null ? fragment.getContext() : null;
    }

    @Override
    public final String getIdentifier() {
        SAFHelper sAFHelper = SAFHelper.INSTANCE;
        Fragment ownerFragment = FragmentUtils.getOwnerFragment(this.assem);
        SceneHost neoScene;
        findScene:
        {
            if (ownerFragment != null) {
                Context context = ownerFragment.getContext();
                Activity activity;
                if (context != null) {
                    activity = SAFExtensionKt.getActivityFromContext(context);
                } else {
                    activity = null;
                }
                // When the global SAF config is on, any SafActivity qualifies. When it is off, the
                // activity must also report SAF as enabled.
                if (SafConfig.isEnabled() ? activity instanceof SafActivity
                        : activity instanceof SafActivity && ((SafActivity) activity).getEnableSAF()) {
                    // walk up to the nearest scene-hosting fragment
                    do {
                        // Walks from the owner fragment up through its parents and stops at the
                        // first SceneHost. If none is found, the loop ends and control falls
                        // through to the null assignment.
                        if (ownerFragment instanceof SceneHost) {
                            neoScene = (SceneHost) ownerFragment;
                            break findScene;
                        }
                        ownerFragment = ownerFragment.getParentFragment();
                    } while (ownerFragment != null);
                }
            }
            // Reached when there is no owner fragment, when the activity does not qualify, or when
            // no ancestor is a SceneHost.
            neoScene = null;
        }
        HostHolder hostHolder = (HostHolder) this.assem.lazyHost.getValue();
        // A null holder gives a null host key for the index lookup.
        SearchHostKey host = hostHolder != null ? hostHolder.host : null;
        sAFHelper.getClass();
        Integer safIndex = SAFHelper.getSafIndex(neoScene, host);
        StringBuilder bld = StringBuilderUtils.newBuilder();
        bld.append("SearchFragment");
        bld.append('_');
        // A null index is appended as the text null, giving SearchFragment_null.
        bld.append( safIndex );
        return StringBuilderUtils.buildString((StringBuilder)bld);
    }

    @Override
    public final Fragment getFragment() {
        return FragmentUtils.getOwnerFragment(this.assem);
    }
}
