/*
 * Describes one sticky section of the music square that spans a single column with a 0.5 width
 * ratio and an empty title. It is created per holder with its own exposure presenter and callback
 * binder. The presenter is given this model, so it can read the detailInfos and subtitle later
 * assigned to it.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.MusicAwemeList
import com.ss.android.ugc.aweme.music.ui.MusicSquareViewHolder

class MdpDetailModel(musicHolder: MusicSquareViewHolder) : BaseBinder3() {
    var detailInfos: List<MusicAwemeList.MDPDetailInfo>? = null
    var subtitle: String = ""
    override val spanCount: Int
        get() = 1
    override var titleProvider: () -> String = { "" }
    @JvmField
    val presenter = SquareTitleExposureListener(musicHolder, this)
    @JvmField
    val binder = MusicSquareCallback(musicHolder)
    override fun getBinder(): CellTrackerHelper = binder
    override fun getPresenter(): ClickListener12 = presenter
    override fun isSticky(): Boolean {
        return true
    }

    override fun getWidthRatio(): Float = 0.5f

}
