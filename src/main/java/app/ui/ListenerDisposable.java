/*
 * Disposable handle for one callback in the assem's cellListeners list: dispose removes it, and
 * isDisposed is true once the list no longer holds it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopVerticalAssem;

import java.util.List;

public final class ListenerDisposable implements _03s5 {
   public final MixShopVerticalAssem assem;
   public final MixSearchDataCallback callback;

   public ListenerDisposable(MixShopVerticalAssem assem, MixSearchDataCallback callback) {
      super();
      this.assem = assem;
      this.callback = callback;
   }

   @Override
   public final void dispose() {
      ((List)this.assem.cellListeners.getValue()).remove(this.callback);
   }

   @Override
   public final boolean isDisposed() {
      // List.remove drops only the first occurrence, so a callback registered twice still reports
      // false after a single dispose.
      return ((List)this.assem.cellListeners.getValue()).contains(this.callback) ^ true;
   }
}
