/*
 * Property reference bound to one PoiVideoListSharedViewModel; get returns that model's config.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemListViewModel;
import com.ss.android.ugc.aweme.poi.detail.videolist.PoiVideoListSharedViewModel;

public final class PoiVideoListConfigAccessor extends PropertyReferenceBase {
   public PoiVideoListConfigAccessor(PoiVideoListSharedViewModel model) {
      super(model, PoiVideoListSharedViewModel.class, "config", "getConfig()Lcom/bytedance/ies/powerlist/page/config/PowerPageConfig;", 0);
   }

   /**
    * get casts the receiver to AssemListViewModel, so the bound model must be one or the cast
    * throws.
    */
   @Override
   public final Object get() {
      return ((AssemListViewModel)this.receiver).getConfig();
   }
}
