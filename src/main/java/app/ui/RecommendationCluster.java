/*
 * Holds a titled card of type 1 whose items come from a CardLists. It serializes by taking the
 * CubeCard bundle, nesting the lists bundle under "A" and adding the title under "B" when it is
 * non-empty.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

public final class RecommendationCluster extends CubeCard {
  private static final String KEY_USER_TITLE = "C";
  private static final String KEY_IMAGES = "E";
  private static final String KEY_TITLE = "B";
  private static final String KEY_LISTS = "A";
  public final CardLists lists;
  public final String title;
  /**
   * @param iv A builder
   */
  public RecommendationCluster(ClusterBuilder iv) {
    // card type of the recommendation cluster
    super(1);

    this.lists = new CardLists(iv.lists);
    this.title = iv.title;
  }
  @Override
  public final Bundle toBundle() {
    Bundle b = super.toBundle();

    ViewUtils2.putBundle(b, this.lists.toBundle(), KEY_LISTS);
    // TextUtils.isEmpty covers both null and "", so a missing title leaves key "B" absent rather
    // than storing an empty string.
    if (!TextUtils.isEmpty(this.title)) {
      ViewUtils2.putString(KEY_TITLE, this.title, b);
    }
    if (!TextUtils.isEmpty(null)) {
      ViewUtils2.putString(KEY_USER_TITLE, null, b);
    }
    if (!TextUtils.isEmpty(null)) {
      ViewUtils2.putString(KEY_IMAGES, null, b);
    }

    return b;
  }

}
