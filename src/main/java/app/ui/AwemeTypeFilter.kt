package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AFwS178S0000000_4

object AwemeTypeFilter {
    @JvmField
    val enum = lazy(AFwS178S0000000_4.`get$arr$`(3723))

    @JvmStatic
    fun isAwemeAllowed(aweme: Aweme?): Boolean {
        aweme ?: return false
        val enum = this.enum.value as String?
        if (enum.isNullOrEmpty()) return true

        val disabledTypes = enum.split(",")
        return !disabledTypes.contains(aweme.awemeType.toString())
    }
}
