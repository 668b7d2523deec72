/*
 * Writes layout and room fields into event parameter maps, and converts between the numeric
 * layout-style codes used in those events. fillLayoutParams is the core: it reads layout state
 * from PairUtils2 and the layout registry. applyLayoutParams copies its output onto a
 * LiveEventBuilder, and LayoutWatchTracker stores it per watch period. The mapping helpers share
 * one set of style codes: 2 and 4 are the fixed variants of 1 and 3. The view helpers act on a
 * view and also on its parent when that parent is itself a View.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

object LayoutReporter {

    /**
     * Adds distribution_type from the current room's visible scope.
     */
    @JvmStatic
    fun putDistributionType(params: MutableMap<String, Any?>) {
        // A null room leaves visibleScope null, so toAudienceLabel receives null instead of a
        // scope number.
        val room: Room? = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java) as Room?
        val visibleScope = room?.visibleScopeType
        val value = ServiceIconConflictsResolution.toAudienceLabel(visibleScope?.toInt())
        params["distribution_type"] = value
    }

    @JvmStatic
    fun fillLayoutParams(params: MutableMap<String, Any?>) {
        val layoutId = PairUtils2.getLayoutId()
        params["layout_id"] = layoutId
        val layoutMode = PairUtils2.getLayoutMode()
        if (layoutMode != null) {
            // When either check holds, the style is 5 whatever the mode is.
            val isPk = BaseEventReporter.isLiveVoice(null) || HostMetadataCache.isSpecialRoom()
            val style = if (!isPk) {
                when (layoutMode) {
                    LayoutMode.FLOATING_FIX -> 2
                    LayoutMode.FLOATING -> 1
                    LayoutMode.GRID_FIX -> 4
                    LayoutMode.GRID -> 3
                    else -> null
                }
            } else {
                5
            }
            // A mode outside the four listed gives a null style, which toString writes as the text
            // "null".
            params["layout_style"] = style.toString()
            val settings = PairUtils2.getLayoutSettings(layoutMode)
            params["layout_setting"] = settings.first
            params["window_setting"] = settings.second
        }
        // These two keys depend only on the feature check, so they are added even when no layout
        // mode exists.
        if (FeatureFlags101.isFeatureEnabled()) {
            params["layout_key"] = LayoutListenerRegistry.getInstance().getLayoutInfo().getLayoutKey()
            params["panel_layout_type"] = LayoutListenerRegistry.getInstance().getLayoutInfo().getPanelLayoutType().toString()
        }
    }

    @JvmStatic
    fun applyLayoutParams(event: LiveEventBuilder) {
        // A linked map keeps insertion order, so the builder receives keys in the order
        // fillLayoutParams wrote them.
        val params = linkedMapOf<String, Any?>()
        fillLayoutParams(params)
        for ((key, value) in params) {
            // putValue takes the value first and the key second.
            event.putValue(value, key)
        }
    }

    @JvmStatic
    fun mapModeToFixFlag(mode: Int?): Boolean? = when (mode) {
        2, 4 -> true
        3, 1 -> false
        else -> null
    }

    /**
     * The parent is invalidated before the view, and it is skipped when there is no parent or the
     * parent is not a View.
     */
    @JvmStatic
    fun invalidateWithParent(view: View) {
        (view.getParent() as? View)?.let { parentView ->
            ViewHider.invalidateView(parentView)
        }
        ViewHider.invalidateView(view)
    }

    /**
     * 0 is View.VISIBLE, so this makes the parent View and then the view visible.
     */
    @JvmStatic
    fun showWithParent(view: View) {
        (view.getParent() as? View)?.let { parentView ->
            ViewVisibility4.setVisibility(0, parentView)
        }
        ViewVisibility4.setVisibility(0, view)
    }

    @JvmStatic
    fun mapFixLayoutFlag(mode: Int): Int? {
        // Example: mode 4 maps to true and returns 0, mode 3 maps to false and returns 1, and mode
        // 5 returns null.
        val flag = mapModeToFixFlag(mode) ?: return null
        return if (flag) 0 else 1
    }

    @JvmStatic
    fun getLayoutStyle(settings: MultiLiveAnchorPanelSettings): Int {
        // Example: fixMicNumAction 0 with layoutType 0 gives 4, the code fillLayoutParams uses for
        // GRID_FIX; fixMicNumAction 1 with layoutType 2 gives 1, the code for FLOATING.
        if (settings.fixMicNumAction == 0) {
            return if (settings.layoutType == 0) 4 else 2
        }
        return if (settings.layoutType == 0) 3 else 1
    }

    @JvmStatic
    fun mapLayoutType(layoutType: Int): Int? {
        // Example: 0 gives null, 1 and 2 give 1, and any other value, such as 3 or -1, gives 0.
        if (layoutType == 0) return null
        return when (layoutType) {
            2, 1 -> 1
            else -> 0
        }
    }
}
