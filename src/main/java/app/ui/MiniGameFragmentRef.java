/*
 * A bridge method base that keeps its MiniGameFragment only through a weak reference, so it does
 * not keep the fragment from being collected.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

import java.lang.ref.WeakReference;

public final class MiniGameFragmentRef extends BridgeMethodBase {
   public final WeakReference<MiniGameFragment> fragmentRef;

   public MiniGameFragmentRef(BridgeContext context, WeakReference fragmentRef) {
      super(context);
      this.fragmentRef = fragmentRef;
   }
}
