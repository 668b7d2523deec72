/*
 * Contract for a registered item: recycling, supplying a view model for a host, and reporting its
 * container class and id.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.BaseItemViewModel;

public interface PdpItemContainer {
   void recycle();

   BaseItemViewModel<? extends ViewState> getViewModel(AssemHost host);

   KClassRef2 getContainerKClass();

   void getContainerId();
}
