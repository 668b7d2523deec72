/*
 * Finds the view and the FragmentManager that UI content should attach to, with the strategy
 * switched by BoolConfig6308. resolveContentView first tries the nearest SceneHost5 ancestor's
 * R.id.wnr view, but only when the flag is on and the fragment's activity counts as SAF-enabled.
 * It then falls back to R.id.wfv in the host activity's decor view. The two manager resolvers
 * prefer a manager derived from the view or fragment when the flag is on, and otherwise, or when
 * that yields null, use the host activity's support manager. Missing inputs along any path produce
 * null.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 根据 BoolConfig 切换 View / FragmentManager 的解析方式
 */
public final class FragmentViewResolver {
    public static final int DEFAULT_MODE = 0;

    /**
     * 解析 contentView
     *
     * 开启 BoolConfig 且 Activity 启用 SAF：优先取 SceneHost5 视图中的 R.id.wnr
     * 否则取 decorView 中的 R.id.wfv
     */
    public static View resolveContentView(Fragment fragment) {
        View result = null;
        if (BoolConfig6308.isEnabled()) {
            if (fragment != null) {
                Context context;
                Activity activity = null;
                context = fragment.getContext();
                if (context != null) {
                    activity = SAFExtensionKt.getActivityFromContext(context);
                }

                // When SafConfig is on, any SafActivity qualifies; otherwise it must also report
                // getEnableSAF() true. A null activity never qualifies, since instanceof is false
                // for null.
                boolean isActivitySAFEnabled = SafConfig.isSafEnabled()
                    ? activity instanceof SafActivity
                    : activity instanceof SafActivity && ((SafActivity) activity).getEnableSAF();

                if (isActivitySAFEnabled) {
                    Fragment ancestor = fragment;
                    // Walks from the fragment itself up through parent fragments and stops at the
                    // first SceneHost5. A host that is not a Fragment, has no view, or lacks
                    // R.id.wnr leaves result null.
                    do {
                        if (ancestor instanceof SceneHost5) {
                            SceneHost5 host = (SceneHost5) ancestor;
                            View anchor = host instanceof Fragment ? ((Fragment) host).getView() : null;
                            result = anchor == null ? null : anchor.findViewById(R.id.wnr);
                            break;
                        }
                        ancestor = ancestor.getParentFragment();
                    } while (ancestor != null);
                }

                // Reached both when the activity is not SAF-enabled and when the scene-host lookup
                // found nothing.
                if (result == null) {
                    Activity hostActivity = fragment.getActivity();
                    Window panel = hostActivity == null ? null : hostActivity.getWindow();
                    View decor = panel == null ? null : panel.getDecorView();
                    result = decor == null ? null : decor.findViewById(R.id.wfv);
                }
            }
        } else if (fragment != null) {
            // With the flag off, only the decor view is searched, so R.id.wnr is never used.
            Activity hostActivity = fragment.getActivity();
            Window panel = hostActivity == null ? null : hostActivity.getWindow();
            View decor = panel == null ? null : panel.getDecorView();
            result = decor == null ? null : decor.findViewById(R.id.wfv);
        }
        return result;
    }

    /**
     * 解析 FragmentManager
     *
     * 开启 BoolConfig：优先使用 view 所属的 FragmentManager
     * 否则使用 hostActivity 的 SupportFragmentManager
     */
    public static FragmentManager resolveFragmentManager(View view, HostActivity hostActivity) {
        if (view != null) {
            FragmentManager manager;
            if (BoolConfig6308.isEnabled()) {
                // The view's own child manager wins when non-null; failing that, a null
                // hostActivity ends the search with null.
                manager = SAFExtensionKt.getChildFragmentManagerForView(view);
                if (manager != null) return manager;
                if (hostActivity == null) return null;
                manager = hostActivity.getSupportFragmentManager();
            } else {
                if (hostActivity == null) return null;
                manager = hostActivity.getSupportFragmentManager();
            }

            // A null activity manager falls through to the fallback, which asks the same activity
            // again.
            if (manager != null) return manager;
        }
        /**
         * 兜底：使用 hostActivity 的 SupportFragmentManager
         */
        FragmentManager fallback = hostActivity == null ? null : hostActivity.getSupportFragmentManager();
        // Reached directly when view is null; with a null hostActivity too, the result is null.
        return fallback;
    }

    /**
     * 解析子级 FragmentManager
     *
     * 开启 BoolConfig 且模式匹配时：
     * 1）向上查找 TuxSheet，使用其 childFragmentManager
     * 2）找不到则依次降级到 fragment 所属的 FragmentManager 和 hostActivity
     */
    public static FragmentManager resolveChildFragmentManager(Fragment fragment, HostActivity hostActivity) {
        if (fragment != null) {
            FragmentManager manager;
            if (BoolConfig6308.isEnabled()) {
                // The TuxSheet search runs only when SafFmIssueFix.mode equals TARGET_MODE. The
                // first TuxSheet found, which may be the fragment itself, ends the walk. If its
                // child manager is null, the search continues with getChildFragmentManagerOf.
                if (((Number) SafFmIssueFix.mode.getValue()).intValue() == SafFmIssueFix.TARGET_MODE) {
                    Fragment ancestor = fragment;
                    do {
                        if (ancestor instanceof TuxSheet) {
                            FragmentManager direct = ancestor.getChildFragmentManager();
                            if (direct != null) return direct;
                            break;
                        }
                        ancestor = ancestor.getParentFragment();
                    } while (ancestor != null);
                }

                // Used when no TuxSheet applied; a null result moves on to the host activity.
                manager = SAFExtensionKt.getChildFragmentManagerOf(fragment);
                if (manager != null) return manager;
                if (hostActivity == null) return null;
                manager = hostActivity.getSupportFragmentManager();
            } else {
                if (hostActivity == null) return null;
                manager = hostActivity.getSupportFragmentManager();
            }

            if (manager != null) return manager;
        }

        FragmentManager fallback = hostActivity == null ? null : hostActivity.getSupportFragmentManager();
        // Reached when fragment is null or the activity manager was null; a null hostActivity
        // gives null.
        return fallback;
    }

}
