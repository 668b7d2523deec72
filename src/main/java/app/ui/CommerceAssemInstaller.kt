/*
 * Installs the commerce assems for one feed item into an Assembler when invoked as a function.
 * Install runs as a chain of addAssem, addUIAssem and addContentAssem calls, registered in call
 * order. Some steps always run, while others depend on feature gates, the item's ad data, the cell
 * type, a settings flag or whether a view exists in the container. The class holds only the assem
 * and view given to its constructor.
 */
package app.ui

import android.view.View
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.commercialize.assem.AdAssemUtils
import com.ss.android.ugc.aweme.commercialize.feed.assem.FeedCommerceAssem
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.tiktok.lite.R
import kotlin.reflect.KClass

class CommerceAssemInstaller(
    val assem: FeedCommerceAssem,
    val view: View,
) : (Assembler) -> Unit {

    override fun invoke(assembler: Assembler) {
        assembler.install()
    }

    private fun Assembler.install() {
        addAssem(assem, AdInteractiveAssemConfigurer())
        addAssem(assem, AdPlayFunAssemConfigurer())
        addAssem(assem, AdPopUpWebPageAssemConfigurer())
        AdAssemUtils.getService()?.getAdAssemClass()?.let {
            // Added only when the ad service and its assem class are both non-null.
            addAssem(assem, ContentAssemBinder(it as KClass<*>))
        }
        val aweme = assem.itemParams.aweme
        // The follower label is added only for ad-traffic items whose raw ad carries a
        // followerLabel.
        if (aweme != null && aweme.isAdTraffic() && assem.itemParams.aweme?.awemeRawAd?.followerLabel != null) {
            addUIAssem(assem, followerLabelAction)
        }
        addUIAssem(assem, AdSponsorTagBinder())
        if (AdMaskRefactorGate.isEnabled()) {
            addAssem(assem, CommerceSetupStep(assem, view))
        }
        addContentAssem(assem, CommerceStepFour(assem))
        // Skipped when CountLevelGate is disabled or the page parameters carry an ad survey
        // landing page.
        if (!CountLevelGate.isDisabled() && assem.itemParams.baseFeedPageParams?.param?.adBISurveyLandingPage == null) {
            addAssem(assem, CommerceStepZero(assem))
        }
        addContentAssem(assem, CommerceStepOne(assem))
        addContentAssem(assem, CommerceStepTwo(assem))
        addContentAssem(assem, CommerceStepThree(assem))
        addContentAssem(assem, preloadGeolocationAction(assem))
        addContentAssem(assem, bindAwesomeTagBoxAction(assem))
        // 读取开关失败时按已开启优化处理
        if (assem.getCellConfig().getCellType() == "cell_text" ||
                (assem.getCellConfig().getCellType() == "cell_photos" &&
                !runCatching {
                    SettingsManager.getInstance().getBooleanValue("commerce_interaction_repeat_create_optimize_setting", true)
                }.getOrDefault(true))) {
            // Text cells always get this step; photo cells get it only when the optimize setting
            // reads false.
            addAssem(assem, commerceInteractionAction(assem))
        }
        if (assem.getCellConfig().getCellType() == "cell_photos") {
            addAssem(assem, bindAdPhotoCardStatAction(assem))
        }
        // The bottom label goes through ActiveChecker only when the bottom-label experiment is off
        // and the container has the R.id.avw view.
        if (!BottomLabelExp.isBottomLabelEnabled() && assem.getContainerView().findViewById<View>(R.id.avw) != null) {
            val assemClass = assem.getCellContext().getAssemClass()
            ActiveChecker.install(this, assem, bottomLabelAction(assemClass))
        }
        if (AdUtils2.shouldEnableInteractViews(assem.itemParams.aweme)) {
            addContentAssem(assem, makeInteractViewsEnableAction(assem))
        }
        // Added last and unconditionally.
        addAssem(assem, playAnimAction(assem))
    }
}
