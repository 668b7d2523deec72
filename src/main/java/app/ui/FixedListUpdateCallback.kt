/*
 * Fills five fixed toolbar slots, one per known tag, from itemList. updateVisibility compares each
 * slot's current visibility with whether its tag is present, then shows and fills the slot or
 * hides it. addItemView takes a holder from the shared itemMap, creating it through itemFactory if
 * needed, and swaps that holder's view into the slot. itemFactory must be set before any item has
 * to be created.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.event.ToolbarItemConfig

class FixedListUpdateCallback(
    val privacySettingContainer: LinearLayout,
    val sendDmContainer: LinearLayout,
    val storyPublishContainer: LinearLayout,
    val saveLocalContainer: LinearLayout,
    val moreContainer: LinearLayout,
    val itemMap: MutableMap<String, ItemViewHolder>,
) {

    /**
     * addItemView calls requireNotNull on this, so it throws IllegalArgumentException if a tag has
     * no holder in itemMap yet.
     */
    var itemFactory: PublishComponentFactory? = null

    // visibility state changed or not
    var visibilityChanged: Boolean = false

    /**
     * Read only by updateVisibility; the caller must assign it before calling.
     */
    var itemList: List<ToolbarItemConfig> = emptyList()

    /**
     * Holds at most one added view per container, so that the next addItemView can remove it.
     */
    private val addedViews = mutableMapOf<ViewGroup, View>()

    /**
     * @return if visibility of list fixed child changed
     */
    fun updateVisibility(): Boolean {
        val privacySetting = itemList.find { it.tag == "privacy_setting" }
        val sendDmData = itemList.find { it.tag == "send_dm" }
        val moreData = itemList.find { it.tag == "more" }
        val storyPublishData = itemList.find { it.tag == "story_publish" }
        val saveLocalTop = itemList.find { it.tag == "save_local_top_in_image" }

        // Computed before the visibility changes below. For example, privacy data present while
        // its container is GONE gives true xor false, which is true, so the method reports a
        // change.
        visibilityChanged =
            (privacySetting != null).xor(privacySettingContainer.visibility == View.VISIBLE) or
                    (sendDmData != null).xor(sendDmContainer.visibility == View.VISIBLE) or
                    (moreData != null).xor(moreContainer.visibility == View.VISIBLE) or
                    (storyPublishData != null).xor(storyPublishContainer.visibility == View.VISIBLE) or
                    (saveLocalTop != null).xor(saveLocalContainer.visibility == View.VISIBLE)

        if (privacySetting != null) {
            setViewVisibility(View.VISIBLE, privacySettingContainer)
            addItemView(privacySettingContainer, privacySetting)
        } else privacySettingContainer.gone()

        if (sendDmData != null) {
            setViewVisibility(View.VISIBLE, sendDmContainer)
            addItemView(sendDmContainer, sendDmData)
        } else sendDmContainer.gone()

        if (moreData != null) {
            setViewVisibility(View.VISIBLE, moreContainer)
            addItemView(moreContainer, moreData)
        } else moreContainer.gone()

        if (storyPublishData != null) {
            setViewVisibility(View.VISIBLE, storyPublishContainer)
            addItemView(storyPublishContainer, storyPublishData)
        } else storyPublishContainer.gone()

        if (saveLocalTop != null) {
            setViewVisibility(View.VISIBLE, saveLocalContainer)
            addItemView(saveLocalContainer, saveLocalTop)
        } else saveLocalContainer.gone()

        return visibilityChanged
    }

    fun addItemView(parent: ViewGroup, data: ToolbarItemConfig) {
        val itemHolder = itemMap.getOrPut(data.tag) {
            requireNotNull(itemFactory).createItem(data)
        }
        val view = itemHolder.createView(0, parent)
        // The holder's view replaces the one this parent got last time. Index 0 puts it before the
        // container's other children.
        addedViews[parent]?.let { parent.removeView(it) }
        parent.addView(view, 0)
        addedViews[parent] = view
        // Binding happens after the view is attached, each time the slot is refreshed.
        itemHolder.bind(data)
    }
}
