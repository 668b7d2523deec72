/*
 * Singleton comparator that casts both arguments to CKEDraftInfo and orders them by update time in
 * reverse.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

import java.util.Comparator;

/**
 * Orders drafts by update time, newest first.
 */
public final class DraftUpdateTimeComparator2<T> implements Comparator {
   public static final DraftUpdateTimeComparator2 INSTANCE = new DraftUpdateTimeComparator2<>();

   @Override
   public final int compare(Object first, Object second) {
      CKEDraftInfo firstInfo = (CKEDraftInfo) first;
      // Comparing the second item against the first reverses the natural order. For example, with
      // update times 5 and 9, the item with 9 comes first.
      return ((CKEDraftInfo) second).getUpdateTime().compareTo(firstInfo.getUpdateTime());
   }
}
