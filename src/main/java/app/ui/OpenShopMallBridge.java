/*
 * Bridge handler that opens the mall's middle search page for a search word. It gets the host
 * activity from the bridge context, finds the home-tab fragment, builds a page result from the btm
 * and bcm params, and launches MallSearchLauncher.openMiddleSearch with an ECMiddleEntranceData
 * built from the params. The same steps run in both branches of the ecEnabled check; the second
 * branch is wrapped in a try that reports failures.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility;
import com.ss.android.ugc.aweme.ecommerce.mall.service.searchentrance.ECMiddleEntranceData;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

public final class OpenShopMallBridge extends BridgeMethodBase {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock completionBlock, BridgeContext bridgeContext) {
        SearchWordParams searchWordParams = (SearchWordParams) model;
        // Only chooses which copy of the flow runs. The steps taken are the same either way.
        boolean ecEnabled = AppContextHolder.isEcEnabled();
        String str = "Shop";
        Unit unit = null;
        // Same flow as below, but failures are not caught here
        if (ecEnabled) {
            BridgeSdkContext advancedContext = IBridgeSdkContext;
            Activity activity = advancedContext != null ? advancedContext.getActivity() : null;
            HostActivity hostActivity = activity instanceof HostActivity ? (HostActivity) activity : null;
            // The tab name starts as "Shop" and becomes "SHOP_MALL" whenever the mall is not the
            // top tab. This name selects which fragment getTabFragment returns.
            if (!MallSessionState.isMallTopTab()) {
                str = "SHOP_MALL";
            }
            // Each lookup yields null if the step before it did. With no HostActivity the fragment
            // is null, but buildPageResult is still called with that null fragment.
            MainActivityScope mainActivityScopeFromActivity = hostActivity != null ? MainActivityScopes.fromActivity(hostActivity) : null;
            HomeTabAbility homeTabAbility = mainActivityScopeFromActivity != null ? HomeTabAbilityKt.getHomeTabAbility(mainActivityScopeFromActivity) : null;
            Fragment homeTabFragment = homeTabAbility != null ? homeTabAbility.getTabFragment(str) : null;
            MallBtmHelper mallBtmHelper = MallBtmHelper.INSTANCE;
            String btm = searchWordParams.getBtm();
            String bcm = searchWordParams.getBcm();
            mallBtmHelper.getClass();
            BtmEntity btmEntityBuildPageResult = MallBtmHelper.buildPageResult(homeTabFragment, btm, bcm);
            // The search page opens only when the activity is a HostActivity. In that case unit
            // becomes Unit.INSTANCE; otherwise it stays null.
            if (hostActivity != null) {
                // ECMiddleEntranceData takes eleven SearchWordParams values in its constructor
                // order, from the search word through to the extra business params.
                MallSearchLauncher.openMiddleSearch(hostActivity, new ECMiddleEntranceData(searchWordParams.getSearchWord(), searchWordParams.getSearchWordId(), searchWordParams.getSearchWordPosition(), searchWordParams.getSearchLogId(), searchWordParams.getEcHintCouponInfo(), searchWordParams.getPromotionInfo(), searchWordParams.getAttachProducts(), searchWordParams.getEcSearchExtraInfoFromMall(), searchWordParams.getRefreshTime(), searchWordParams.getEcSearchWordExtraInfo(), searchWordParams.getExtraBusinessParams()), btmEntityBuildPageResult);
                unit = Unit.INSTANCE;
            }
            Result.constructor_impl(unit);
            return;
        }
        try {
            BridgeSdkContext advancedContext2 = IBridgeSdkContext;
            Activity activity2 = advancedContext2 != null ? advancedContext2.getActivity() : null;
            HostActivity hostActivity2 = activity2 instanceof HostActivity ? (HostActivity) activity2 : null;
            if (!MallSessionState.isMallTopTab()) {
                str = "SHOP_MALL";
            }
            // Same null-propagating lookups as in the ecEnabled branch: a missing HostActivity
            // leaves the scope, the ability and the fragment all null.
            MainActivityScope mainActivityScopeFromActivity2 = hostActivity2 != null ? MainActivityScopes.fromActivity(hostActivity2) : null;
            HomeTabAbility homeTabAbility2 = mainActivityScopeFromActivity2 != null ? HomeTabAbilityKt.getHomeTabAbility(mainActivityScopeFromActivity2) : null;
            Fragment tabFragment = homeTabAbility2 != null ? homeTabAbility2.getTabFragment(str) : null;
            MallBtmHelper mallBtmHelper2 = MallBtmHelper.INSTANCE;
            String btm2 = searchWordParams.getBtm();
            String bcm2 = searchWordParams.getBcm();
            mallBtmHelper2.getClass();
            BtmEntity btmEntityBuildPageResult2 = MallBtmHelper.buildPageResult(tabFragment, btm2, bcm2);
            // The launch is skipped without an error when there is no HostActivity, and unit is
            // left null.
            if (hostActivity2 != null) {
                MallSearchLauncher.openMiddleSearch(hostActivity2, new ECMiddleEntranceData(searchWordParams.getSearchWord(), searchWordParams.getSearchWordId(), searchWordParams.getSearchWordPosition(), searchWordParams.getSearchLogId(), searchWordParams.getEcHintCouponInfo(), searchWordParams.getPromotionInfo(), searchWordParams.getAttachProducts(), searchWordParams.getEcSearchExtraInfoFromMall(), searchWordParams.getRefreshTime(), searchWordParams.getEcSearchWordExtraInfo(), searchWordParams.getExtraBusinessParams()), btmEntityBuildPageResult2);
                unit = Unit.INSTANCE;
            }
            Result.constructor_impl(unit);
            return;
        } catch (CancellationException e2) {
            throw e2;
        } catch (Throwable th) {
            ErrorReporter22.report(th);
            Result.constructor_impl(new ResultFailure(th));
            return;
        }
    }
}
