/*
 * Holder that ties a page's root FrameLayout, lifecycle owner and widget layer manager to a
 * MixShopContainerVerticalAssem.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopContainerVerticalAssem;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopSearchBizVM;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;

public final class PageBinding {
   /**
    * ProxyDataSource reaches the assem through this field on each bridge call, to save keywords
    * and to build search parameters.
    */
   public final MixShopContainerVerticalAssem assem;
   public final LifecycleOwner owner;
   public final FrameLayout layout;
   public final WidgetLayerManager widgetLayerManager;

   public PageBinding(FrameLayout layout, LinearLayout container, LifecycleOwner owner, MixShopSearchBizVM bizVM, SearchResultParam param, WidgetLayerManager widgetLayerManager, MixShopContainerVerticalAssem assem) {
      this.layout = layout;
      this.owner = owner;
      this.widgetLayerManager = widgetLayerManager;
      this.assem = assem;
   }
}
