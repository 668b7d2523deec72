package app.ui

import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.verify.BaseVerifyUIContentAssem
import com.ss.android.ugc.aweme.verify.ocr.OCRVerifyGuideAssem
import com.ss.android.ugc.aweme.verify.ocr.OCRVerifyViewModel
import kotlin.jvm.internal.AFwS268S0000000_31

class OcrVerifyGuideCallback(@JvmField val ocrVerifyGuideAssem: OCRVerifyGuideAssem) : BaseLambda(3), ThreeArgCallback {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val resultCode = p2 as Int?
        val errorCode = p3 as Int?
        if (resultCode != null && resultCode == 1) {
            if (OCRVerifyViewModel.scanConfig != null) {
                val assem: BaseVerifyUIContentAssem = ocrVerifyGuideAssem
                val fragment = AssemUtils.getFragment(assem)
                val route: SmartRoute =
                    SmartRouter.buildRoute(fragment?.activity, "//verify_center/verify_ocr_scanner_page")
                val session: VerifySession? = assem.verifySession
                route.withParam("key", session?.sessionId)
                route.open()
            } else {
                OCRVerifyGuideAssem.showErrorDialog(ocrVerifyGuideAssem)
            }
        } else if (errorCode != null) {
            errorCode.toInt()
        }
        ocrVerifyGuideAssem.guideViewModel.setState(AFwS268S0000000_31.`get$arr$`(36))
        OCRVerifyViewModel.scanResult = null
        OCRVerifyViewModel.scanExtra = null
        return Unit
    }
}
