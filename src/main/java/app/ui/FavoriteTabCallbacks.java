/*
 * Carries out the favorite tab's header and list actions by calling into the root fragment.
 * hideSearchPanel and refreshHeaderPosition only forward the call. resetToList returns the tab to
 * its starting view: it hides the keyboard, calls the child fragment manager when the mode is not
 * LIST, scrolls the header container back to its origin and jumps the list's content to its first
 * item.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.favorites.business.video.FavoriteVideoTabRootFragment;

public final class FavoriteTabCallbacks implements FavoriteTabActions {
        public final FavoriteVideoTabRootFragment rootFragment;

        public FavoriteTabCallbacks(FavoriteVideoTabRootFragment favoriteVideoTabRootFragment) {
            this.rootFragment = favoriteVideoTabRootFragment;
        }

        @Override
        public final void hideSearchPanel() {
            this.rootFragment.animateHeaderCollapse();
        }

        @Override
        public final void resetToList() {
            FavoriteVideoTabRootFragment favoriteVideoTabRootFragment = this.rootFragment;
            View view = null;
            EditText searchEditText = favoriteVideoTabRootFragment.searchEditText;
            if (searchEditText != null) {
                // The keyboard is hidden only when the search field exists.
                KeyboardUtils.hideKeyboard(searchEditText);
            }
            if (favoriteVideoTabRootFragment.getCurrentTab() != PageMode.LIST) {
                // Runs only outside LIST mode, calling LJLLJ(1, null) on the child fragment
                // manager.
                favoriteVideoTabRootFragment.getChildFragmentManager().LJLLJ(1, null);
            }
            HeaderView scrollContainer = favoriteVideoTabRootFragment.getScrollContainer();
            if (scrollContainer != null) {
                // Resets the header container to its origin, 0,0, before the list itself is
                // scrolled.
                scrollContainer.scrollTo(0, 0);
            }
            Fragment listFragment = favoriteVideoTabRootFragment.getChildFragmentManager().findFragmentByTag("favorite_video_tab_list");
            // A missing fragment, or one that is not a RootViewProvider, becomes null here, so the
            // scroll step is skipped without a cast error.
            if (!(listFragment instanceof RootViewProvider)) {
                listFragment = null;
            }
            RootViewProvider rootViewProvider = (RootViewProvider) listFragment;
            if (rootViewProvider != null) {
                view = rootViewProvider.getContentView();
            }
            // instanceof is false for null, so a missing content view or one that is not a
            // RecyclerView leaves the list where it is.
            if (view instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) view;
                recyclerView.scrollToPosition(0);
            }
        }

        @Override
        public final void refreshHeaderPosition() {
            this.rootFragment.refreshHeaderPosition();
        }
    }
