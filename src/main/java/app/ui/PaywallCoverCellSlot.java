/*
 * Cell slot that shows a paid collection's cover image and, on each bind, reports an analytics
 * event for the purchase window. onViewCreated caches the root, title and cover views and, when a
 * feature flag is on, enlarges the cover, moves a guideline and adds a title margin. onBind loads
 * the first cover URL from the panel ability into the cached cover view. It then reports the event
 * only when the ability exposes a content state, after gathering a discount flag, category and
 * panel title. Each value is read through a fresh getPanelAbility() call, so each step has its own
 * null check.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.SeriesCategory;
import com.ss.android.ugc.aweme.model.CollectionDetailModel;
import com.ss.android.ugc.aweme.model.PurchaseOption;
import com.ss.android.ugc.aweme.model.UrlModel;
import com.ss.android.ugc.aweme.service.IPaidContentPanelAbility;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;
import java.util.List;

public final class PaywallCoverCellSlot extends BaseOverlayPresenter {
    public SmartImageView coverImage;
    public TuxTextView titleText;

    public PaywallCoverCellSlot(BaseCellSlotComponent baseCellSlotComponent) {
        super(baseCellSlotComponent);
    }

    @Override
    public final void onBind() {
        super.onBind();
        IPaidContentPanelAbility panelAbility = getPanelAbility();
        CollectionDetailModel collectionDetail;
        UrlModel collectionCover;
        List<String> urlList;
        String coverUrl;
        // Any missing link in the chain ability, detail, cover, URL list, first URL falls back to
        // "", so the image request is still built and displayed.
        if (panelAbility == null || (collectionDetail = panelAbility.getCollectionDetail()) == null
                || (collectionCover = collectionDetail.getCollectionCover()) == null
                || (urlList = collectionCover.getUrlList()) == null
                || (coverUrl = ListUtils17.firstOrNull(urlList)) == null) {
            coverUrl = "";
        }
        ImageRequestBuilder imageRequest = ImageRequestFactory4.load(coverUrl);
        // Targets the view cached by onViewCreated; onBind reads the field as it stands at bind
        // time.
        imageRequest.targetView = this.coverImage;
        ImageDisplayHelper.display(imageRequest);
        IPaidContentPanelAbility panelAbility1 = getPanelAbility();
        if (panelAbility1 != null) {
            // With no ability or no content state, onBind only shows the cover and reports
            // nothing.
            PaidContentSheetEtParams panelContentState = panelAbility1.getPanelContentState();
            if (panelContentState != null) {
                IPaidContentPanelAbility panelAbility2 = getPanelAbility();
                CollectionDetailModel collectionDetail1 = panelAbility2 != null ? panelAbility2.getCollectionDetail() : null;
                String sourceWayKey = panelContentState.sourceWay.getKey();
                // "1" when any purchase option carries a discount id
                String hasDiscount = "0";
                IPaidContentPanelAbility panelAbility3 = getPanelAbility();
                if (panelAbility3 != null) {
                    List<PurchaseOption> purchaseOptions = panelAbility3.getPurchaseOptions();
                    // Stops at the first option whose discount id is non-null; a null or empty
                    // option list leaves "0".
                    if (purchaseOptions != null && !purchaseOptions.isEmpty()) {
                        Iterator<PurchaseOption> iterator = purchaseOptions.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getDiscountId() != null) {
                                hasDiscount = "1";
                                break;
                            }
                        }
                    }
                }
                IPaidContentPanelAbility panelAbility4 = getPanelAbility();
                CollectionDetailModel collectionDetail2;
                SeriesCategory category;
                // Category stays null when either the ability or its collection detail is missing.
                if (panelAbility4 != null && (collectionDetail2 = panelAbility4.getCollectionDetail()) != null) {
                    category = collectionDetail2.getCategory();
                } else {
                    category = null;
                }
                IPaidContentPanelAbility panelAbility5 = getPanelAbility();
                String panelTitle = panelAbility5 != null ? panelAbility5.getPanelTitle() : null;
                // Passes the content state's fields through together with the computed discount
                // flag, category, panel title and the fixed final argument "full".
                CollectionEventReporter.reportEpisodePurchaseWindowShow(collectionDetail1, panelContentState.isFromAnchor, panelContentState.isFromBottomBanner, panelContentState.entryFlag, panelContentState.panelFlag, panelContentState.enterFrom, sourceWayKey, panelContentState.index, panelContentState.isAutoDisplay, panelContentState.groupId, hasDiscount, category, panelContentState.anchorInfo, panelContentState.isLimitedFree, panelContentState.isFromHotZone, panelContentState.sourceCard, panelContentState.sourceInfo, panelTitle, "full");
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.bij;
    }

    @Override
    public final void onViewCreated(View view) {
        // rootView is a base-class field, filled here before the child views are looked up.
        this.rootView = view;
        this.titleText = (TuxTextView) view.findViewById(R.id.pdk);
        this.coverImage = (SmartImageView) view.findViewById(R.id.pd9);
        // With the flag on, the guideline moves to 0.15 and the cover gets 90 by 120 and the title
        // a 12 top margin, each passed through dpToPx and rounded to an int.
        if (FeatureFlags136.useLargeCover) {
            ((ConstraintGuidelineHolder) view.findViewById(R.id.pde)).setGuidelinePercent(0.15f);
            SmartImageView smartImageView = this.coverImage;
            // Each view is null-checked on its own, so a missing cover view does not stop the
            // title margin change.
            ViewGroup.LayoutParams layoutParams = smartImageView != null ? smartImageView.getLayoutParams() : null;
            if (layoutParams != null) {
                layoutParams.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(90));
            }
            SmartImageView smartImageView2 = this.coverImage;
            ViewGroup.LayoutParams layoutParams2 = smartImageView2 != null ? smartImageView2.getLayoutParams() : null;
            if (layoutParams2 != null) {
                layoutParams2.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(120));
            }
            TuxTextView tuxTextView = this.titleText;
            ViewGroup.LayoutParams layoutParams3 = tuxTextView != null ? tuxTextView.getLayoutParams() : null;
            // Only margin-capable layout params get the top margin; any other params type is left
            // unchanged.
            if (!(layoutParams3 instanceof ViewGroup.MarginLayoutParams)) {
                layoutParams3 = null;
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams3;
            if (marginLayoutParams != null) {
                marginLayoutParams.topMargin = DimensionUtils2.roundToInt(DpConverter2.dpToPx(12));
            }
        }
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
    }
}
