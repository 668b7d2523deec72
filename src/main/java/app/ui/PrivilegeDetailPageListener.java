/*
 * Tab selection listener for the privilege detail page. Selecting a tab records its position
 * unless data is loading, and makes the tab's tag the current package id. It then rebuilds the
 * view model's display items for that package and refreshes the action button text, price tip,
 * offer label and template list. Finally it logs a price-change event and shows the tab's price
 * view. Unselecting a tab saves the body list's scroll state under the tab's tag, for the list
 * observer to restore when that package comes back, and hides two views inside the tab. Tab tags
 * must be String package ids.
 */
package app.ui;

import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;
import webcast.api.pgc_sub.PGCOfferInfo;
import webcast.api.pgc_sub.PGCTemplateInfo;

public final class PrivilegeDetailPageListener implements SelectionCallback5 {
    public final SubscriptionPrivilegeDetailFragment fragment;

    public PrivilegeDetailPageListener(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment) {
        this.fragment = subscriptionPrivilegeDetailFragment;
    }

    @Override // X.SelectionCallback5
    public final void onSelected(TabLayoutItem tabItem) {
        // The position is pushed only while not loading, so a tab switch made during loading
        // leaves positionLiveData unchanged.
        if (!this.fragment.loadingData.getValue()) {
            PrivilegeDetailViewModel model = this.fragment.getModel();
            if (model != null) {
                MutableLiveData positionData = model.positionLiveData;
                if (positionData != null) {
                    positionData.setValue(tabItem.position);
                }
            }
        }
        // packageId is set first because the list observer later uses it as the key for reading
        // saved scroll state.
        this.fragment.packageId = (String) tabItem.tag;
        PrivilegeDetailViewModel selectModel = this.fragment.getModel();
        if (selectModel != null) {
            String packageId = (String) tabItem.tag;
            PGCGetSubPrivilegeDetailResponse.Data data = selectModel.getDetailData();
            // The selected id is published before the items. displayItems becomes null when no
            // detail data is loaded yet; otherwise the item builder builds the items for this
            // package.
            selectModel.selectedPackageId.setValue(packageId);
            selectModel.displayItems.setValue(data != null ? selectModel.itemBuilder.getValue().buildItems(packageId, selectModel.privilegeConfig, data) : null);
        }
        AbsPrivilegeDetailBaseFragment baseFragment = this.fragment;
        LoadingIconButton actionButton;
        // POPUP mode updates popupButton and any other mode updates pageButton. Either button may
        // be null, in which case no text is set.
        if (baseFragment.displayMode == PageDisplayMode.POPUP) {
            actionButton = baseFragment.popupButton;
        } else {
            actionButton = baseFragment.pageButton;
        }
        if (actionButton != null) {
            actionButton.setText(baseFragment.getDiscountButtonText());
        }
        baseFragment.updatePriceTip();
        PrivilegeDetailViewModel templateModel = this.fragment.getModel();
        PGCTemplateInfo templateInfo;
        PGCOfferInfo offerInfo;
        // The offer is null when there is no model or no template with an offer, and
        // applyOfferLabel receives that null.
        if (templateModel != null && (templateInfo = templateModel.findTemplateWithOffer()) != null) {
            offerInfo = templateInfo.offerInfo;
        } else {
            offerInfo = null;
        }
        PgcOfferDiscountHelper.applyOfferLabel(offerInfo);
        PrivilegeDetailViewModel listModel = this.fragment.getModel();
        PgcOfferDiscountHelper.applyTemplateList(listModel != null ? listModel.getTemplateList() : null);
        AbsPrivilegeDetailBaseFragment eventFragment = this.fragment;
        // Segment duration is updated before the event is built. Common and auto-discount
        // parameters are then added before send.
        eventFragment.updateSegmentDuration();
        EventLogBuilder builder = EventLogFactory.newEvent("livesdk_subscribe_privilege_change_price");
        eventFragment.addCommonParams(builder);
        eventFragment.addAutoDiscountParams(builder);
        builder.send();
        View view = tabItem.customView;
        // Tabs without a custom view, or without the price view in it, skip this step.
        if (view != null) {
            View priceView = view.findViewById(R.id.png);
            if (priceView != null) {
                LiveUtilsKt.setVisible(priceView);
            }
        }
        this.fragment.hideEmptyView(tabItem);
    }

    /**
     * Saves the scroll state of the tab being left and hides its price and mark views.
     */
    @Override // X.SelectionCallback5
    public final void onUnselected(TabLayoutItem tabItem) {
        SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment = this.fragment;
        // currentTabKey takes this tab's tag, so the state saved below is keyed by the same string
        // that becomes packageId when the tab is selected again.
        subscriptionPrivilegeDetailFragment.currentTabKey = (String) tabItem.tag;
        FlashListContainerView flashListContainerView = subscriptionPrivilegeDetailFragment.bodyList;
        if (flashListContainerView == null) {
            flashListContainerView = null;
        }
        RecyclerView bodyListView = flashListContainerView.getBodyListView();
        Parcelable parcelable = (bodyListView != null ? bodyListView.getLayoutManager() : null).onSaveInstanceState();
        SubscriptionPrivilegeDetailFragment stateFragment = this.fragment;
        // Saving under the tag lets each package keep its own scroll position; returning to a
        // package looks up this entry.
        stateFragment.scrollStates.put(stateFragment.currentTabKey, parcelable);
        this.fragment.getModel();
        View view = tabItem.customView;
        if (view != null) {
            // Hides the price view that onSelected made visible.
            View priceView = view.findViewById(R.id.png);
            if (priceView != null) {
                LiveUtilsKt.setGone(priceView);
            }
        }
        View view2 = tabItem.customView;
        if (view2 != null) {
            // The mark view is hidden here, and onSelected never shows it again.
            View markView = view2.findViewById(R.id.wa9);
            if (markView != null) {
                LiveUtilsKt.setGone(markView);
            }
        }
    }

    /**
     * Resetting the tab selection does nothing.
     */
    @Override // X.SelectionCallback5
    public final void onReset() {
    }
}
