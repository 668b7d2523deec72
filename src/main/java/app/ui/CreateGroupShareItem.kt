/*
 * Adds a "create group" entry to the share panel. Tapping it starts the share flow, which opens
 * the contact selector so the user can build a new group around the shared post. Most members
 * return fixed values, so the item is always visible, never hidden, recommended or selected, and
 * sits at default position 0 with priority 100. Label binding, long-click, preview, comparison and
 * cancel are handed to the shared ShareActions helpers with this item passed in. onShareStart
 * opens the selector and then reports an analytics click, while onShareDispatch only sends a
 * "show_create_group" event.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatDetailAnalytics
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

class CreateGroupShareItem : SharePanelItem {
    override val shareTarget: ShareChannelType2
        get() = ShareChannelType2.ShareButton
    /**
     * enable() always returns true, so this getter always yields 0.
     */
    override val labelRes: Int
        get() = if (!enable()) 1 else 0

    companion object {
        const val DEFAULT_VALUE = 0

    }

    override fun enable(): Boolean {
        return true
    }

    override fun isEnabledForShare(): Boolean {
        return false
    }

    override fun platform(): ItemStyle2 {
        return ItemStyle2.NORMAL
    }

    override fun getPriority(): Int {
        return 100
    }

    override val defaultPosition: Int
        get() = DEFAULT_VALUE
    override val iconRes: Int
        get() = R.raw.icon_two_person_large_fill
    override val selectedIconRes: Int
        get() = R.raw.icon_two_person_large_fill
    /**
     * Returns a fixed -1.0f rather than a value between 0 and 1.
     */
    override val alpha: Float
        get() = -1.0f

    override fun key(): String {
        return "im_create_group"
    }

    override fun label(): String {
        return ""
    }

    override fun description(): String {
        return ""
    }

    override fun isHidden(): Boolean {
        return false
    }

    override fun bindIcon(icon: ImageView, container: View, layoutType: Int) {

    }

    override fun isVisible(): Boolean {
        return true
    }

    override fun bindLabel(label: TextView) {
        ShareActions.bindLabel(this, label)
    }

    override fun onItemClick(context: View, bsp: BaseSharePackage) {


    }

    override fun onItemLongClick(context: View, bsp: BaseSharePackage) {
        ShareActions.onItemLongClick(this, context, bsp)
    }

    override fun onItemPreview(context: View, bsp: BaseSharePackage) {
        ShareActions.onItemPreview(this, context, bsp)
    }

    /**
     * Reads the post id from the share extras under "aid". A missing id reaches the tracking map
     * as the text "null", because toString() is called on the nullable value.
     */
    override fun onShareStart(context: Context, bsp: BaseSharePackage) {
        val awemeId: String? = bsp.extras.getString("aid")
        // One box is shared by the result callback and the selector lambda below, so a
        // conversation the callback stores can be read back through that lambda.
        val selectedConversation: ValueBox<Conversation3> = ValueBox()
        val eventParams = mapOf("share_aweme_id" to awemeId.toString())
        val resultCallback = CreateGroupShareCallback(selectedConversation, this, bsp)
        // A header is shown only when the create-group service enables it for this package. The
        // copy makes the header's availability depend on the selected list being non-empty, so it
        // stays unavailable until at least one contact is picked.
        val headerList: List<CreateGroupShareHeaderConfig> =
            if (CreateGroupServiceProvider.service.value.isShareHeaderEnabled(bsp)) {
                Collections.singletonList(
                    CreateGroupShareHeaderConfig(bsp).copy(
                        dynamicMode = DynamicBehavior.AVAILABILITY,
                        dynamicSceneBehavior = DynamicCondition.SELECTED_LIST_NOT_EMPTY
                    )
                )
            } else {
                emptyList()
            }
        // Opens the contact selector with the share-specific template. That template carries the
        // tracking map, the callback, the lambdas for the selected conversation and the context,
        // the optional header and the join source for the fixed create panel.
        ContactSelectorLauncher.launch(
            "ci", "share_panel", "native", context, NewConversationTemplateConfig(
                context, eventParams, resultCallback, "share", "create_group_button",
                false, null, null, null, false, null,
                { selectedConversation },
                { context },
                false, false, null, null,
                headerList,
                null, null, false, false, false,
                JoinGroupSource.CREATE_GROUP_FYP_FIX_CREATE_PANEL
            ), false
        )
        // The click is reported to the chat analytics service only after the selector has been
        // launched.
        ServiceManager.get().getService(IIMChatDetailAnalytics::class.java)
            .onCreateGroupClick("share")
    }

    /**
     * Sends a "show_create_group" event with enter_from set to "share".
     */
    override fun onShareDispatch(context: Context, bsp: BaseSharePackage) {
        ServiceLocator15.instance.getEventSender().sendEvent(
            "show_create_group",
            mapOf("enter_from" to "share")
        )
    }

    override fun isRecommended(): Boolean {
        return false
    }

    override fun isSelected(): Boolean {
        return false
    }

    override fun getSortWeight(): Int {
        return R.string.ji1
    }

    override fun onReset() {

    }

    override fun onDismiss() {

    }

    override fun compareWith(other: Orientation4): Int {
        return ShareActions.compareWith(other)
    }

    override fun onShareCancel(context: Context, bsp: BaseSharePackage) {
        ShareActions.onShareCancel(context, bsp, this)
    }

}
