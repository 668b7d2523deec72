/*
 * Builds a sheet that shows folded reviews. The string arguments, a flag, the review model and its
 * order are packed into a Bundle under fixed keys. That bundle becomes the arguments of a new
 * folded-reviews fragment, which is set as the sheet's content. The returned sheet has shared
 * listeners that do nothing on dismiss or cancel.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsFoldedReviewsSheetFragment;

public final class PoiReviewsSheetFactory {
    public static TuxSheet newReviewsSheet(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, boolean z, PoiReviewsApi.PoiReviewModel poiReviewModel, int i) {
        Bundle bundle = new Bundle();
        // String values go through a helper that writes them into the bundle under the given key.
        ViewUtils5.putString("reviews_poi_id", str, bundle);
        ViewUtils5.putString("reviews_review_id", str2, bundle);
        ViewUtils5.putString("reviews_user_id", str3, bundle);
        ViewUtils5.putString("reviews_user_name", str4, bundle);
        ViewUtils5.putString("reviews_extra_info", str5, bundle);
        ViewUtils5.putString("reviews_landing_params", str6, bundle);
        ViewUtils5.putString("reviews_operation_enter_from", str7, bundle);
        ViewUtils5.putString("reviews_log_id", str8, bundle);
        ViewUtils5.putString("reviews_from_group_id", str9, bundle);
        bundle.putBoolean("is_top", z);
        // The review model is stored as the string toJson returns, not as an object, and its
        // position goes in as a separate int.
        ViewUtils5.putString("reviews_from_review", JsonUtils17.toJson(poiReviewModel), bundle);
        bundle.putInt("reviews_from_review_order", i);
        Fragment poiReviewsFoldedReviewsSheetFragment = new PoiReviewsFoldedReviewsSheetFragment();
        poiReviewsFoldedReviewsSheetFragment.setArguments(bundle);
        // The content fragment is attached to the config's sheet before setState is called on the
        // config.
        SheetConfig7 sheetConfig = new SheetConfig7(false, 0);
        sheetConfig.sheet.contentFragment = poiReviewsFoldedReviewsSheetFragment;
        sheetConfig.setState(0);
        TuxSheet sheet = sheetConfig.sheet;
        sheet.useAltSheetLayout = false;
        // With the shared no-op listeners, dismissing or cancelling the sheet runs no extra work
        // from this factory.
        sheet.dismissListener = DialogDismissNoOp.INSTANCE;
        sheet.cancelListener = DialogCancelNoOp.INSTANCE;
        return sheet;
    }
}
