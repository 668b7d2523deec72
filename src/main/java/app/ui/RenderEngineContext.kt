/*
 * Holds the state that the render pipeline nodes share for one request. Listeners are grouped per
 * engine type in listenersByType. Three lists hold the normal-play, downgrade and downgrade-play
 * listeners. Each list is handed to its TaggedLifeCycle wrapper when the object is built;
 * playListener and downgradePlayListenerGroup also receive listenersByType.
 */
package app.ui

import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.gift.model.LynxGiftExtra

/**
 * 渲染管线上下文，用于在各个节点之间共享状态与监听器。
 */
internal data class RenderEngineContext(
     val requestBuilder: RenderRequestBuilder,
     val effectBuilder: GiftRenderStateHolder,
     /** 当前资源 */
     val assetsModel: AssetsModel,
     val effectMessage: GiftEffectMessage,
     /** 当前礼物包含的所有资源 */
    val assetsModelList: List<AssetsModel>
) {

    /**
     * This is a body property, so the data-class equals, hashCode and toString ignore it; only the
     * five constructor values take part.
     */
    val extras: MutableMap<String, Any> = LinkedHashMap()

    /** 需要在链路中注入的监听集合（Lynx/Alpha 等） */
    val listenersByType: MutableMap<EngineType, MutableList<CompositionListener>> = LinkedHashMap()

    /**
     * processRequest sets this only for Lynx assets; for other assets it stays null.
     */
    var lynxGiftExtras: List<LynxGiftExtra>? = null
    /** 正常链路：组合播放监听集合（被 playListener 持有） */
    val playListenerList: MutableList<CompositionListener> = ArrayList()

    /** 降级链路：监听集合（被 downgradeListener 持有） */
    val downgradeListenerList: MutableList<ProgressCallback10> = ArrayList()

    /** 降级链路：组合播放监听集合（被 downgradePlayListenerGroup 持有） */
    val downgradePlayListenerList: MutableList<CompositionListener> = ArrayList()

    /** 正常链路 PlayListener（包装 playListenerList） */
    val playListener = TaggedLifeCycle("playListener", listenersByType, playListenerList, null)

    /** 降级链路 DowngradeListener（包装 downgradeListenerList） */
    val downgradeListener = TaggedLifeCycle("downgradeListener", null, null, downgradeListenerList)

    /** 降级链路播放监听（包装 downgradePlayListenerList） */
    val downgradePlayListenerGroup = TaggedLifeCycle("downgradePlayListeners", listenersByType, downgradePlayListenerList, null)

    /**
     * The list for a type is created on its first use, and later calls append to it. Duplicates
     * are not filtered, so adding a listener twice stores it twice.
     */
    fun addListener(type: EngineType, listener: EngineListener) {
        listenersByType.getOrPut(type) { ArrayList() }.add(listener)
    }
}
