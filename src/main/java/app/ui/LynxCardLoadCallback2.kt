/*
 * Tracks a Lynx card's load lifecycle, writing failure, error code and success into the shared
 * DynamicCardCache wrapper and forwarding start, finish and error to the optional listener.
 * onPageStart may inject search global props into the view; onLoadErrorInfo marks LOAD_FAIL;
 * onRender decides success. With the status flag off, success depends on a configured strategy;
 * with it on, entrance type 2 also waits for the sub-component load event handled by the bridge
 * listener.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.zenlafen.tasm.LynxView
import com.ss.android.ugc.aweme.feed.model.Aweme

class LynxCardLoadCallback2(
    val aweme: Aweme,
    val position: Int,
    val listener: LynxCardLoadCallback3?,
    val loadEntranceType: Int?,
    val sparkContext: SparkContext
) : KitLinkedNode() {

    override fun onLoadErrorInfo(kitView: KitView?, url: String?, error: LoadError?) {
        val wrapper = DynamicCardCache.getWrapper(this.position, this.aweme.aid)
        wrapper?.loadState = LoadState73.LOAD_FAIL
        DynamicCardCache.getWrapper(this.position, this.aweme.aid)?.let {
            it.errorCode = error!!.code.toString()
        }
        this.listener?.onError()
    }

    override fun onRender(kitView: KitView?) {
        if (!LynxCardStatusFlag.enabled) {
            // Only mark the card as loaded when the load-success adjust strategy is enabled
            val strategies = CardStrategyConfig.getStrategyGroup()?.strategies
            // Without an enabled strategy whose name matches the load-success adjust key, the
            // wrapper state is left unchanged, yet onFinish still fires.
            if (strategies != null && strategies.any { it.name == CardStrategyType.STRATEGY_LOADSUCCESS_ADJUST.key && it.enable }) {
                val wrapper = DynamicCardCache.getWrapper(this.position, this.aweme.aid)
                if (wrapper?.loadState != LoadState73.LOAD_FAIL && wrapper != null) {
                    wrapper.loadState = LoadState73.SUCCESS
                }
            }
            this.listener?.onFinish()
            return
        }
        if (this.loadEntranceType == 2) {
            DynamicCardCache.getWrapper(this.position, this.aweme.aid)?.let {
                val listener = this.listener
                it.didLoadFinish = true
                // Success requires both didLoadFinish and didOnSubComponentLoadFinish, and never
                // replaces a recorded LOAD_FAIL.
                if (it.loadState != LoadState73.LOAD_FAIL && it.didOnSubComponentLoadFinish) {
                    it.loadState = LoadState73.SUCCESS
                    (listener as? BaseLynxCardLoadListener)?.onCardTypeLynxLoadFinish()
                }
            }
            this.listener?.onFinish()
        } else {
            val wrapper = DynamicCardCache.getWrapper(this.position, this.aweme.aid)
            if (wrapper?.loadState != LoadState73.LOAD_FAIL && wrapper != null) {
                wrapper.loadState = LoadState73.SUCCESS
            }
            this.listener?.onFinish()
        }
    }

    override fun onPageStart(kitView: KitView?, url: String?) {
        // Runs only when the lazily read config value equals 1 and the view is a LynxView.
        if ((LazyConstant4694.lazyValue.value as Number).toInt() == 1 && kitView is LynxView) {
            val cardInsertInfo = this.aweme.cardInsertInfo
            if (cardInsertInfo?.lynxTemplate?.mainEntranceChannel == "fe_search_fyp_cards_lynx") {
                val builder = StringBuilderUtils.newBuilder().append("onLoadStart set search_lynx_image_flag ")
                StringBuilderUtils.release(builder.append(this.sparkContext.hybridParams?.schemaParam?.bundle))
                // Existing global props are added after these defaults, so any global prop with
                // the same key replaces the injected value.
                val hashMap = mutableMapOf(
                    "search_scene_tag" to "fe_search_fyp_cards",
                    "search_page_tag" to (this.sparkContext.hybridParams?.schemaParam?.bundle ?: ""),
                    "__search_lynx_image_flag" to "1"
                )
                val lynxView = kitView as LynxView
                val globalProps = lynxView.lynxContext?.globalProps
                if (globalProps != null) {
                    hashMap.putAll(globalProps)
                }
                lynxView.lynxContext?.globalProps = hashMap
            }
        }
        // onStart is forwarded on every page start, whether or not props were injected.
        this.listener?.onStart()
    }
}
