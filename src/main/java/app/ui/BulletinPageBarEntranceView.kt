/*
 * Renders a page-bar bulletin entrance as a row with an icon, a live sticker icon, a text label
 * and a background area. The child views are found by id on first access and cached in private
 * fields, which setters can replace. bindEntrance shows the static icon when the image model
 * resolves and the live icon otherwise. It then sets the text and background, starts the live
 * icon, and wires a click that opens a web view board and reports the click. When asked, it also
 * reports a board-bar show event and a live show event built from view-model state. unbind resets
 * the live icon and hides the view.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBarEntrance
import com.ss.android.ugc.aweme.tux.theme.darkmode.TuxImageModel
import com.ss.android.ugc.tiktok.lite.R

class BulletinPageBarEntranceView(context: Context) : LinearLayout(context, null, 0) {
    /**
     * Each cache is filled by its property getter on first read, so repeated reads skip
     * findViewById.
     */
    private var liveIconFromXml: LiveStickerEffectView? = null
    private var iconFromXml: TuxIconView? = null
    private var textFromXml: TuxTextView? = null
    private var areaFromXml: LinearLayout? = null

    var bulletinPageBarEntranceAreaFromXml: LinearLayout
        get() = areaFromXml ?: findViewById<LinearLayout>(R.id.cq1).also { areaFromXml = it }
        set(value) {
            areaFromXml = value
        }

    var bulletinPageBarEntranceIconFromXml: TuxIconView
        get() = iconFromXml ?: findViewById<TuxIconView>(R.id.cq2).also { iconFromXml = it }
        set(value) {
            iconFromXml = value
        }

    var bulletinPageBarEntranceLiveIconFromXml: LiveStickerEffectView
        get() = liveIconFromXml ?: findViewById<LiveStickerEffectView>(R.id.cq3).also { liveIconFromXml = it }
        set(value) {
            liveIconFromXml = value
        }

    var bulletinPageBarEntranceTextFromXml: TuxTextView
        get() = textFromXml ?: findViewById<TuxTextView>(R.id.cq5).also { textFromXml = it }
        set(value) {
            textFromXml = value
        }

    init {
        LinearLayout.inflate(getContext(), R.layout.a5o, this)
        // Android's -2 and -1 are WRAP_CONTENT and MATCH_PARENT, so the view wraps its width and
        // fills the parent's height.
        val w = -2
        val h = -1
        val params = LinearLayout.LayoutParams(w, h)
        ViewAttachTracker.track(this)
        layoutParams = params
    }

    fun unbind() {
        // The live icon is reset before the view hides.
        bulletinPageBarEntranceLiveIconFromXml.reset()
        ViewHideHelper.hide(this)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun bindEntrance(
            view: BulletinPageBarEntranceView,
            entrance: BulletinBarEntrance,
            boardViewModel: BulletinProfileViewModel,
            param: BulletinBoardParam?,
            showShowEvents: Boolean
        ) {
            VisibilityHelper.setVisibility(View.VISIBLE, view)
            // The static icon is used when the image model resolves, otherwise the animated live icon.
            val iconUrlModel: TuxImageModel? = entrance.iconUrlModel
            if (iconUrlModel != null && TuxImageModelResolver.resolve(view.context, iconUrlModel) != null) {
                VisibilityHelper.setVisibility(View.VISIBLE, view.bulletinPageBarEntranceIconFromXml)
                InboxTuxHelper.setIcon(view.bulletinPageBarEntranceIconFromXml, entrance.iconUrlModel, null)
                // In the static-icon branch the live icon is reset and hidden, so only the static
                // icon shows.
                view.bulletinPageBarEntranceLiveIconFromXml.reset()
                ViewHideHelper.hide(view.bulletinPageBarEntranceLiveIconFromXml)
            } else {
                VisibilityHelper.setVisibility(View.VISIBLE, view.bulletinPageBarEntranceLiveIconFromXml)
                ViewHideHelper.hide(view.bulletinPageBarEntranceIconFromXml)
            }
            // Text and background are set after the icon choice and apply in either branch.
            InboxTuxHelper.setText(view.bulletinPageBarEntranceTextFromXml, entrance.text)
            view.bulletinPageBarEntranceAreaFromXml.background =
                DrawableLoader.getDrawable(view.context, R.drawable.af8)
            // The icon type and play call run in both branches, after the visibility choice above.
            view.bulletinPageBarEntranceLiveIconFromXml.setIconType(AvatarSourceType.LIVE_PREVIEW_LIVING_ICON_NEW)
            view.bulletinPageBarEntranceLiveIconFromXml.play()
            // The click uses the entrance url, or an empty string when it is null. The follow and
            // user fields in the click report are read from the view model at click time.
            ViewUtils.setOnClickListener(view, View.OnClickListener {
                boardViewModel.showWebViewBoardPopWindow(
                    entrance.url.orEmpty(),
                    param
                )
                BulletinEventReporter.reportBoardBar(
                    param?.sourcePage.orEmpty(),
                    boardViewModel.enabled,
                    boardViewModel.isFollowing(),
                    boardViewModel.userType.toString(),
                    boardViewModel.isFollowedBy(),
                    "click",
                    entrance.trackingMap,
                )
            })
            // Without this flag, neither show event is sent, though the view is still bound and
            // clickable.
            if (showShowEvents) {
                BulletinEventReporter.reportBoardBar(
                    param?.sourcePage.orEmpty(),
                    boardViewModel.enabled,
                    boardViewModel.isFollowing(),
                    boardViewModel.userType.toString(),
                    boardViewModel.isFollowedBy(),
                    "show",
                    entrance.trackingMap,
                )
                // Only "others_homepage" keeps its own value; any other source page, including
                // null, maps to "message".
                val enterType = if (param?.sourcePage == "others_homepage") {
                    "others_homepage"
                } else {
                    "message"
                }
                // Follow status is attached only when the view model is not enabled; otherwise
                // both follow fields are omitted from the event.
                val followStatus = if (!boardViewModel.enabled) boardViewModel.followStatus else null
                val builder = EventMapBuilder()
                builder.appendParam("enter_from_merge", enterType)
                // For example, a source page of "others_homepage" gives "others_homepage_bb_bar".
                // A null param gives "null_bb_bar", because a Kotlin template prints null as
                // "null".
                builder.appendParam("enter_method", "${param?.sourcePage}_bb_bar")
                builder.appendParam("anchor_id", boardViewModel.anchorId)
                // room_id is sent as an empty string when the entrance has no objectId.
                builder.appendParam("room_id", entrance.objectId ?: "")
                builder.appendParam("action_type", "click")
                builder.appendParam("request_id", boardViewModel.requestId)
                if (followStatus != null) {
                    builder.appendInt(followStatus, "follow_status")
                    builder.appendInt(followStatus, "initial_follow_status")
                }
                InboxTracker.trackEvent("livesdk_live_show", builder.params)
            }
        }
    }
}
