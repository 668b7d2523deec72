/*
 * Keeps SAFFragmentRootScene's fully qualified class name in a constant.
 */
package app.ui;

import com.ss.android.ugc.aweme.SAFFragmentRootScene;

public final class SafFragmentNames {
    public static final String SAF_FRAGMENT_NAME = SAFFragmentRootScene.class.getName();
}
