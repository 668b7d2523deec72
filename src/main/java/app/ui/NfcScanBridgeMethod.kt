package app.ui

import android.app.Activity
import android.os.Looper
import app.lambda.ActivityRunnable
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.pipo.ccdc.IPipoCcdcService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS247S0000000_18

internal class NfcScanBridgeMethod : ShowNFCUsageSheetMethod() {
    override fun handle(param: XBaseParamModel, callback: CompletionBlock<XBaseResultModel>, bridgeContext: Touchstone2?)
    {
        val currentHost = PipoServices.getHostService().getCurrentHost()
        val activity: Activity? = currentHost?.getHostActivity()
        val iHostActivityContext = if (activity is HostActivity) activity else null
        if (iHostActivityContext != null) {
            IntroSheetBuilder().apply {
                icon = DrawableBuilder().apply {
                    iconRes = R.drawable.wi
                }.build(iHostActivityContext)
                style = 2
                title = iHostActivityContext.getString(R.string.hy2)
                setItems(
                    ActionItem5(iHostActivityContext.getString(R.string.hxz), true),
                    ActionItem5(iHostActivityContext.getString(R.string.hy0), true),
                    ActionItem5(iHostActivityContext.getString(R.string.hy1), true)
                )
                setPrimaryAction(iHostActivityContext.getString(R.string.hvr), AFwS247S0000000_18.`get$arr$`(748))
                draggable = true
            }.build().dialog.show(iHostActivityContext.getSupportFragmentManager(), "NFC_SCAN")
            if (ServiceManager.get().getService(IPipoCcdcService::class.java).isCcdcEnabled) {
                ViewUtils5.postRunnable(BPEAHandler(Looper.getMainLooper()), ActivityRunnable(iHostActivityContext, 170))
            }
            callback.onSuccess(createModel(ShowNFCUsageSheetResult::class.java, null), "")
        } else {
            sendFailure(
                callback,
                0,
                PipoServices.getApplication().applicationContext.getString(R.string.ipj)
            )
        }
    }
}
