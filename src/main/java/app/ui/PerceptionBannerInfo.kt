/*
 * Bundles a banner's type, title, subtitle and optional info, and the public constructor fixes
 * visibility at View.VISIBLE.
 */
package app.ui

import android.view.View

data class PerceptionBannerInfo private constructor(val viewVisibility: Int, val notifyType: BlockType2, val title: CharSequence, val subTitle: CharSequence, val info: BannerInfo7?) {

    constructor(notifyType: BlockType2, title: CharSequence, subTitle: CharSequence, info: BannerInfo7?) : this(View.VISIBLE, notifyType, title, subTitle, info)
}
