/*
 * Disposable handle for one callback registered in the container assem's interceptors list:
 * dispose removes it, and isDisposed reports whether it is gone.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopContainerVerticalAssem;

import java.util.List;

public final class ContainerListenerDisposable implements _03s5 {
   public final MixShopContainerVerticalAssem assem;
   public final MixSearchDataCallback callback;

   public ContainerListenerDisposable(MixShopContainerVerticalAssem assem, MixSearchDataCallback callback) {
      super();
      this.assem = assem;
      this.callback = callback;
   }

   @Override
   public final void dispose() {
      ((List)this.assem.interceptors.getValue()).remove(this.callback);
   }

   @Override
   public final boolean isDisposed() {
      // List.remove drops only the first match, so a callback that was added twice still reads as
      // not disposed after one dispose call.
      return ((List)this.assem.interceptors.getValue()).contains(this.callback) ^ true;
   }
}
