/*
 * A flow request that also supplies its page config and fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public interface FlowStep2 extends FlowRequest {
    TitleBarConfig getPageConfig();

    Fragment getFragment();
}
