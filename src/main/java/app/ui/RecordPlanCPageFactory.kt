/*
 * Builds the record page by binding it, setting up the record effect environment and attaching it
 * to the scene, then tracks it.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.v2
import com.ss.android.ugc.gamora.TTEPPageFactory

class RecordPlanCPageFactory : TTEPPageFactory {
    override fun createPage(page: TTEPPage) {
        // A page of another type throws ClassCastException.
        val recordPage = page as v2
        bind(page) {}
        val envInit = configureSceneData(page) {
            initEnv(recordPage.effectContext, EffectEnv.RECORD)
        }
        attachToScene(page, null) {
            listenHotSoonGatingEvent()
            envInit.configureSceneConfig()
        }
        track(findLogicContainer(page), "ttep_record_planc")
    }
}
