/*
 * Activity key-listener registry that can also supply its DetailPageFragment.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment;

public interface DetailPageProvider extends ActivityKeyListenerRegistry {
    DetailPageFragment getDetailPageFragment();
}
