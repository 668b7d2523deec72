package app.ui

import android.content.Context
import kotlin.jvm.internal.AFwS261S0000000_26
import kotlin.jvm.internal.AwS150S1200000_26

class RecognitionConfigBlock : LambdaBase, Function1<Any?, Any?> {

    val downloadManager: DownloadRequest2
    val thresholdFloat: Float
    val progressHud: LoadingProgressHUD
    val packageId: String
    val getaId: String
    val clipInfo: StylizeTaskInfo
    val appContext: Context
    val variantType: String
    val partnerId: String
    val countryCode: String
    val languageCode: String
    val msgKey: String
    val resourceKey: String

    constructor(activity: DownloadRequest2, callback: LoadingProgressHUD, str: String, hudInfo: StylizeTaskInfo, context: Context, getaId: String, variantType: String, partnerId: String, countryCode: String, languageCode: String, msgKey: String, resourceKey: String, threshold: Float) : super(1) {
        this.downloadManager = activity
        this.progressHud = callback
        this.packageId = str
        this.clipInfo = hudInfo
        this.appContext = context
        this.getaId = getaId
        this.variantType = variantType
        this.partnerId = partnerId
        this.countryCode = countryCode
        this.languageCode = languageCode
        this.msgKey = msgKey
        this.resourceKey = resourceKey
        this.thresholdFloat = threshold
    }

    override fun invoke(p1: Any?): Any? {
        val builder = p1 as DownloadCallbackBuilder
        builder.onProgress(ResourceRequestHandler(
            this.downloadManager,
            this.progressHud,
            this.packageId,
            this.clipInfo,
            this.appContext,
            this.getaId,
            this.variantType,
            this.partnerId,
            this.countryCode,
            this.languageCode,
            this.msgKey,
            this.resourceKey
        ))
        builder.onSuccess(AwS150S1200000_26(this.packageId, this.clipInfo, this.progressHud, 1))
        builder.onFailure(AFwS261S0000000_26.`get$arr$`(163))
        builder.onDownloadProgress(DownloadProgressListener(this.thresholdFloat, this.progressHud))
        return Unit
    }
}
