/*
 * Reacts to a package state by putting abnormal-status screens into the subscription package page.
 * If the state is blocked, it fills the assem's slot container with a renewal special-status
 * fragment. Separately, if the state's pre-check result has a nonzero status, it fills the same
 * container with a multi-account guide fragment, so one call can run both branches, in that order.
 * Each fragment input is read again from the assem's default source, with a fallback where a piece
 * is missing. Exceptions while attaching a fragment are swallowed, so the handler always returns
 * Unit.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem.SubPackageAbnormalSubStatusAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackageMultiAccountGuideFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackageRenewalSpecialStatusFragment;
import com.bytedance.android.livesdk.subscribe.model.PreCheckResult;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AbnormalStatusHandler extends LambdaBase implements Function2 {
    /**
     * Owning assem. It supplies the slot container, the default page source and the source name,
     * and each status-action object built below is bound to it.
     */
    public final SubPackageAbnormalSubStatusAssem assem;

    public AbnormalStatusHandler(SubPackageAbnormalSubStatusAssem assem) {
        super(2);
        this.assem = assem;
    }

    /**
     * The first argument is never read. The second must be a PackageState or null; null makes the
     * call do nothing but return Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        PackageState packageState = (PackageState) obj2;
        if (packageState != null) {
            if (packageState.isBlocked()) {
                // A null container is skipped, but the fragment is still built and attached.
                ViewGroup viewGroup = this.assem.slotContainer;
                if (viewGroup != null) {
                    LiveUtilsKt.setVisible(viewGroup);
                }
                SubPackageAbnormalSubStatusAssem subPackageAbnormalSubStatusAssem = this.assem;
                PackagePageState pageState = subPackageAbnormalSubStatusAssem.getDefaultSource();
                SubscribePackagePageData packageDetail;
                // With no page state, or no package detail in it, a new mostly empty package data
                // object is built, so the fragment never gets null detail.
                if (pageState == null || (packageDetail = pageState.packageDetail) == null) {
                    packageDetail = new SubscribePackagePageData(null, null, null, false, 0, null, null, null, null, null, null,
                            null, null, null, null, null, null, false, null, false, null, 0, null, null, null, null, null,
                            null, false, 0, null, 0L, 0L, false, -1, 3);
                }
                PackagePageState pageState2 = subPackageAbnormalSubStatusAssem.getDefaultSource();
                PackagePageStatus packagePageStatus;
                SpecialScene specialScene;
                // A missing page state, status or special scene at any step gives
                // NOT_SPECIAL_SCENE.
                if (pageState2 == null || (packagePageStatus = pageState2.status) == null
                        || (specialScene = packagePageStatus.specialScene) == null) {
                    specialScene = SpecialScene.NOT_SPECIAL_SCENE;
                }
                PackagePageState pageState3 = subPackageAbnormalSubStatusAssem.getDefaultSource();
                // Extra params may stay null and are passed to the fragment as they are.
                Map map = pageState3 != null ? pageState3.extraParams : null;
                String sourceName = subPackageAbnormalSubStatusAssem.sourceName;
                // The renewal fragment gets a callback that does nothing and an action bound to
                // the assem. The guide fragment below gets neither this callback nor a source
                // name.
                NoOpUnitFunction0 callback = new NoOpUnitFunction0();
                SubAbnormalStatusActionAlt statusAction = new SubAbnormalStatusActionAlt(subPackageAbnormalSubStatusAssem);
                SubPackageRenewalSpecialStatusFragment fragment = new SubPackageRenewalSpecialStatusFragment();
                fragment.packageDetail = packageDetail;
                fragment.statusAction = statusAction;
                fragment.specialScene = specialScene;
                fragment.extraParams = map;
                fragment.callback = callback;
                // A null source name becomes an empty string.
                fragment.sourceName = sourceName == null ? "" : sourceName;
                // The fragment manager is read from the current page state. Without a page state,
                // manager or transaction, the built fragment is dropped. Any exception while
                // attaching is ignored, so the pre-check branch below still runs.
                try {
                    PackagePageState pageState4 = subPackageAbnormalSubStatusAssem.getDefaultSource();
                    if (pageState4 != null) {
                        FragmentManager fragmentManager = pageState4.fragmentManager;
                        if (fragmentManager != null) {
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            if (transaction != null) {
                                transaction.LJIJ(R.id.qf, fragment, null);
                                transaction.LJIIIZ();
                            }
                        }
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
            // This check is independent of the blocked branch. A blocked state with a failing
            // pre-check attaches the renewal fragment and then the guide fragment under the same
            // container id.
            ExtraCallbackData extraData = packageState.extraData;
            if (extraData != null) {
                PreCheckResult preCheckResult = extraData.preCheckResult;
                // Any status other than 0 counts as a failing pre-check. A null pre-check result
                // skips the guide.
                if (preCheckResult != null && preCheckResult.status != 0) {
                    ViewGroup viewGroup2 = this.assem.slotContainer;
                    if (viewGroup2 != null) {
                        LiveUtilsKt.setVisible(viewGroup2);
                    }
                    SubPackageAbnormalSubStatusAssem subPackageAbnormalSubStatusAssem2 = this.assem;
                    PackagePageState pageState5 = subPackageAbnormalSubStatusAssem2.getDefaultSource();
                    SubscribePackagePageData packageDetail2;
                    if (pageState5 == null || (packageDetail2 = pageState5.packageDetail) == null) {
                        packageDetail2 = new SubscribePackagePageData(null, null, null, false, 0, null, null, null, null, null,
                                null, null, null, null, null, null, null, false, null, false, null, 0, null, null, null, null,
                                null, null, false, 0, null, 0L, 0L, false, -1, 3);
                    }
                    PackagePageState pageState6 = subPackageAbnormalSubStatusAssem2.getDefaultSource();
                    PackagePageStatus packagePageStatus2;
                    SpecialScene specialScene2;
                    if (pageState6 == null || (packagePageStatus2 = pageState6.status) == null
                            || (specialScene2 = packagePageStatus2.specialScene) == null) {
                        specialScene2 = SpecialScene.NOT_SPECIAL_SCENE;
                    }
                    PackagePageState pageState7 = subPackageAbnormalSubStatusAssem2.getDefaultSource();
                    Map map2 = pageState7 != null ? pageState7.extraParams : null;
                    // Uses the plain status action, not the variant given to the renewal fragment.
                    SubAbnormalStatusAction statusAction2 = new SubAbnormalStatusAction(subPackageAbnormalSubStatusAssem2);
                    SubPackageMultiAccountGuideFragment fragment2 = new SubPackageMultiAccountGuideFragment();
                    fragment2.packageDetail = packageDetail2;
                    fragment2.statusAction = statusAction2;
                    fragment2.specialScene = specialScene2;
                    fragment2.extraParams = map2;
                    try {
                        PackagePageState pageState8 = subPackageAbnormalSubStatusAssem2.getDefaultSource();
                        if (pageState8 != null) {
                            FragmentManager fragmentManager2 = pageState8.fragmentManager;
                            if (fragmentManager2 != null) {
                                FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                                if (transaction2 != null) {
                                    transaction2.LJIJ(R.id.qf, fragment2, null);
                                    transaction2.LJIIIZ();
                                }
                            }
                        }
                    } catch (Exception e2) {
                        // ignored
                    }
                    PackagePageState pageState9 = this.assem.getDefaultSource();
                    if (pageState9 != null) {
                        RetryAction onRetry = pageState9.onRetry;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
