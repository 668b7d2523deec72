package app.ui;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A {@link PagerAdapter} that shows each page as a {@link Fragment} that stays
 * in the fragment manager; pages that are destroyed only have their fragment detached.
 * Fragments are found again by a tag made from the pager's view id and the item id.
 *
 * <p>The host ViewPager must have a view id.</p>
 */
public abstract class FragmentPagerAdapterBase extends PagerAdapter {

  public final FragmentManager fragmentManager;
  /**
   * Opened by the first call that needs it and committed in finishUpdate.
   */
  public FragmentTransaction3 fragmentTransaction = null;
  public Fragment currentPrimaryItem = null;
  // 1: fragments other than the primary one are held at STARTED; otherwise user visible hints are used
  public final int behavior;
  public boolean executingTransaction;

  /**
   * Return the Fragment associated with a specified position.
   */
  public abstract Fragment getItem(int position);

  /**
   * Return an identifier for the item at the given position.
   *
   * <p>The default implementation returns the given position.</p>
   *
   * @param position Position within this adapter
   * @return Identifier for the item at position
   */
  public long getItemId(int position) {
    return position;
  }

  /**
   * Not usable: always throws.
   */
  public FragmentPagerAdapterBase() {
    throw null;
  }

  /**
   * Constructor for {@link FragmentPagerAdapterBase}.
   *
   * @param fm the {@link FragmentManager} that will interact with this adapter
   * @param behavior 1 holds fragments other than the primary one at STARTED;
   * any other value sets user visible hints instead.
   */
  public FragmentPagerAdapterBase(FragmentManager fm, int behavior) {
    fragmentManager = fm;
    this.behavior = behavior;
  }

  @Override
  public void startUpdate(ViewGroup container) {
    if (container.getId() == View.NO_ID) {
      throw new IllegalStateException(StringBuilderUtils.release(StringBuilderUtils.obtain()
          .append("ViewPager with adapter ").append(this).append(" requires a view id")));
    }
  }

  @Override
  public Object LJJII(int position, ViewGroup container) {
    if (fragmentTransaction == null) {
      fragmentTransaction = fragmentManager.beginTransaction();
    }

    // The tag uses the item id, not the position. A fragment therefore stays with its item when
    // ids stay fixed while positions shift.
    final long itemId = getItemId(position);

    // Do we already have this fragment?
    int id = container.getId();
    // The tag takes the form "android:switcher:<view id>:<item id>", so id 7 and item 3 give
    // "android:switcher:7:3". The add below builds the same string.
    String name = StringBuilderUtils.release(StringBuilderUtils.obtain()
        .append("android:switcher:").append(id).append(":").append(itemId));
    Fragment fragment = fragmentManager.findFragmentByTag(name);
    if (fragment != null) {
      // A fragment detached earlier is reattached instead of recreated, so its instance is kept.
      fragmentTransaction.attach(fragment);
    } else {
      fragment = getItem(position);
      fragmentTransaction.add(container.getId(), fragment,
          StringBuilderUtils.release(StringBuilderUtils.obtain()
              .append("android:switcher:").append(container.getId()).append(":").append(itemId)));
    }
    // The current primary fragment is left alone. Every other page gets the non-primary menu and
    // lifecycle settings.
    if (fragment != currentPrimaryItem) {
      fragment.setMenuVisibility(false);
      if (behavior == 1) {
        fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
      } else {
        fragment.setUserVisibleHint(false);
      }
    }

    return fragment;
  }

  @Override
  public void destroyItem(ViewGroup container, int position,  Object object) {
    Fragment fragment = (Fragment) object;
    if (fragmentTransaction == null) {
      fragmentTransaction = fragmentManager.beginTransaction();
    }
    // Detaching keeps the fragment in the manager under its tag, so the lookup above finds it
    // again.
    fragmentTransaction.detach(fragment);
    if (fragment.equals(currentPrimaryItem)) {
      currentPrimaryItem = null;
    }

  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    Fragment fragment = (Fragment)object;
    // Only a change of primary page touches menus or lifecycle.
    if (fragment != currentPrimaryItem) {
      if (currentPrimaryItem != null) {
        currentPrimaryItem.setMenuVisibility(false);
        if (behavior == 1) {
          if (fragmentTransaction == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
          }
          fragmentTransaction.setMaxLifecycle(currentPrimaryItem, Lifecycle.State.STARTED);
        } else {
          currentPrimaryItem.setUserVisibleHint(false);
        }
      }
      fragment.setMenuVisibility(true);
      if (behavior == 1) {
        if (fragmentTransaction == null) {
          fragmentTransaction = fragmentManager.beginTransaction();
        }
        fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
      } else {
        fragment.setUserVisibleHint(true);
      }
      currentPrimaryItem = fragment;
    }
  }

  @Override
  public void finishUpdate(ViewGroup container) {
    if (fragmentTransaction != null) {
      // A call made while a commit is running skips committing. The transaction is cleared in both
      // cases.
      if (!executingTransaction) {
        try {
          executingTransaction = true;
          fragmentTransaction.commitNowAllowingStateLoss();
        } finally {
          executingTransaction = false;
        }
      }
      fragmentTransaction = null;
    }
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return ((Fragment) object).getView() == view;
  }

  @Override
  public Parcelable saveState() {
    // No adapter state is kept. The fragments stay in the manager under their tags.
    return null;
  }

  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {
  }
}
