/*
 * Adds a bulletin-board row to a group header. The first time the row is shown, it reports the
 * entrance as shown, along with the row's enabled state. On click, it attaches the bulletin-board
 * entrance to the host activity's root view. Both calls use the same "top_entrance" source tag.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.saas.host.api.feature.bulletinboard.BulletinBoardFeature
import com.ss.android.ugc.tiktok.lite.R

class BulletinBoardHeaderProtocol(
    template: BaseInviteTemplate,
    headerConfig: CreateBBHeaderProtocolConfig
): GroupHeaderController<CreateBBHeaderProtocolConfig>(template, headerConfig) {

    /**
     * Keeps the show report to once per controller instance, however often onShow fires.
     */
    private var hasShown = false

    override fun onShow() {
        if (!hasShown) {
            hasShown = true
            BulletinBoardFeature.instance()?.show("top_entrance", config.isDefaultEnable())
        }
    }

    override fun createHeaderConfig(context: Context): HeaderItem {
        val rightDrawable = with(IconDrawableBuilder()) {
            this.iconRes = R.raw.icon_chevron_right_offset_ltr
            this.colorAttr = R.attr.a0u
            this.build(context)
        }
        return HeaderItem(
            id = "id_header_bulletin_board",
            title = context.getString(R.string.edz),
            rightDrawable = rightDrawable,
            isEnable = config.isDefaultEnable(),
            isVisible = config.isDefaultVisible()
        )
    }

    override fun onClick() {
        super.onClick()
        // If the fragment, the activity or the root view is missing, the click ends without
        // attaching anything.
        val fragment = contactSelector?.fragment ?: return
        val activity = contactSelector?.activity ?: return
        val rootView = fragment.view?.rootView ?: return
        // The completion callback is empty, so nothing here reacts when attaching finishes.
        BulletinBoardFeature.instance()?.attachEntrance(activity, rootView, "top_entrance") {

        }
    }

}
