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
import kotlin.jvm.internal.AwS568S0100000_6

internal class NfcEnableBridgeMethod : ShowEnableNfcSheetMethod() {
    override fun handle(param: XBaseParamModel, callback: CompletionBlock<XBaseResultModel>, bridgeContext: Touchstone2?)
    {
        val currentHost = PipoServices.getHostService().getCurrentHost()
        val activity: Activity? = currentHost?.getHostActivity()
        val iHostActivityContext = if (activity is HostActivity) activity else null
        if (iHostActivityContext != null) {
            IntroSheetBuilder().apply {
                icon = DrawableBuilder().apply {
                    iconRes = R.drawable.w5
                }.build(iHostActivityContext)
                style = 2
                title = iHostActivityContext.getString(R.string.hp5)
                setItems(
                    ActionItem5(iHostActivityContext.getString(R.string.hp1), true),
                    ActionItem5(iHostActivityContext.getString(R.string.hp2), true)
                )
                setPrimaryAction(iHostActivityContext.getString(R.string.hp4), AwS568S0100000_6(iHostActivityContext, 698))
                setSecondaryAction(iHostActivityContext.getString(R.string.hp3), AFwS247S0000000_18.`get$arr$`(747))
                draggable = true
            }.build().dialog.show(iHostActivityContext.getSupportFragmentManager(), "NFC_ENABLE")
            if (ServiceManager.get().getService(IPipoCcdcService::class.java).isCcdcEnabled) {
                ViewUtils5.postRunnable(BPEAHandler(Looper.getMainLooper()), ActivityRunnable(iHostActivityContext, 169))
            }
            callback.onSuccess(createModel(ShowNFCUsageSheetResultModel::class.java, null), "")
        } else {
            sendFailure(callback, 0, PipoServices.getApplication().applicationContext.getString(R.string.ipj))
        }
    }
}
