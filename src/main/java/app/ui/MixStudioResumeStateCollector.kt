/*
 * Starts collecting an element panel's state flow with a collector built from the page assem, the
 * selected element, the listener and four boolean holders, which that collector can read or change
 * on each emission.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem

suspend fun MixStudioPageResumeLambda(
    elementPanel: ElementPanel<out List<SocialAvatarData>>,
    creationShown: BooleanHolder,
    homePageAssem: MixStudioHomePageAssem,
    selectedElement: SelectedElementData,
    aliveButtonListener: AliveButtonListener,
    elementShown: BooleanHolder,
    dismissed: BooleanHolder,
    reselected: BooleanHolder
): Unit {
    // Only a begin marker is written here; this function makes no matching end call.
    TraceLogger.begin("MixStudioHomePageAssem@94b0.onPageResume${'$'}3${'$'}2")
    // The state flow never completes, so this call does not return normally.
    elementPanel.state.collect(
        MixStudioResumeStateCollector(
            creationShown,
            homePageAssem,
            selectedElement,
            aliveButtonListener,
            elementPanel,
            elementShown,
            dismissed,
            reselected
        )
    )
}
