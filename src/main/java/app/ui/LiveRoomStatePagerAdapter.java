/*
 * Fragment-based PagerAdapter that keeps no saved state: saveState returns null and restoreState
 * ignores its input. A pending FragmentTransaction3 waits in transaction and is committed at once
 * by LJIJJLI, which drops it whatever the outcome. LJJIJ tracks the primary fragment, so only one
 * page at a time has its menu and user-visible hint turned on.
 */
package app.ui;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

public abstract class LiveRoomStatePagerAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;
    /**
     * Pending work; null means there is nothing to commit.
     */
    public FragmentTransaction3 transaction;
    /**
     * The page last made primary; null before the first primary is set.
     */
    public Fragment currentPrimary;

    public LiveRoomStatePagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    // Commits the pending fragment transaction, if any.
    @Override public final void LJIJJLI(ViewGroup container) {
        if (this.transaction != null) {
            try {
                this.transaction.commitNow();
                this.fragmentManager.LJJJJL();
            } catch (IllegalStateException e) {
                ViewUtils5.logException(e);
                Logger26.error("FragmentStatePagerAdapt", e.getMessage(), e);
            } catch (NullPointerException e2) {
                ViewUtils5.logException(e2);
                Logger26.error("FragmentStatePagerAdapt", e2.getMessage(), e2);
            } finally {
                // Cleared even after a caught failure, so a failed transaction is never committed
                // a second time.
                this.transaction = null;
            }
        }
    }

    // The container needs a view id to host the fragments.
    @Override public final void LJJIJIL(ViewGroup container) {
        // -1 is View.NO_ID, so a container without an id fails here, before any fragment is added.
        if (container.getId() == -1) {
            throw new IllegalStateException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ViewPager with adapter ").append(this).append(" requires a view id")));
        }
    }

    @Override public final boolean isViewFromObject(View view, Object obj) {
        // Each page object is a Fragment, and a view belongs to it only when it is that fragment's
        // root view.
        return ((Fragment) obj).getView() == view;
    }

    @Override public final void restoreState(Parcelable parcelable, ClassLoader cl) {
    }

    @Override public final Parcelable saveState() {
        return null;
    }

    // Moves the menu visibility and the user-visible hint to the new primary fragment.
    @Override public final void LJJIJ(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Passing the current primary again does nothing, so the flags are not toggled on every
        // call.
        if (fragment != this.currentPrimary) {
            if (this.currentPrimary != null) {
                this.currentPrimary.setMenuVisibility(false);
                this.currentPrimary.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            this.currentPrimary = fragment;
        }
    }
}
