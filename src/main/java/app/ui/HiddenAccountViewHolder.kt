/*
 * Binds one hidden-account row and handles its clicks. Tapping the profile area opens that user's
 * profile. The action button either shows a mute sheet or, when the sheet experiment is off, sends
 * a toggle action through the adapter's view model and logs a click event. Every path reads
 * hiddenItem, so it must be set before clicks arrive; if it is null, both click paths return
 * without doing anything.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.compliance.business.hideaccount.HiddenItem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS588S0100000_26

class HiddenAccountViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
    var hiddenItem: HiddenItem? = null
    val profileView: View
    val avatarView: AvatarView
    val titleView: TuxTextView
    val subtitleView: TuxTextView
    val detailView: TuxTextView
    val statusView: TuxTextView
    val actionButton: ActionButton

    init {
        profileView = view.findViewById(R.id.t3v)
        avatarView = view.findViewById(R.id.ktl)
        titleView = view.findViewById(R.id.z70)
        subtitleView = view.findViewById(R.id.zqb)
        detailView = view.findViewById(R.id.yuv)
        statusView = view.findViewById(R.id.yjc)
        actionButton = view.findViewById(R.id.ch7)

        // The root view and the action button both report to this onClick. Only clicks whose view
        // id matches the profile id or the action button id have any effect.
        ViewClickHelper.setOnClick(this, view)
        ViewClickHelper.setOnClick(View.OnClickListener { onClick(it) }, actionButton)
    }

    override fun onClick(view: View?) {
        if (view == null) return
        when (view.id) {
            R.id.t3v -> {
                val context = view.context
                // If there is no hidden item, user or user id, the profile tap is ignored.
                val userId = hiddenItem?.user?.userId ?: return
                val route = SmartRouter.buildRoute(context, "//user/profile")
                route.withParam("uid", userId)
                route.open()
            }
            R.id.ch7 -> {
                val user = hiddenItem?.user ?: return
                val userId = user.userId ?: return
                // A missing nickname becomes an empty string, so the callback and the toggle
                // action always get a non-null name.
                val nickname = hiddenItem?.user?.nickname ?: ""
                // When the experiment enables the mute sheet, the sheet takes the place of the
                // toggle. The return below skips both the fallback toggle and the click event.
                if (FriendsMuteExperiment.isMuteSheetEnabled()) {
                    val item = hiddenItem
                    if (item != null) {
                        val callback = HiddenUserMuteCallback(this, userId, nickname)
                        val config = item.toMuteActionSheetConfig(callback)
                        ActivityLifecycleRegistry.showMuteSheet(
                            context = itemView.context,
                            awemeRawAd = null,
                            promise = null,
                            feedPanelSource = FeedPanelSource.SETTINGS,
                            config = config,
                            muteEntryData = MobMuteEntryData(
                                hiddenItem?.isHidden ?: false,
                                "content_preference",
                                "click_muted_account",
                                "",
                                0,
                                "show"
                            )
                        )
                        return
                    }
                }

                // fallback

                val hiddenAccountAdapter = bindingAdapter
                // The fallback only runs when the bound adapter is a HideAccountAdapter with a
                // view model. Otherwise nothing is toggled, but the event below is still logged.
                if (hiddenAccountAdapter is HideAccountAdapter) {
                    val model = hiddenAccountAdapter.viewModel
                    if (model != null) {
                        // The row's adapter position is captured here and passed to the toggle
                        // action along with the user id and nickname.
                        val position = this.bindingAdapterPosition
                        model.prepareToggle()
                        // A failing connectivity check counts as offline
                        val isConnected = try {
                            NetworkMonitor.isConnected()
                        } catch (e: Exception) {
                            false
                        }
                        // When offline, the toggle action is skipped and a separate state update
                        // is applied to the model instead.
                        if (isConnected) {
                            model.withState(HideAccountToggleAction(position, userId, model, nickname))
                        } else {
                            model.setState(AwS588S0100000_26(model, 528))
                        }
                    }
                }
                // The type is "undo" when the item is currently hidden and "hide" otherwise, which
                // reports the state as it stood at the moment of the tap.
                val pairs = arrayOf(
                    "to_user_id" to userId,
                    "type" to if (hiddenItem?.isHidden == true) "undo" else "hide"
                )
                EventTracker.trackEventAll("tns_hidden_accounts_page_click", mapOfPairs(*pairs))
            }
        }
    }
}
