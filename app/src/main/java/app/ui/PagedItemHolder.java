/*
 * Contract for a holder that exposes its PrivilegeItem list and a seekTo call taking an int.
 */
package app.ui;

import java.util.List;

public interface PagedItemHolder<T extends PrivilegeItem> {
   List<T> getItems();

   void seekTo(int progress);
}
