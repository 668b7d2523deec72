/*
 * Sorts InboxWidget objects by position, smallest first, using one shared INSTANCE that keeps no
 * state.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.widget.v2.InboxWidget;

import java.util.Comparator;

public final class InboxWidgetComparator<T> implements Comparator {
   public static final InboxWidgetComparator INSTANCE = new InboxWidgetComparator<>();

   @Override
   public final int compare(Object first, Object second) {
      // Inputs that are not InboxWidget throw ClassCastException. For example, positions 3 and 1
      // give 1, 1 and 3 give -1, and equal positions give 0, so a stable sort keeps such widgets
      // in their input order.
      InboxWidget a = (InboxWidget)first;
      InboxWidget b = (InboxWidget)second;
      if (a.getPosition() > b.getPosition()) {
         return 1;
      } else {
         return a.getPosition() < b.getPosition() ? -1 : 0;
      }
   }
}
