/*
 * Turns the checked flag into a text and icon resource pair and pushes it to the view model.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS8S0002000_10

internal fun applyStarState(checked: Boolean, vm: BaseActionViewModel<*>) {
    val textRes = if (checked) R.string.qix else R.string.qiw
    // FeatureFlags89 picks plain or fill icons; checked picks the slash variant.
    val iconRes = if (FeatureFlags89.isEnabled()) {
        if (checked) R.raw.icon_star_slash else R.raw.icon_star
    } else {
        if (checked) R.raw.icon_star_slash_fill else R.raw.icon_star_fill
    }
    vm.updateState(AwS8S0002000_10(textRes, iconRes, 1))
}
