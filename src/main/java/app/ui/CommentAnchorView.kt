/*
 * Shows one comment anchor as a cover image, title, subtitle and tag, choosing how to bind the
 * text by the anchor's concrete type, and wires its tap area to AnchorClickListener2. bind must
 * run before the view handles events, because it stores the anchor, context, event center and aid
 * that the show-event handler reads. While attached to a window the view is registered with
 * EventBusHelper, so an AnchorShowEvent with the same aid refreshes a point-of-interest anchor and
 * posts a show tracking event.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.multi.maker.PoiAnchorMaker
import com.ss.android.ugc.aweme.multi.maker.ServicePluginAnchorMaker
import com.ss.android.ugc.aweme.multi.maker.ShopWindowAnchorMaker
import com.ss.android.ugc.aweme.platform.AnchorEventCenter
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.tiktok.lite.R
import org.greenrobot.eventbus.ThreadMode

class CommentAnchorView(context: Context) : FrameLayout(context, null, 0) {

    companion object {
        /**
         * True only when the context's first anchor reports a count above one; an empty list gives
         * false.
         */
        @JvmStatic
        fun hasMultiPoi(anchorContext: AnchorContext): Boolean {
            val anchorItem = ListUtils17.firstOrNull(anchorContext.getAnchorList())
            return anchorItem != null && anchorItem.getCount() > 1
        }
    }

    private val coverImage: SmartImageView
    private val titleText: TuxTextView
    private val clickArea: View
    private val subtitleText: TuxTextView
    private val iconView: View
    private val tagText: TuxTextView
    /**
     * The point-of-interest service is looked up lazily, on the first read of poiService, not at
     * construction.
     */
    private val poiServiceLazy = LazyFactory2.createLazy { ServiceProvider.getService(IPoiService::class.java) }

    private val poiService: IPoiService?
        get() = poiServiceLazy.value as IPoiService?

    private var aid: String? = null
    private var anchorItem: AnchorItem? = null
    private var anchorContext: AnchorContext? = null
    private var eventCenter: AnchorEventCenter? = null

    init {
        inflate(context, R.layout.yg, this)
        coverImage = findViewById(R.id.atm)
        titleText = findViewById(R.id.ats)
        clickArea = findViewById(R.id.ato)
        subtitleText = findViewById(R.id.atq)
        iconView = findViewById(R.id.au9)
        tagText = findViewById(R.id.aub)
    }

    fun bind(context: AnchorContext, anchor: AnchorItem, eventCenter: AnchorEventCenter?) {
        this.eventCenter = eventCenter
        this.anchorContext = context
        this.anchorItem = anchor
        this.aid = context.feedInfo.aweme.aid

        anchor.loadImage(coverImage)
        // Pipes become middle dots, e.g. A|B becomes A·B; the point-of-interest and service-plugin
        // branches take their title from the anchor instead of this value.
        val title = anchor.getTitle().replace("|", "·", false)

        if (anchor is PoiAnchorMaker) {
            val poiAnchor = anchor as PoiAnchorMaker
            val service = poiService
            // Without the service, the point-of-interest branch leaves title, subtitle and tag
            // text untouched.
            if (service != null) {
                val delegate = poiAnchor.feedOperator
                service.measureAnchorTexts(
                    poiAnchor.getTitle(),
                    titleText,
                    delegate?.getSubtitleText(),
                    subtitleText,
                    tagText,
                    AssemActionDispatcher(poiAnchor, 5)
                )
            }
        } else if (anchor is ServicePluginAnchorMaker) {
            val servicePluginAnchor = anchor as BaseAnchorMaker
            // Any String subtitle, even an empty one, shows a middle-dot separator in the tag
            // view.
            if (servicePluginAnchor.getSubtitle() is String) {
                tagText.setText(" · ")
                ViewUtils5.setVisibility(tagText, 0)
            }
            // The service-plugin title is parsed as HTML and reduced to plain text before binding.
            ScrollingTextBinder.bindScrollingText(
                HtmlCompatHelper.fromHtml(servicePluginAnchor.getTitle(), 0).toString(),
                titleText,
                servicePluginAnchor.getSubtitle(),
                subtitleText,
                true,
                null
            )
        } else if (anchor is ShopWindowAnchorMaker || anchor is EcommerceAnchorMaker) {
            val commerceAnchor = anchor as BaseAnchorMaker
            val subtitle = commerceAnchor.getSubtitle()
            // Unlike the service-plugin branch, the tag is shown only for a non-empty String
            // subtitle, and its text is not set here.
            if (subtitle is String && subtitle.isNotEmpty()) {
                ViewUtils5.setVisibility(tagText, 0)
            }
            ScrollingTextBinder.bindScrollingText(
                title,
                titleText,
                commerceAnchor.getSubtitle(),
                subtitleText,
                true,
                null
            )
        } else {
            titleText.setText(title)
        }

        // The delegate is dismissed on every bind, whichever branch ran above.
        anchor.getDelegate().dismiss()
        ClickEffectHelper.applyEffect(clickArea, ImageScaleType.BUTTON)
        // A new listener is built on each bind, so taps use the anchor and context of the latest
        // bind.
        ViewUtils5.setDebouncedClickListener(
            AnchorClickListener2(
                anchor,
                this,
                context,
                eventCenter
            ),
            clickArea
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration follows window attachment, so a detached view receives no show events.
        EventBusHelper.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister(this)
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onPoiCommentAnchorShowEvent(event: AnchorShowEvent) {
        // runCatching discards any exception thrown while handling the event.
        runCatching {
            // Events for other videos, or arriving while the bound anchor is not a
            // point-of-interest anchor, are ignored.
            if (anchorItem is PoiAnchorMaker && event.aid == aid) {
                anchorContext?.let { context ->
                    anchorItem?.let { anchor ->
                        var eventBuilder = anchor.getDelegate().getEventBuilder()
                        val params = if (AnchorExpHelper.isEnabled() && eventBuilder is AnchorEventBuilder) {
                            eventBuilder.buildEvent(anchor)
                        } else {
                            // The fallback builds from the context's first anchor, which may
                            // differ from the bound anchor.
                            AnchorEventBuilder2.create(context, ListUtils17.first(context.getAnchorList()), hasMultiPoi(context))
                        }
                        anchor.fetchAnchor(params)

                        anchorItem?.let { showAnchor ->
                            val center = eventCenter
                            val fillParams = commentShowBatchAction
                            // The show event is posted only with the experiment on, a registered
                            // event_show and a non-null event center.
                            if (AnchorExpHelper.isEnabled()) {
                                val trackEvent = AnchorEventRegistry.obtain("event_show") as AnchorShowTrackEvent?
                                if (trackEvent != null) {
                                    fillParams(trackEvent)
                                    center?.postEvent(trackEvent, showAnchor)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
