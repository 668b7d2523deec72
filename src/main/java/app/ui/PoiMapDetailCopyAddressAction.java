/*
 * Click handler that copies a POI address from a horizontal map-detail card. invoke passes the
 * clicked view to ViewInteractionHelper first. It then shows a success toast when the context
 * leads to an Activity, copies the PoiService-formatted address to the clipboard, and logs a
 * map-mode marker built from the assem's page and filter view models and its card data. From the
 * toast onward, every step runs inside catch-all blocks whose Result2 values are dropped, so
 * failures there do not reach the caller.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.bpea.basics.CertProviderManagerKt;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.poi.detail.cells.PoiCardCellData;
import com.ss.android.ugc.aweme.poi.mapdetail.horizontal.PoiMapDetailHorizontalCardReusedAssem;
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiMapDetailResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PoiMapDetailCopyAddressAction extends LambdaBase implements Function1{

    @Override
    public final Object invoke(Object p1) {
        View view = (View) p1;
        String pnsPageId = TuxSheet._pnsPageId;
        // This runs outside the try block, so an exception here reaches the caller and skips the
        // toast, the copy and the logging.
        ViewInteractionHelper.handle(view, ViewInteraction.INSTANCE);
        PoiMapDetailHorizontalCardReusedAssem assem = this.assembly;
        Context context = this.context;
        String address = this.address;
        String addressInfo = this.addressInfo;
        try {
            // Calling getClass dereferences assem, so a null assembly throws at once and is caught
            // by the outer handler before anything is shown.
            assem.getClass();
            Activity activity = ContextUtils.findActivity(context);
            // Without an Activity no toast is shown, but the copy and the logging still run.
            if (activity != null) {
                ToastBuilder6 buildTTD = new ToastBuilder6(activity);
                buildTTD.setIcon(com.ss.android.ugc.tiktok.lite.R.raw.icon_tick_fill_small);
                buildTTD.setTextColor(ResourceHelper4.getColor(com.ss.android.ugc.tiktok.lite.R.color.cr));
                buildTTD.setText(com.ss.android.ugc.tiktok.lite.R.string.fg2);
                // The toast is shown before the copy is attempted, so it appears even when the
                // copy below fails.
                buildTTD.show();
            }
            // The inner try isolates the clipboard step: if getting the service, formatting or
            // copying throws, the failure is absorbed and logging still proceeds.
            try {
                PoiServiceHolder.INSTANCE.getClass();
                PoiService poiService = PoiServiceHolder.getService();
                // The copied text is whatever PoiService.formatAddress returns for address and
                // addressInfo.
                ClipboardHelper2.copyToClipboard("copy_address", poiService.formatAddress(address, addressInfo), context, CertProviderManagerKt.findCert("bpea-571", 1476399106));
                Result2.constructor_impl(Unit.INSTANCE);
            } catch (Throwable e) {
                // The failed Result2 is not kept, so success and failure both continue to the
                // logging below.
                Result2.constructor_impl(new ResultFailure(e));
            }
            // Each logged value is null-guarded: a missing category status, detail response or
            // card data gives null instead of an exception.
            MapDetailCategoryStatus categoryStatus = assem.getPageVM10().getCategoryStatus();
            String localServiceKeyCategory = categoryStatus != null ? categoryStatus.getLocalServiceKeyCategory() : null;
            PoiMapDetailResponse details = assem.getPageVM10().detailResponseState.response;
            Integer userCityStatus = details != null ? details.getUserCityStatus() : null;
            String value = assem.getFilterVM3().getFilterValue();
            // getPoiCardCellData is called again for each of the three fields, and each result is
            // null-checked on its own.
            PoiCardCellData cardData = assem.getPoiCardCellData();
            String poiIdStr = cardData != null ? cardData.poiId : null;
            PoiCardCellData cardData2 = assem.getPoiCardCellData();
            String collectInfo = cardData2 != null ? cardData2.collectInfo : null;
            PoiCardCellData cardData3 = assem.getPoiCardCellData();
            String keyCat = cardData3 != null ? cardData3.keyCategory : null;
            Fragment frag = LibraryLoader.getFragment(assem);
            // With no fragment found, the ability scope is logged as null.
            AbilityScope abilityScope = frag != null ? AbilityScopeHelper.resolveAbility(frag, null) : null;
            PageFinder pageFinder = PageFinder.via(assem.requestClient);
            // Logging runs whatever the copy outcome was, and an exception thrown here is
            // swallowed by the outer catch.
            MapAnalyticsLogger.logMapModeMarker(localServiceKeyCategory, userCityStatus, value, poiIdStr, collectInfo, keyCat, abilityScope, pageFinder);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e2) {
            Result2.constructor_impl(new ResultFailure(e2));
        }
        // Unit is returned in every case, unless the view interaction call above has thrown.
        return Unit.INSTANCE;
    }
    /**
     * All four are fixed at construction, so repeated clicks copy and log the same address.
     */
    public final PoiMapDetailHorizontalCardReusedAssem assembly;
    public final String addressInfo;
    public final Context context;
    public final String address;

    public PoiMapDetailCopyAddressAction(PoiMapDetailHorizontalCardReusedAssem assembly, Context context,
                                         String address, String addressInfo) {
        super(1);
        this.assembly = assembly;
        this.context = context;
        this.address = address;
        this.addressInfo = addressInfo;
    }

}
