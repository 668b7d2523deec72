/*
 * Drives the privilege detail page from tab selection. Selecting a tab stores its tag as the
 * package id and rebuilds the display items for that package through the view model. It then
 * refreshes the button text, title, offer label, templates and segment duration, and sends a
 * price-change event. Unselecting a tab saves the body list's scroll state under the tab's key and
 * hides the tab's indicator views. Every tab tag is cast to String.
 */
package app.ui;

import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import webcast.api.sub.GetSubPrivilegeDetailResponse;
import webcast.api.sub.OfferInfo;
import webcast.api.sub.TemplateInfo;

public final class PrivilegePageCallback implements SelectionCallback {
    public final SubscriptionPrivilegeDetailFragment fragment;
    public PrivilegePageCallback(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment) {
        this.fragment = subscriptionPrivilegeDetailFragment;
    }
    @Override // X.SelectionCallback
    public final void onReset() {
    }

    @Override // X.SelectionCallback
    public final void onSelected(TabLayoutItem tabLayoutItem) {
        MutableLiveData mutableLiveData;
        // The selected index is pushed only while the fragment is not loading. The loading value
        // is unboxed, so it must hold a non-null Boolean.
        if (!((Boolean) this.fragment.loading.getValue()).booleanValue()) {
            PrivilegeDetailViewModel viewModel = this.fragment.getViewModel();
            if (viewModel != null && (mutableLiveData = viewModel.selectedIndex) != null) {
                mutableLiveData.setValue(tabLayoutItem.position);
            }
        }
        SubscriptionPrivilegeDetailFragment fragment = this.fragment;
        // Unlike the index update above, everything from here on also runs while loading.
        fragment.packageId = (String) tabLayoutItem.tag;
        PrivilegeDetailViewModel viewModel2 = fragment.getViewModel();
        if (viewModel2 != null) {
            String packageId = (String) tabLayoutItem.tag;
            GetSubPrivilegeDetailResponse.Data data = viewModel2.getDetailData();
            viewModel2.selectedPackageId.setValue(packageId);
            // The display items become null when no detail data is loaded yet. Otherwise the view
            // model's item builder makes them from the package id, display config and detail data,
            // and that builder LiveData must already hold a value.
            viewModel2.displayItems.setValue(data != null ? ((PrivilegeItemBuilder) viewModel2.itemBuilder.getValue()).buildItems(packageId, viewModel2.displayConfig, data) : null);
        }
        SubscriptionPrivilegeDetailFragment fragment2 = this.fragment;
        ActionButton textView;
        // POPUP style uses the popup button; every other style uses the page button.
        if (fragment2.pageStyle == PageDisplayMode.POPUP) {
            textView = fragment2.popupButton;
        } else {
            textView = fragment2.pageButton;
        }
        if (textView != null) {
            textView.setText(fragment2.getDiscountButtonText());
        }
        fragment2.updatePrivilegeTitle();
        PrivilegeDetailViewModel viewModel3 = this.fragment.getViewModel();
        List templateList2 = null;
        TemplateInfo templateInfo;
        OfferInfo offerInfo;
        // templateInfo is null when the view model is missing or has no template with an offer.
        // offerInfo then follows it, so applyOfferLabel may receive null.
        if (viewModel3 == null || (templateInfo = viewModel3.findTemplateWithOffer()) == null) {
            templateInfo = null;
        }
        if (templateInfo != null) {
            offerInfo = templateInfo.offerInfo;
        } else {
            offerInfo = null;
        }
        OfferDiscountHelper.applyOfferLabel(offerInfo);
        PrivilegeDetailViewModel viewModel4 = this.fragment.getViewModel();
        if (viewModel4 != null) {
            templateList2 = viewModel4.getTemplateList();
        }
        // The template list is null when the view model is missing, and it is passed on as is.
        OfferDiscountHelper.applyTemplates(templateList2);
        SubscriptionPrivilegeDetailFragment fragment3 = this.fragment;
        fragment3.updateSegmentDuration();
        // One event collects the price tip and the auto-discount parameters, so both helpers must
        // run before the single send.
        LiveEvent eventBuilder = LiveEventFactory.createEvent("livesdk_subscribe_privilege_change_price");
        fragment3.updatePriceTip(eventBuilder);
        fragment3.addAutoDiscountParams(eventBuilder);
        eventBuilder.send();
        // Shows the indicator child of the tab's custom view. Tabs without a custom view, or
        // without that child, are skipped.
        View view2 = tabLayoutItem.customView;
        View findViewById;
        if (!(view2 == null || (findViewById = view2.findViewById(R.id.png)) == null)) {
            LiveUtilsKt.show(findViewById);
        }
        this.fragment.hideEmptyHint(tabLayoutItem);
    }

    @Override // X.SelectionCallback
    public final void onUnselected(TabLayoutItem tabLayoutItem) {
        SubscriptionPrivilegeDetailFragment fragment = this.fragment;
        // The outgoing tab's tag becomes currentTabKey, and the body list's scroll state is saved
        // under it. This gives each tab its own entry in scrollStates.
        fragment.currentTabKey = (String) tabLayoutItem.tag;
        Parcelable onSaveInstanceState = fragment.bodyList.getBodyListView().getLayoutManager().onSaveInstanceState();
        fragment.scrollStates.put(fragment.currentTabKey, onSaveInstanceState);
        this.fragment.getViewModel();
        View view2 = tabLayoutItem.customView;
        View findViewById2;
        // Both indicator views of the outgoing tab are hidden, again skipping tabs without a
        // custom view.
        if (!(view2 == null || (findViewById2 = view2.findViewById(R.id.png)) == null)) {
            LiveUtilsKt.hide(findViewById2);
        }
        View view3 = tabLayoutItem.customView;
        View findViewById;
        if (!(view3 == null || (findViewById = view3.findViewById(R.id.wa9)) == null)) {
            LiveUtilsKt.hide(findViewById);
        }
    }
}
