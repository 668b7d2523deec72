/*
 * Supplies a context and a string identifier for a search video shown in an AutoPlayCardView. The
 * identifier is the prefix SearchVideoForLynx_ followed by SAFHelper's scope key, built from the
 * nearest SceneHost5 fragment above the host's root fragment and from the activity found for the
 * stored context.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;

public final class LynxSearchVideoIdentifier implements FragmentProvider3 {
    public final AutoPlayCardView host;
    public final Context context;

    public LynxSearchVideoIdentifier(AutoPlayCardView autoPlayCardView, Context context2) {
        this.host = autoPlayCardView;
        this.context = context2;
    }

    @Override
    public final Fragment getFragment() {
        // No fragment is exposed; callers get only the context passed at construction.
        return null;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final String getIdentifier() {
        StringBuilder sb = new StringBuilder();
        sb.append("SearchVideoForLynx_");
        Fragment rootFragment = this.host.getRootFragment();
        SceneHost5 sceneHost = null;
        if (rootFragment != null) {
            Context context2 = rootFragment.getContext();
            Activity activity2 = context2 != null ? SAFExtensionKt.getActivityFromContext(context2) : null;
            // Ancestors are searched only when the root fragment's activity passes the SAF check:
            // with SafConfig enabled, being a SafActivity is enough; otherwise getEnableSAF must
            // also be true. Failing that, sceneHost stays null.
            if (SafConfig.isEnabled() ? activity2 instanceof SafActivity
                    : activity2 instanceof SafActivity && ((SafActivity) activity2).getEnableSAF()) {
                do {
                    if (rootFragment instanceof SceneHost5) {
                        sceneHost = (SceneHost5) rootFragment;
                        break;
                    }
                    rootFragment = rootFragment.getParentFragment();
                } while (rootFragment != null);
            }
        }
        // The activity comes from the stored context, not from the root fragment's context.
        Activity activity = TuxDialogHelper.findActivity(this.context);
        return sb.append(SAFHelper.getScopeKey(sceneHost, activity)).toString();
    }
}
