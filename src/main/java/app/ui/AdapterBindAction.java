/*
 * Captures an adapter, a view holder, page info and a position so that a later execute() call can
 * ask the adapter to try playing that view.
 */
package app.ui;

import android.view.View;

public final class AdapterBindAction implements Executable {
   public final AbstractFeedAdapter adapter;
   public final ElementHolder<View> holder;
   public final PageInfo4 pageInfo;
   public final int position;

   public AdapterBindAction(AbstractFeedAdapter adapter, ElementHolder<View> holder, PageInfo4 pageInfo, int position) {
      this.adapter = adapter;
      this.holder = holder;
      this.pageInfo = pageInfo;
      this.position = position;
   }

   @Override
   public final void execute() {
      // holder.element is read when execute runs, not when the action is built, so it sees
      // whatever view the holder holds by then.
      this.adapter.tryPlayOnGetView(this.holder.element, this.pageInfo, this.position);
   }
}
