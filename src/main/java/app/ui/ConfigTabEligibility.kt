package app.ui

import android.text.TextUtils
import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigTabEligibility {
    val setting by lazy(AFwS178S0000000_4.`get$arr$`(401))
    fun isEligibleTab(tab: String?): Boolean {
        return (TextUtils.equals(tab, "homepage_hot") || TextUtils.equals(tab, "homepage_follow")) && (setting as Number).toInt() == 1
    }
}
