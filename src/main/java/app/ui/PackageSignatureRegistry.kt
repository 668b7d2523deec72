package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PackageSignatureRegistry {
    private const val signatureHashA = "D7811EC4166FEA6CC720BA66699DC84B584AC9E6986613A76D4E43D8CBE32B27"

    private val signatureHashB = "D7811EC4166FEA6CC720BA66699DC84B584AC9E6986613A76D4E43D8CBE32B27"

    private val signatureHashC = "A800ED2338260CCCF6CF5086E0D8260A469ECE6413FBAC9302806E204B8EEC08"

    @JvmField
    val packageSignatureMap: Map<String, String> = mapOf(
        "com.zhiliaoapp.musically.go" to signatureHashB,
        "com.tiktok.android.music" to signatureHashB,
        "com.ss.android.ugc.now" to signatureHashC,
        "com.ss.android.ugc.alligator" to signatureHashA,
        "com.ss.android.ugc.tiktok.lite" to signatureHashA
    )

    @JvmField
    val settingLazy = lazy(AFwS178S0000000_4.`get$arr$`(6729))
}
