/*
 * Implements LiveCenterHost by forwarding each call to the owning LiveCenterMainView. View holders
 * and cards read room state, detail data, layout tabs and the data channel through it, and write
 * kit views, listeners and observers back into the owner's fields. The panel store is fetched
 * lazily and cached on the owner. Spark and kit view replacement only runs while the matching
 * settings are enabled.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterLynxCardOpt
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterSparkLiteABSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import alrelin.api.anchor_data.RealtimeLiveCenterDetailData
import alrelin.api.anchor_data.RealtimeLiveCenterLayoutTab

class LiveCenterInfoDelegate(val owner: LiveCenterMainView) : LiveCenterHost {
    override fun isRoomActive(): Boolean = owner.roomActive
    /**
     * Any channel id below 180 gives true, negative ids included; for example 179 gives true and
     * 180 gives false.
     */
    override fun hasOwnership(): Boolean = getChannelId() < 180
    override fun getBackground(): Drawable? {
        return DrawableUtils2.loadDrawable(
            ContextUtils3.wrapWithLiveTheme(context),
            R.drawable.dy6
        )
    }
    override fun getChannelId(): Long = LiveCenterMainView.computeChannelId(owner)
    override val context: Context get() = owner.context
    override val dataChannel: DataChannel? get() = owner.dataChannel
    override fun getDetailData(): RealtimeLiveCenterDetailData? = owner.detailData
    override fun getSessionId(): String = if (owner.apiMode) "api" else "im"
    override fun getStore(): MoreClickFrameLayout? {
        // The store is cached on the owner, so the interact service is queried only while the
        // field is still null; a null lookup result is retried on the next call.
        if (owner.store == null) {
            owner.store = ServiceProvider.getService(IInteractService::class.java).Lf1(
                owner.dataChannel
            )?.panelStore
        }
        return owner.store
    }
    override fun refresh() = owner.notifyLopCardChanged()
    override fun getLayoutTab(name: String): RealtimeLiveCenterLayoutTab? {
        // Base tabs are searched first, so a base tab shadows a layout tab with the same name; the
        // result is null when neither matches or layoutData is null.
        val tab = owner.baseTabs.firstOrNull { it.layoutName == name }
        return tab ?: owner.layoutData?.tabList?.firstOrNull { it.layoutName == name }
    }
    override fun setKitView(kitView: KitView) {
        owner.kitView = kitView
    }
    override fun addObserver(listener: LiveCenterListener) {
        owner.adapterWrapper = listener
    }
    /**
     * The cast needs the owner's observers list to be an ArrayList at runtime, otherwise the add
     * throws ClassCastException.
     */
    override fun observeEnabled(callback: (Boolean) -> Unit) {
        (owner.observers as ArrayList<(Boolean) -> Unit>).add(callback)
    }
    override fun setDataListener(callback: SparkView?) {
        owner.dataListener = callback
    }
    override fun getTabAt(index: Int): RealtimeLiveCenterLayoutTab? {
        // An IndexOutOfBoundsException raised while resolving the shifted index ends as null
        // instead of propagating.
        try {
            val tabs = owner.tabs ?: return null
            // Layout tabs follow the base function entries.
            val tabIndex = index - owner.getBaseFunctionCount()
            // For example, with 2 base functions index 3 resolves to tabs[1], while index 1 gives
            // -1.
            return ListUtils10.elementAt(tabIndex, tabs)
        } catch (e: IndexOutOfBoundsException) {
            return null
        }
    }
    override fun replaceSparkView(oldView: SparkView?, newView: SparkView?) {
        // While the setting is off, the call changes nothing. Otherwise the old view is removed
        // and recycled before the new one is added, and a null newView is still added to the list.
        if (LiveCenterLynxCardOpt.enable()) {
            if (oldView != null) {
                owner.sparkViews.remove(oldView)
                oldView.recycle(true)
            }
            owner.sparkViews.add(newView)
        }
    }
    override fun replaceCallback(oldView: KitView?, newView: KitView?) {
        // Both settings must pass. The old view is removed and marked released, and unlike
        // replaceSparkView a null newView is not added.
        if (LiveCenterLynxCardOpt.enable() && LiveCenterSparkLiteABSetting.isMatch()) {
            if (oldView != null) {
                owner.kitViews.remove(oldView)
                oldView.setReleased(true)
            }
            if (newView != null) {
                owner.kitViews.add(newView)
            }
        }
    }
}
