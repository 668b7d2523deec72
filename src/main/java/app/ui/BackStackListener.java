/*
 * Keeps the favorite video tab's child fragments in step with the root fragment's current page
 * mode on each back stack change. The mode's ordinal picks one of three branches: the first shows
 * the list again, clears any search text, lets the list fragment resume, scrolls it to the top and
 * reattaches the scroll listener; the other two detach the scroll listener and hide the list view,
 * and the second also lets the search input fragment resume. A common tail then updates search
 * focus, sets each tagged fragment's visible hint to match the mode, and refreshes the toggle
 * animation and show state.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.BackEventCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.favorites.business.video.FavoriteVideoTabRootFragment;

import kotlin.NoWhenBranchMatchedException;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
        public final FavoriteVideoTabRootFragment rootFragment;

        public BackStackListener(FavoriteVideoTabRootFragment favoriteVideoTabRootFragment) {
            this.rootFragment = favoriteVideoTabRootFragment;
        }

        /**
         * The other back stack callbacks do nothing; all work happens in onBackStackChanged.
         */
        @Override
        public final void onBackStackChangeCancelled() {
        }

        @Override
        public final void onBackStackChangeCommitted(Fragment fragment, boolean z) {
        }

        @Override
        public final void onBackStackChangeProgressed(BackEventCompat backEventCompat) {
        }

        @Override
        public final void onBackStackChangeStarted(Fragment fragment, boolean z) {
        }

        @Override
        public final void onBackStackChanged() {
            // Any ordinal above 2 throws NoWhenBranchMatchedException, so a new page mode needs
            // its own branch here.
            int ordinal = this.rootFragment.getCurrentTab().ordinal();
            if (ordinal == 0) {
                // Back on the list: clear the search text and show the list again
                FavoriteVideoTabRootFragment favoriteVideoTabRootFragment = this.rootFragment;
                EditText editText = favoriteVideoTabRootFragment.searchEditText;
                if (editText != null) {
                    // The text is read through EditTextProxy with a CallToken rather than directly
                    // from the EditText.
                    CharSequence searchText = EditTextProxy.getText(editText, new CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOypdZDc1SYJh7FSwtQaJ5OuoLljF4g5HQ2LdpTNkqjr60Yj3qWMNNfUm2yxSpbMLdHABFv8", null));
                    // setText("") runs only when the text is non-null and non-empty, so an already
                    // empty field is left alone.
                    if (searchText != null && searchText.length() != 0) {
                        TextView textView = favoriteVideoTabRootFragment.searchEditText;
                        if (textView != null) {
                            textView.setText("");
                        }
                    }
                }
                // Child fragments are looked up by tag each time, so a fragment that was never
                // added is simply skipped.
                Fragment listFragment = this.rootFragment.getChildFragmentManager().findFragmentByTag("favorite_video_tab_list");
                if (listFragment != null) {
                    FavoriteVideoTabRootFragment favoriteVideoTabRootFragment2 = this.rootFragment;
                    View view = listFragment.getView();
                    if (view != null) {
                        // Visibility 0 is View.VISIBLE; the other branches set 8, View.GONE, on
                        // the same list view.
                        ViewUtils.setVisibility(0, view);
                    }
                    FragmentTransaction transaction = favoriteVideoTabRootFragment2.getChildFragmentManager().beginTransaction();
                    // Allows the list fragment to move up to RESUMED again once it is shown.
                    transaction.setMaxLifecycle(listFragment, Lifecycle.State.RESUMED);
                    transaction.LJIIJ();
                    HeaderView headerView = favoriteVideoTabRootFragment2.getScrollContainer();
                    // Jumps to the top only when there is no header container or its header is not
                    // collapsed; with a collapsed header the list keeps its position.
                    if (headerView == null || !headerView.isHeaderCollapsed()) {
                        View scrollableView = favoriteVideoTabRootFragment2.getContentView();
                        if (scrollableView instanceof RecyclerView) {
                            RecyclerView recyclerView = (RecyclerView) scrollableView;
                            // Only a RecyclerView content view is scrolled; any other view type,
                            // or null, skips the jump.
                            recyclerView.scrollToPosition(0);
                        }
                    }
                }
                // The flag is cleared before attachScrollListener runs, so the attach always
                // starts from the detached state.
                this.rootFragment.scrollListenerAttached = false;
                this.rootFragment.attachScrollListener();
                // updateShowState runs here for this branch; the tail skips it for LIST so that it
                // runs only once per change.
                this.rootFragment.updateShowState();
            } else if (ordinal == 1) {
                // Detaching first stops list scroll handling while the list view is hidden.
                this.rootFragment.detachScrollListener();
                Fragment listFragment = this.rootFragment.getChildFragmentManager().findFragmentByTag("favorite_video_tab_list");
                if (listFragment != null) {
                    View view = listFragment.getView();
                    if (view != null) {
                        ViewUtils.setVisibility(8, view);
                    }
                }
                Fragment searchInputFragment = this.rootFragment.getChildFragmentManager().findFragmentByTag("favorite_video_tab_search_input");
                if (searchInputFragment != null) {
                    // Only this branch raises the search input fragment's lifecycle cap; the third
                    // branch leaves fragment lifecycles unchanged.
                    FragmentTransaction transaction = this.rootFragment.getChildFragmentManager().beginTransaction();
                    transaction.setMaxLifecycle(searchInputFragment, Lifecycle.State.RESUMED);
                    transaction.LJIIJ();
                }
            } else if (ordinal == 2) {
                // The third branch only detaches the scroll listener and hides the list; the
                // search result fragment's visibility is handled by the tail.
                this.rootFragment.detachScrollListener();
                Fragment listFragment = this.rootFragment.getChildFragmentManager().findFragmentByTag("favorite_video_tab_list");
                if (listFragment != null) {
                    View view = listFragment.getView();
                    if (view != null) {
                        ViewUtils.setVisibility(8, view);
                    }
                }
            } else {
                throw new NoWhenBranchMatchedException();
            }
            // The tail runs after every branch that does not throw.
            this.rootFragment.updateSearchInputFocus();
            FavoriteVideoTabRootFragment favoriteVideoTabRootFragment6 = this.rootFragment;
            Fragment listFragment = favoriteVideoTabRootFragment6.getChildFragmentManager().findFragmentByTag("favorite_video_tab_list");
            if (listFragment != null) {
                // Each fragment's visible hint is true only when the current mode matches its own
                // PageMode, so at most one of the three is marked visible.
                listFragment.setUserVisibleHint(favoriteVideoTabRootFragment6.getCurrentTab() == PageMode.LIST);
            }
            Fragment searchInputFragment = favoriteVideoTabRootFragment6.getChildFragmentManager().findFragmentByTag("favorite_video_tab_search_input");
            if (searchInputFragment != null) {
                searchInputFragment.setUserVisibleHint(favoriteVideoTabRootFragment6.getCurrentTab() == PageMode.SEARCH_INPUT);
            }
            Fragment searchResultFragment = favoriteVideoTabRootFragment6.getChildFragmentManager().findFragmentByTag("favorite_video_tab_search_result");
            if (searchResultFragment != null) {
                searchResultFragment.setUserVisibleHint(favoriteVideoTabRootFragment6.getCurrentTab() == PageMode.SEARCH_RESULT);
            }
            this.rootFragment.updateSearchToggleAnimation();
            // LIST already called updateShowState in the first branch.
            if (this.rootFragment.getCurrentTab() != PageMode.LIST) {
                this.rootFragment.updateShowState();
            }
        }
    }
