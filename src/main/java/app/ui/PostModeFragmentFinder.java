/*
 * Finds the post-mode detail root fragment that owns a view. It first asks the context holder for
 * its fragment. If there is none and the view's activity passes the Saf checks, it takes the
 * view's tagged fragment and climbs parent fragments to the first SceneHost. The fragment it finds
 * is returned only when it is a PostModeDetailRootFragment; otherwise the result is null.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailRootFragment;

public final class PostModeFragmentFinder {
    public static final PostModeFragmentFinder INSTANCE = new PostModeFragmentFinder();

    public static PostModeDetailRootFragment findPostModeRootFragment(View view) {
        Object fragmentObj = null;

        SafContextHolder holder = SAFExtensionKt.findSafContextHolder(view.getContext());
        if (holder != null) {
            fragmentObj = holder.getSafFragment();
        }
        // No fragment from the context holder: walk up from the view's own fragment
        if (fragmentObj == null) {
            Activity activity = SAFExtensionKt.getActivityFromContext(view.getContext());
            // When SafConfig is enabled, the fallback needs the activity to be a SafActivity; when
            // it is disabled, getEnableSAF must also be true. A null activity does not block the
            // fallback.
            boolean skipFallback = false;
            if (activity != null) {
                Activity acts = SAFExtensionKt.getActivityFromContext(view.getContext());
                if (SafConfig.isSafEnabled()) {
                    if (!(acts instanceof SafActivity)) {
                        skipFallback = true;
                    }
                } else {
                    if (!(acts instanceof SafActivity)) {
                        skipFallback = true;
                    } else {
                        SafActivity safActivity = (SafActivity) acts;
                        if (!safActivity.getEnableSAF()) {
                            skipFallback = true;
                        }
                    }
                }
            }
            if (!skipFallback) {
                Fragment fragment = ViewTagHelper.find(view);
                if (fragment != null) {
                    Context context = fragment.getContext();
                    // The fragment's own context is checked by the same rules; a null context
                    // gives a null activity, which fails both instanceof tests and leaves nothing
                    // found.
                    Activity activity2 = context != null ? SAFExtensionKt.getActivityFromContext(context) : null;
                    boolean useActivity = false;
                    if (SafConfig.isSafEnabled()) {
                        if (activity2 instanceof SafActivity) {
                            useActivity = true;
                        }
                    } else if (activity2 instanceof SafActivity) {
                        SafActivity safActivity3 = (SafActivity) activity2;
                        if (safActivity3.getEnableSAF()) {
                            useActivity = true;
                        }
                    }
                    if (useActivity) {
                        Fragment frag = fragment;
                        // Example: a tagged fragment A whose parent B is a SceneHost yields B; if
                        // no fragment up to the root is a SceneHost, fragmentObj stays null.
                        do {
                            if (frag instanceof SceneHost) {
                                fragmentObj = frag;
                                break;
                            }
                            frag = frag.getParentFragment();
                        } while (frag != null);
                    }
                }
            }
        }

        PostModeDetailRootFragment result = null;
        if (fragmentObj instanceof PostModeDetailRootFragment) {
            result = (PostModeDetailRootFragment) fragmentObj;
        }
        return result;
    }
}
