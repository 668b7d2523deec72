/*
 * Feeds a RecyclerView with product detail sections built from a list of SectionItem and one
 * shared AiPdpEnterParams. Each item's PdpItemType ordinal serves as the view type, which picks
 * one of three layouts in onCreateViewHolder and one of three bind paths in onBindViewHolder. The
 * header path fills a nested horizontal image list, the product-info path fills text, rating and
 * price views from enterParams.nativeData, and the Lynx path builds a schema URL carrying
 * initialData and hands it to a hybrid container. Header image clicks leave the adapter through
 * the onItemClick and onPositionChanged callbacks, which callers assign after construction.
 */
package app.ui

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.EnterParamsClickListener
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.google.gson.n
import com.google.gson.p
import com.ss.android.ugc.aweme.ad.feed.IFeedAdService
import com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService
import com.ss.android.ugc.aweme.commercialize.hybrid.api.IAdHybridContainerManager
import com.ss.android.ugc.aweme.commercialize.quickconversion.aipdp.model.AiPdpEnterParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R

/**
 * Items decide only the order and type of sections; all displayed content comes from enterParams,
 * so two items of the same type show the same data.
 */
class AiPdpAdapter(
    val items: List<SectionItem>,
    val enterParams: AiPdpEnterParams
) : RecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * Invoked from header image clicks with PdpItemType.HEADER and the tapped image index; stays
     * silent while null.
     */
    var onItemClick: ((PdpItemType, Int) -> Unit)? = null
    /**
     * Receives the same image index as onItemClick, after it, on each header image click.
     */
    var onPositionChanged: ((Int) -> Unit)? = null

    /**
     * One instance for the whole adapter, so every Lynx bind compares against and overwrites the
     * same remembered key and view.
     */
    private val viewTag = AiPdpViewTag()
    private val headerHelper = HeaderHelper()
    private val productInfoHelper = ProductInfoHelper()

    override fun getItemCount(): Int = items.size

    /**
     * Returns the PdpItemType ordinal, which onCreateViewHolder turns back into the enum through
     * values()[viewType]; an index outside items yields -1.
     */
    override fun getItemViewType(index: Int): Int {
        return if (index in items.indices) ListProtector.get(items, index).type.ordinal else -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = ViewUtils.getInflater(parent.context)
        // The when covers every PdpItemType, so each view type maps to exactly one holder class
        // and layout.
        val holder: RecyclerView.ViewHolder = when (PdpItemType.values()[viewType]) {
            PdpItemType.HEADER -> EntranceViewHolder(ViewUtils.inflate(inflater, R.layout.ahh, parent, false))
            PdpItemType.PRODUCT_INFO -> EntranceViewHolderAlt(ViewUtils.inflate(inflater, R.layout.ahk, parent, false))
            PdpItemType.LYNX -> EntranceViewHolderExtra(ViewUtils.inflate(inflater, R.layout.ahi, parent, false))
        }

        // Failures while reading or setting the ec2 tag are swallowed so holder creation still
        // completes.
        try { 
            holder.itemView?.setTag(R.id.ec2, ViewTagHelper.getTag(parent))
        } catch (e: Throwable) {
            // Ignore
        }
        
        // Tags the item view with the identity hash of the RecyclerView that created it.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())

        try {
            // A freshly inflated item view should have no parent; if it does, it is logged and
            // detached before being returned.
            if (holder.itemView.parent != null) {
                var shouldCheck = true
                try {
                    SettingsManager.getInstance()
                    // The check is on by default; only the setting
                    // "catch_onCreateViewHolder_crash" set to false skips logging and detaching,
                    // and a failure reading settings keeps it on.
                    shouldCheck = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (ignored: Exception) {
                }

                if (shouldCheck) {
                    val sb = StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                    sb.append(holder.javaClass.name)
                    sb.append(" parent ")
                    sb.append(parent.javaClass.name)
                    sb.append(" viewType ")
                    sb.append(viewType)
                    ErrorReporter.logMessage(sb.toString())
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils.detachFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception in the parent check is reported to both ExceptionReporter and
            // CrashMonitor instead of escaping from holder creation.
            ExceptionReporter.report(e)
            CrashMonitor.capture(e)
        }
        // Records the class name of the most recently created holder in CrashContext.
        CrashContext.lastHolderName = holder.javaClass.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        
        // Click listener carrying the bound position
        ViewUtils.setOnClickListener(ItemClickListener(this, position), itemView)

        // Looks the type up again by position rather than trusting the holder class, so each
        // branch binds whatever view the holder carries.
        val itemType = ListProtector.get(items, position).type
        when (itemType) {
            PdpItemType.HEADER -> {
                bindHeader(holder.itemView)
            }
            PdpItemType.PRODUCT_INFO -> {
                bindProductInfo(holder.itemView)
            }
            PdpItemType.LYNX -> {
                val lynxItemView = holder.itemView
                // Only a FrameLayout root can host the Lynx card; any other root is left unbound.
                if (lynxItemView is FrameLayout) {
                    bindLynxView(lynxItemView)
                }
            }
        }
    }

    private fun bindHeader(itemView: View) {
        val onImageClick: (Int) -> Unit = { index ->
            onItemClick?.invoke(PdpItemType.HEADER, index)
            onPositionChanged?.invoke(index)
        }
        // Without the nested image list the header binds nothing, and the click callback is not
        // attached.
        val imageList = itemView.findViewById<RecyclerView>(R.id.j5f) ?: return
        val imageUrls = enterParams.nativeData?.imageUrls ?: emptyList()
        // Layout manager and adapter are created once per nested list and reused on later binds of
        // a recycled header holder.
        if (imageList.layoutManager == null) {
            imageList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        }
        if (imageList.adapter == null) {
            val imageAdapter = HeaderImageAdapter(imageUrls)
            imageAdapter.onImageClick = onImageClick
            imageList.adapter = imageAdapter
            // A new adapter already holds the current URLs and callback, so the refresh below is
            // skipped on first bind.
            return
        }
        val imageAdapter = imageList.adapter as? HeaderImageAdapter
        if (imageAdapter != null) {
            // On rebind the URLs are replaced and the list refreshed, then the callback is
            // replaced so it refers to this adapter's listeners.
            imageAdapter.imageUrls = imageUrls
            imageAdapter.notifyDataSetChanged()
            imageAdapter.onImageClick = onImageClick
        }
    }

    private fun bindProductInfo(itemView: View) {
        val nativeData = enterParams.nativeData ?: return

        // Right-to-left layout for Arabic, Urdu and Hebrew product texts
        itemView.layoutDirection = when (nativeData.productInfo?.language) {
            "ar", "ur", "he", "he-IL" -> View.LAYOUT_DIRECTION_RTL
            else -> View.LAYOUT_DIRECTION_LTR
        }

        // The site title and its divider share one rule: both are GONE when pdpTitle is null or
        // empty and VISIBLE otherwise.
        val siteTitleView = itemView.findViewById<TuxTextView>(R.id.ah1)
        val siteTitleDivider = itemView.findViewById<View>(R.id.ah2)
        if (siteTitleView != null) {
            siteTitleView.text = nativeData.webSiteInfo?.pdpTitle
            ViewUtils.setTextVisibility(
                siteTitleView,
                if (nativeData.webSiteInfo?.pdpTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            )
        }
        if (siteTitleDivider != null) {
            ViewUtils.setVisibility(
                if (nativeData.webSiteInfo?.pdpTitle.isNullOrEmpty()) View.GONE else View.VISIBLE,
                siteTitleDivider
            )
        }
        // The click target is the title's parent row, not the title view, and it is wired on every
        // bind even when the title is hidden.
        val siteTitleRow = siteTitleView?.parent
        if (siteTitleRow is View) {
            ViewUtils.setOnClickListener(EnterParamsClickListener(enterParams, 230), siteTitleRow)
        }

        val productTitleView = itemView.findViewById<TextView>(R.id.alz)
        if (productTitleView != null) {
            // Falls back to productName only when productInfo or its title is null; an empty title
            // is shown as empty text.
            productTitleView.text = nativeData.productInfo?.title ?: nativeData.productName
            // Reapplied on each bind because holders are recycled and another bind could have
            // changed these limits.
            productTitleView.maxLines = 3
            productTitleView.ellipsize = TextUtils.TruncateAt.END
        }

        // The rating row is only shown for ratings of three stars or more
        val rating = nativeData.reviewInfo?.rating
        // A missing rating becomes 0f, so the row is hidden; for example 2.9 hides the row and 3.0
        // shows it.
        val ratingValue = rating?.toFloat() ?: 0f
        val showRating = rating != null && ratingValue >= 3.0f
        val ratingRow = itemView.findViewById<View>(R.id.alu)
        if (!showRating) {
            if (ratingRow != null) {
                ViewUtils.setVisibility(View.GONE, ratingRow)
            }
        } else {
            if (ratingRow != null) {
                ViewUtils.setVisibility(View.VISIBLE, ratingRow)
            }
            val ratingTextView = itemView.findViewById<TuxTextView>(R.id.alv)
            if (ratingTextView != null) {
                ratingTextView.text = nativeData.reviewInfo?.rating.toString()
                ViewUtils.setTextVisibility(ratingTextView, View.VISIBLE)
            }
            val ratingStars = itemView.findViewById<RatingStarView>(R.id.alt)
            if (ratingStars != null) {
                ratingStars.setValue(ratingValue)
                ViewUtils.setRatingVisibility(ratingStars, View.VISIBLE)
            }
            val reviewCount = nativeData.reviewInfo?.reviewCount ?: 0
            val reviewCountView = itemView.findViewById<TuxTextView>(R.id.alx)
            if (reviewCountView != null) {
                // Always written with parentheses, for example "(12)", but hidden when the count
                // is 0 or missing.
                reviewCountView.text = "($reviewCount)"
                ViewUtils.setTextVisibility(reviewCountView, if (reviewCount > 0) View.VISIBLE else View.GONE)
            }
            val soldCountView = itemView.findViewById<TuxTextView>(R.id.aly)
            if (soldCountView != null) {
                soldCountView.text = nativeData.productInfo?.soldCount
                ViewUtils.setTextVisibility(
                    soldCountView,
                    if (nativeData.productInfo?.soldCount.isNullOrEmpty()) View.GONE else View.VISIBLE
                )
            }
        }

        val priceInfo = nativeData.priceInfo
        // Price choice runs priceInfo.currentPrice, then nativeData.price, then originalPrice when
        // the earlier result is null or empty.
        val currentPrice = priceInfo?.currentPrice ?: nativeData.price
        val displayPrice = if (!currentPrice.isNullOrEmpty()) currentPrice else priceInfo?.originalPrice
        val priceView = itemView.findViewById<TextView>(R.id.als)
        if (priceView != null) {
            priceView.text = displayPrice
        }
        val originalPriceView = itemView.findViewById<TuxTextView>(R.id.alr)
        if (originalPriceView != null) {
            originalPriceView.text = priceInfo?.originalPrice
            // OR-ing the strike-through flag keeps it set across repeated binds instead of
            // toggling it.
            originalPriceView.paintFlags = originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Shown only beside a real current price; with current "" and original "$10", the main
            // price shows "$10" and this view is hidden so the value is not repeated.
            ViewUtils.setTextVisibility(
                originalPriceView,
                if (!currentPrice.isNullOrEmpty() && !priceInfo?.originalPrice.isNullOrEmpty()) View.VISIBLE else View.GONE
            )
        }
        val discountView = itemView.findViewById<TuxTextView>(R.id.alq)
        if (discountView != null) {
            discountView.text = priceInfo?.discountRate
            ViewUtils.setTextVisibility(
                discountView,
                if (priceInfo?.discountRate.isNullOrEmpty()) View.GONE else View.VISIBLE
            )
        }
    }

    private fun bindLynxView(itemView: FrameLayout) {
        val lynxData = enterParams.lynxData
        val aweme = enterParams.aweme
        val sessionId = enterParams.sessionId

        // Missing Lynx data or an empty schema or rawData hides the whole container and loads
        // nothing.
        if (lynxData == null || lynxData.schema.isNullOrEmpty() || lynxData.rawData.isNullOrEmpty()) {
            ViewUtils.setContainerVisibility(View.GONE, itemView)
            return
        }

        ViewUtils.setContainerVisibility(View.VISIBLE, itemView)
        val componentId = lynxData.componentName
        val schema = lynxData.schema
        val initialData = lynxData.rawData

        // Same data as already rendered: keep the existing card
        if (initialData == viewTag.key && viewTag.lynxView?.parent === itemView) {
            return
        }
         
        val frontendData = initialData
        
        if (aweme == null) return
            
        // Clears any earlier card from this container before inflating a fresh host view.
        ViewUtils.removeAllViews(itemView)
        
        val lynxView = ViewUtils.inflate(
            ViewUtils.getInflater(itemView.context),
            R.layout.ahj,
            null,
            false
        )
        // Width matches the container and height wraps the content.
        itemView.addView(lynxView, FrameLayout.LayoutParams(-1, -2))
        viewTag.lynxView = lynxView
        // The key is stored before loading starts, so a later bind of this container with the
        // same rawData returns at the check above.
        viewTag.key = frontendData
        
        val context = itemView.context
        val feedAdService = pluggableSpi(IFeedAdService::class.java)
        val preloadService = pluggableSpi(IAdLandPagePreloadService::class.java)
        
        val channelModule = preloadService?.getCachedUrl("lynx_feed")
        val geckoChannel = lynxData.geckoChannel
        
        // Loading needs a cached URL for "lynx_feed" and a gecko channel; without either the
        // inflated view stays in place and nothing is loaded.
        if (channelModule != null && geckoChannel != null) {
            schema?.let { s ->
                val uriBuilder = UriProtector.parse(s).buildUpon()
                val params = n()
                var extraJson = aweme.awemeRawAd?.logExtra
                // Each value goes into params under a fixed key, and params.toString() later
                // becomes the initialData query parameter.
                params.LJJII("logExtra", extraJson)
                
                try {
                    if (!lynxData.rawData.isNullOrEmpty()) {
                        p()
                        val encoded = p.LIZIZ(lynxData.rawData)
                        params.LJJ("frontendData", encoded)
                    } else {
                        params.LJJII("frontendData", "")
                    }
                } catch (e: Exception) {
                    // If storing the encoded rawData via p.LIZIZ throws, the raw string is stored
                    // under the same "frontendData" key instead.
                    params.LJJII("frontendData", lynxData.rawData ?: "")
                }

                params.LJJII("componentType", lynxData.componentName ?: "")
                val groupId = aweme.groupId
                params.LJJII("groupID", groupId ?: "")
                params.LJJI(RtlUtils.isRtl(), "isRTL")
                params.LJJII("iabContainerId", sessionId)
                // True only when uiMode masked with 48 equals 32.
                params.LJJI((context.resources.configuration.uiMode and 48) == 32, "isDarkMode")

                // The original schema keeps its own query parameters; initialData is appended to
                // them.
                val finalSchema = uriBuilder.appendQueryParameter("initialData", params.toString()).toString()
                
                if (finalSchema != null && feedAdService != null) {
                    val ext = feedAdService.getHybridRenderInfo(context, aweme, channelModule)
                    
                    val sparkProvider = ext?.sparkProvider
                     
                    // Rendering needs a spark provider from the feed ad service's hybrid render
                    // info; without it the card is never created.
                    if (sparkProvider != null) {
                        // ONLY_RENDER config naming the card "iab_chat_agent_msg_card" and
                        // carrying the final schema, the render info's infoForFe, the channel
                        // module and the spark provider.
                        val config = CardConfig(
                            RenderMode.ONLY_RENDER,
                            "iab_chat_agent_msg_card",
                            cardData = LynxCardConfig(
                                "iab_chat_agent_msg_card",
                                finalSchema,
                                ext?.infoForFe,
                                channelModule,
                                sparkProvider,
                                false
                            ),
                            extra = null
                        )
                        
                        val hybridManager = pluggableSpi(IAdHybridContainerManager::class.java)
                        
                        if (hybridManager != null) {
                            val rawAd = aweme.awemeRawAd
                            if (rawAd != null) {
                                // Preload model for scene "now_load" with autoLoad on and
                                // autoRegister off, tied to the same channel module and gecko
                                // channel as the render.
                                val preloadModel = AdHybridPreloadModel(
                                    rawAd = rawAd,
                                    scene = "now_load",
                                    channelModule = channelModule,
                                    autoRegister = false,
                                    autoLoad = true,
                                    channelId = geckoChannel
                                )
                                
                                val renderContext = LynxRenderContext(
                                    context = context,
                                    awemeModel = aweme,
                                    schema = finalSchema,
                                    channelModule = channelModule,
                                    channelId = geckoChannel,
                                    renderOption = config,
                                    adHybridContainerManager = hybridManager,
                                    hybridPreloadModel = preloadModel
                                )
                                
                                val channelManager = pluggableSpi(IAdHybridContainerManager::class.java)
                                // The channel preload is requested before the container is created
                                // and loaded.
                                channelManager?.preloadChannel(renderContext.channelModule, renderContext.channelId)
                                System.currentTimeMillis()
                                val renderAweme = renderContext.awemeModel
                                // The container is created with the card name as its schema and
                                // SPARK as its kit, then loaded with the same config; the attacher
                                // receives viewTag and this container.
                                renderContext.adHybridContainerManager.createContainer(
                                    AdHybridContainerOption(
                                        schema = "iab_chat_agent_msg_card",
                                        kit = ComponentKind.SPARK,
                                        context = renderContext.context,
                                        data = AdHybridDataModel(
                                            creativeId = renderAweme.awemeRawAd?.creativeIdStr,
                                            logExtra = renderAweme.awemeRawAd?.logExtra,
                                            groupId = renderAweme.groupId,
                                            chargeType = renderAweme.awemeRawAd?.chargeType,
                                            systemOrigin = renderAweme.awemeRawAd?.systemOrigin
                                        )
                                    ),
                                    renderContext.renderOption
                                ).load(
                                    renderContext.renderOption,
                                    KitViewAttacher(
                                        viewTag,
                                        itemView
                                    ),
                                    null
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
