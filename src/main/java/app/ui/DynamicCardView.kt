/*
 * Hosts a Lynx-based dynamic chat card inside a container, obtaining its view from a reuse cache,
 * a preloader or fresh creation, then loading or updating it with message parameters. bindData
 * attaches the shared listeners and URL cache to the view's SparkContext, sizes the view from the
 * message, and either navigates to the schema or hands off to updateData. The last parameters are
 * kept as a view tag so later binds can tell a re-show from a data change. release either marks
 * the view released or recycles it into the cache, and setWrapByRatio and onMeasureUpdate2 keep
 * the view size and the message's cached size in step.
 */
package app.ui

import android.content.MutableContextWrapper
import android.view.View
import android.view.ViewGroup
import com.bytedance.hybrid.spark.SparkContext
import com.zenlafen.tasm.TemplateData
import com.ss.android.ugc.aweme.im.message.template.card.dynamic.DynamicInfoComponent
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject
import spark.lynx.view.LiteLynxView

/**
 * ratio, when non-null, scales the measured content size in setWrapByRatio; when null the view is
 * left at wrap_content on both axes.
 */
class DynamicCardView(
    private val container: ViewGroup,
    private val config: DynamicCardConfig,
    private val onLoaded: (() -> Unit)?,
    private val ratio: Float?,
    private val onRatioChanged: (() -> Unit)?,
    ) : DynamicKitView {

  private var uuid: String = ""

  var hybridView: KitView? = null
  var cardInfo: ChatMessage? = null
  var component : DynamicInfoComponent? = null

  private var loaded: Boolean = false
  private val urlCache = ConcurrentHashMap<String, String>()

  override fun sendEvent(name: String?, params: JSONObject?) {
    hybridView?.sendEvent(name, params)
  }

  fun setWrapByRatio(view: View) {
    if (isRenderable()) {
      ratio?.let { r ->
        // Height the view had after the last ratio scaling, if any
        val expectedHeight = cachedHeight?.let { (it * r).toInt() }
        // cachedHeight starts null, so the first call always measures; with cachedHeight 200 and r
        // 0.5 the expected height is 100, and a view already 100 tall is left untouched.
        if (expectedHeight != view.height) {
          view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

          DynamicCardLogger.log(DynamicCardLogger.newBuilder().append("setWrapByRatio($r), width=${view.measuredWidth}, height=${view.measuredHeight}"))
          // Without layout params the method returns after logging, so cachedHeight stays
          // unchanged and the next call measures again.
          val lp = view.layoutParams ?: return
          cachedHeight = view.measuredHeight
          lp.width = (view.measuredWidth * r).toInt()
          lp.height = (view.measuredHeight * r).toInt()
          ViewUtils.setLayoutParams(view, lp)
          onRatioChanged?.invoke()
        }
      } ?: run {
        val lp = view.layoutParams
        if (lp != null && lp.width == ViewGroup.LayoutParams.WRAP_CONTENT && lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
          return
        }
        view.layoutParams?.let {
          it.width = ViewGroup.LayoutParams.WRAP_CONTENT
          it.height = ViewGroup.LayoutParams.WRAP_CONTENT
          ViewUtils.setLayoutParams(view, it)
        }
      }
    }
  }

  override fun isRenderable(): Boolean = (hybridView as? LiteLynxView)?.isRenderable() ?: false

  override fun isLoaded(): Boolean = loaded

  override fun release() {
    // With reuse off the view is only flagged as released and never goes back to the cache.
    if (!config.enableReuse) {
      hybridView?.isReleased = true
      return
    }

    // preloaded lives in the companion object, so the cache is prepared once per process no matter
    // how many cards are released.
    if (!preloaded) {
      val cacheConfig = CacheConfig()
      cacheConfig.businessType = config.reuseSource
      cacheConfig.biz = "dm_dynamic_card"
      CacheManager.instance.prepare(cacheConfig, false)
      preloaded = true
    }
    val hybridContext = hybridView?.hybridContext
    hybridContext?.currentUrl()?.let { url ->
      val lynxView = (hybridView as? LiteLynxView)
      if (lynxView != null) {
        // If the cache refuses the view it is flagged released instead, and the context is left as
        // it is.
        if (!CacheManager.instance.recycle(url, "dm_dynamic_card", lynxView)) {
          hybridView?.isReleased = true
          return
        }
        // After the reset, initHybridContext drops the KitDataWrapper clients so the recycled view
        // keeps no layout listener tied to this card, and the view is detached before another card
        // takes it.
        DynamicBaseCacheManager.resetContext(hybridContext)
        initHybridContext(hybridContext)
        hybridView?.asView()?.let {
          it.viewTreeObserver.removeOnWindowFocusChangeListener(focusListener)
          (it.parent as? ViewGroup)?.let { parent -> ViewUtils.removeFromParent(it, parent) }
        }
      }
    }
  }

  override fun bindData(schema: String, parameters: Map<String, String>, chatMessage: ChatMessage, component: DynamicInfoComponent?) {
    this.cardInfo = chatMessage
    this.component = component
    uuid = chatMessage.uuid
    var created = false

    // A view already held from an earlier bind is kept, so only the first bind for this card looks
    // up or creates one.
    if (hybridView == null) {
      fun attachContext(msSparkContext: SparkContext) {
        // initHybridContext runs first so that its removal of old KitDataWrapper clients happens
        // before this card's wrapper is added, which keeps one wrapper per context.
        initHybridContext(msSparkContext)

        msSparkContext.LJJIJ(lifecycleListener)
        val hybridParams = msSparkContext.hybridParams
        if (hybridParams is LynxTemplateContext) {
          hybridParams.addViewClient(KitDataWrapper(layoutListener))
        } else {
          val handler = KitDataParamHandler(parameters, this)
          msSparkContext.LJJJJLI(handler)
        }
        msSparkContext.shortLinkUrlCacheMap = urlCache
      }

      // Sources are tried in order: reuse cache, preloader, then fresh creation; only the last
      // sets created.
      hybridView = fun(): KitView? {
        val context = container.context
        if (config.enableReuse) {
          (CacheManager.instance.obtain(context, schema, "dm_dynamic_card") as? LiteLynxView)?.let { kitView ->
            kitView.hybridContext?.let {
              if (it is SparkContext) {
                attachContext(it)

                container.addView(kitView as View, 0)
                return kitView
              }
            }
          }
        }

        if (config.enablePreload) {
          LynxPreloader.instance.obtain(context, schema, "dm_dynamic_card")?.let {
            if (it is LiteLynxView) {
              val kitHybridContext = it.hybridContext
              if (kitHybridContext is SparkContext) {
                attachContext(kitHybridContext)
                container.addView(it, 0)
                return it
              }
            }
          }
        }

        created = true

        val sparkContext = SparkInitializer.instance.createContext(schema, ResourceFlags())
        attachContext(sparkContext)
        val schemaParam = sparkContext.hybridParams?.schemaParam
        val kitView = schemaParam?.let { param ->
          KitViewFactory.createView(param, sparkContext, MutableContextWrapper(context), null)
        }
        if (kitView != null) {
          container.addView(kitView as View, 0)
        }

      return kitView
    }()
    }
    // loaded is true for a cached, preloaded or already-held view and false for a freshly created
    // one or when no view could be made.
    loaded = !created && hybridView != null
    val url = hybridView?.hybridContext?.currentUrl()
    DynamicCardLogger.log(DynamicCardLogger.newBuilder().append("loadSchema(${hashCode()}, $uuid) url= $url"))
    val sameUrl = url == schema || (hybridView?.hybridContext as? SparkContext)?.LJJJIL(schema, url) == true
    // A renderable view already showing the same schema skips navigation and goes through
    // updateData.
    val needLoad = !isRenderable() || !sameUrl
    hybridView?.asView()?.let {
      it.viewTreeObserver?.apply {
        // Removing before adding keeps one focus listener registered when the same view is bound
        // again.
        removeOnWindowFocusChangeListener(focusListener)
        addOnWindowFocusChangeListener(focusListener)
      }
    }

    // The default size is converted from dp to rounded pixels and passed to getCardSize, whose
    // pair is read as width first, then height.
    val cardWidth = FallbackUiUtils.getCardSize(
      cardInfo,
      component,
      component?.let { PxUtils.round(DpUtils.dpToPx(it.defaultWidth)) },
      component?.let { PxUtils.round(DpUtils.dpToPx(it.defaultHeight)) })
    val cardHeight = cardWidth.second
    val finalCardWidth = cardWidth.first
    hybridView?.asView()?.let { value ->
      ViewUtils.setLayoutParams(value, hybridView?.asView()?.layoutParams?.also {
        it.width = finalCardWidth
        it.height = cardHeight
      })
    }
    DynamicCardLogger.log(DynamicCardLogger.newBuilder().append("setContainerSize(${hashCode()}, ${uuid}) width=$finalCardWidth height=$cardHeight defaultWidth=${component?.let { PxUtils.round(DpUtils.dpToPx(it.defaultWidth)) }} defaultHeight=${component?.let { PxUtils.round(DpUtils.dpToPx(it.defaultHeight)) }}"))

    if (needLoad) {
      (hybridView as? LiteLynxView)?.navigateTo(schema, TemplateData.fromMap(parameters))
      // The stored parameters are what updateData later compares against to choose between onShow
      // and a data push.
      hybridView?.asView()?.setTag(R.id.pi, parameters)
    } else {
      updateData(parameters)
    }
  }

  /**
   * Holds the unscaled measured height from the last ratio scaling, which setWrapByRatio uses to
   * spot a size change.
   */
  private var cachedHeight: Int? = null

  private val focusListener = WindowFocusLayoutListener(this)
  private val lifecycleListener: LoadEventTracker = LoadEventTracker(this)
  private val layoutListener: LynxEventListener = LynxEventListener(this, 0)

  companion object {
    @JvmStatic
    private var preloaded = false

    private fun initHybridContext(mi: HybridContext) {
      mi.register(KitAbsNode::class.java)
      mi.register(KitLinkedNode::class.java)
      val hybridParams = mi.hybridParams
      if (hybridParams is LynxTemplateContext) {
        hybridParams.lynxViewClients?.removeAll { it is KitDataWrapper }
      }
    }
  }

  fun onMeasureUpdate2(view: View) {

    val newWidth = view.width
    val newHeight = view.height
    // A zero width or height is ignored, so a view that has not been laid out never overwrites the
    // cached size.
    if (newWidth == 0 || newHeight == 0) {
      return
    }

    val ci = cardInfo ?: return
    // The width update is stored first so both updates always run, even when the height update
    // returns true and short-circuits the or.
    val changed = FallbackUiUtils.updateCachedWidth(ci, newWidth)
    if (FallbackUiUtils.updateCachedHeight(cardInfo, newHeight) || changed) {
      DynamicCardLogger.log(DynamicCardLogger.newBuilder().append("onMeasureUpdate(${view.hashCode()}, ${uuid}) width=$newWidth height=$newHeight"))
      // The message is written back through the IM service only when either cached dimension
      // changed.
      ImServiceHolder.getImService(ImServiceScope.DEFAULT).insertMessages(Conversation("DynamicCardKitView update cached width/height"), listOf(ci), false)
    }
  }

  /**
   * Equality is by identity, while hashCode follows hybridView and stays 0 until a view exists.
   */
  override fun equals(other: Any?) = this === other

  override fun hashCode(): Int {
    return hybridView?.hashCode() ?: 0
  }

  override fun setVisibility(isVisible: Boolean) {
    hybridView?.asView()?.let {
      // GONE rather than INVISIBLE, so a hidden card takes no layout space.
      ViewUtils.setVisibility(if (isVisible) { View.VISIBLE } else { View.GONE }, it)
    }
  }

  override fun updateData(parameters: Map<String, String>) {
    val lastData = hybridView?.asView()?.getTag(R.id.pi) as? Map<String, String>

    // Map equality compares contents, so equal parameters in a new map object still count as a
    // re-show.
    if (lastData == parameters) {
      DynamicCardLogger.log(DynamicCardLogger.newBuilder().append("updateData(${hashCode()}, ${uuid}) onShow"))

      hybridView?.onShow()

      hybridView?.asView()?.let {
        // On a re-show the ratio sizing is applied again, because the content size may differ from
        // what was cached.
        setWrapByRatio(it)
      }
    } else  {
      DynamicCardLogger.log(DynamicCardLogger.newBuilder().append("updateData(${hashCode()}, ${uuid}) updateData"))

      hybridView?.updateData(parameters)
      hybridView?.asView()?.setTag(R.id.pi, parameters)
    }
  }
}
