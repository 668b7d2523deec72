/*
 * Orders draft infos by update time through one shared, stateless instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

import java.util.Comparator;

public final class DraftUpdateTimeComparator<T> implements Comparator {

  public static final DraftUpdateTimeComparator INSTANCE = new DraftUpdateTimeComparator<>();

  // Newest update time first.
  @Override
  public final int compare(Object a, Object b) {
    CKEDraftInfo first = (CKEDraftInfo) a;
    // Comparing b to a reverses the natural order: with times 5 and 9 the result is positive, so 9
    // sorts first; non-draft arguments throw ClassCastException.
    return ((CKEDraftInfo) b).getUpdateTime().compareTo(first.getUpdateTime());
  }
}
