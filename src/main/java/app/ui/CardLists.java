package app.ui;

import android.os.Bundle;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

/**
 * Primary and secondary item lists, built once from a CardListsBuilder.
 */
public final class CardLists {
  private static final String KEY_IS_PROGRESSIVE_LOADING = "A";
  private static final String KEY_SECONDARY_LIST = "D";
  private static final String KEY_PRIMARY_LIST = "C";
  /**
   * Items of the card, stored as their bundles
   */
  public final CubeList primaryList;
  /**
   * Secondary items of the card, each stored as an empty bundle
   */
  public final CubeList secondaryList;

  /** @param ii A builder */
  public CardLists(CardListsBuilder ii) {
    this.primaryList = ii.primaryList.build();
    this.secondaryList = ii.secondaryList.build();
  }

  /** Converts the instance to a {@link Bundle} */
  public final Bundle toBundle() {
    Bundle lists = new Bundle();

    // Progressive loading is always written as false.
    lists.putBoolean(KEY_IS_PROGRESSIVE_LOADING, false);

    // An empty list leaves its key absent, so readers find no key rather than an empty list.
    if (!this.primaryList.isEmpty()) {
      ArrayList<Bundle> primaryList = new ArrayList<Bundle>();
      // Primary items keep their order, and each writes its own bundle including its type.
      for (CubeItem n : (CubeList<CubeItem>) this.primaryList) {
        primaryList.add(n.toBundle());
      }
      ViewUtils2.putBundleList(lists, KEY_PRIMARY_LIST, primaryList);
    }
    if (!this.secondaryList.isEmpty()) {
      ArrayList<Bundle> secondaryList = new ArrayList<Bundle>();
      CubeList items = this.secondaryList;
      int size = items.size();
      // Only the number of secondary items is kept; their contents are not written.
      for (int i = 0; i < size; i++) {
        // each item must be non-null; it is stored as an empty bundle
        ListProtector.get(items, i).getClass();
        secondaryList.add(new Bundle());
      }
      ViewUtils2.putBundleList(lists, KEY_SECONDARY_LIST, secondaryList);
    }

    return lists;
  }
}
