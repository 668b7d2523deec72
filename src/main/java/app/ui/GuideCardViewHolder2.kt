/*
 * Binds one guide card that offers to open the camera with a given effect. bindModel switches
 * between a loading status and the card content, fills the texts and the rounded cover, and wires
 * clicks through PoiClickHandler2. Once the item is attached it reports a show impression, and
 * boundEffectId keeps that impression from repeating for the same effect. onTryNowClicked passes
 * the effect and a tracking map to the prop reuse service, then reports the click through
 * GuideCardReporter.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.PoiClickHandler2
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.tools.detail.IPropReuseService
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.ur.creative.CardActionReportData
import java.util.Collections
import java.util.UUID

class GuideCardViewHolder2(
    view: View,
    private val host: HostActivity,
    callbacks: GuideCardCallbacks,
    paging: PagingHelper
) : RecyclerView.ViewHolder(view), GuideCardCallback, AdapterListener {

    val container: LinearLayout = view.findViewById(R.id.ejo)
    val coverImage: SmartImageView = view.findViewById(R.id.l06)
    val titleView: TuxTextView = view.findViewById(R.id.znl)
    val descriptionView: TuxTextView = view.findViewById(R.id.za0)
    val actionButton: TuxButton = view.findViewById(R.id.ckk)
    val statusView: StatusView4 = view.findViewById(R.id.n3p)

    /**
     * Effect ID of the last card whose impression check ran while attached. It starts empty, so a
     * first card with a non-empty effect ID is reported. A null effectID is stored as empty but
     * never equals it in the check, so such a card is reported on every attached bind.
     */
    private var boundEffectId: String = ""

    /**
     * Returns a new 20dp rounded rectangle on each call, filled with the theme color when that
     * resolves and left unfilled otherwise. bindModel asks for two, so the placeholder and failure
     * states get separate instances.
     */
    private fun createCoverBackground(): GradientDrawable {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = DpConverter2.dpToPx(20f)
        }
        val surfaceColor = resolveColor(R.attr.zc, itemView.context)
        if (surfaceColor != null) {
            drawable.setColor(surfaceColor)
        }
        return drawable
    }

    init {
        // Constructing the holder registers it with the card callbacks and the paging listeners
        // and sets the shared profileGuideShown flag, all before any model is bound.
        AvatarPhotoHelper.profileGuideShown = true
        callbacks.register(this)
        paging.listeners.add(this)
        // Caps the title at 80% of the screen width, for example 864px on a 1080px screen. With
        // WRAP_CONTENT and multiple lines allowed, short titles shrink to fit and long ones wrap.
        val maxTitleWidth = (host.resources.displayMetrics.widthPixels * 0.8f).toInt()
        titleView.setMaxWidth(maxTitleWidth)
        val titleLayoutParams = titleView.layoutParams
        if (titleLayoutParams is LinearLayout.LayoutParams) {
            titleLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            ViewUtils5.setLayoutParams(titleView, titleLayoutParams)
        }
        titleView.setSingleLine(false)
        ViewUtils5.setTextOption(descriptionView, 0)
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    override fun onUserUpdated(user: User) {
    }

    fun bindModel(event: GuideCreateVideoWithEffectModel?) {
        if (event == null) return
        
        // 0 and 8 are View.VISIBLE and View.GONE. While loading, the status view shows a loading
        // state; otherwise it is reset with an empty StatusModel before the views are switched.
        if (event.isLoading) {
            ViewUtils5.setVisibility(statusView, 0)
            statusView.showLoading()
            ViewUtils5.setVisibilityReversed(8, container)
        } else {
            statusView.setStatus(StatusModel())
            ViewUtils5.setVisibility(statusView, 8)
            ViewUtils5.setVisibilityReversed(0, container)
        }

        // 尝试访问 itemView 以判断绑定时机
        if (itemView.isAttachedToWindow) {
            
            // 当视图有效可见且未显示过卡片时，标记显示
            if (!event.isLoading && container.visibility == 0 && boundEffectId != event.effectID) {
                GuideCardReporter.dispatchCardEvent(event, CardEventType.SHOW)
                GuideCardReporter.reportCardAction(
                    null,
                    app.ui.BannerAction2.SHOW,
                    CardActionReportData(event.searchTopicId , event.primaryScene, event.topicType, event.activityName)
                )
            }
            // Recorded whether or not a report went out, so rebinding the same effect ID while
            // attached sends nothing.
            boundEffectId = event.effectID ?: ""
        } else {
            // When the item is bound before attachment, the check waits for the attach. Each such
            // listener runs on one attach, removes itself on the following detach and reads the
            // event captured at this bind.
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (!event.isLoading && container.visibility == 0 && boundEffectId != event.effectID) {
                        GuideCardReporter.dispatchCardEvent(event, CardEventType.SHOW)
                        GuideCardReporter.reportCardAction(
                            null,
                            app.ui.BannerAction2.SHOW,
                            CardActionReportData(event.searchTopicId, event.primaryScene, event.topicType, event.activityName)
                        )
                    }
                    boundEffectId = event.effectID ?: ""
                }
                override fun onViewDetachedFromWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                }
            })
        }

        // Fallbacks apply only to null fields; empty strings show as blank text.
        titleView.setText(event.title ?: "Create your first post with effects")
        descriptionView.setText(event.description ?: host.getString(R.string.nn))
        actionButton.setText(event.buttonText ?: "Try now")

        val coverUrl = event.coverUrl
        if (coverUrl != null) {
            val request = ImageRequestFactory4.create(toImageUrlModel(coverUrl))
            request.target = coverImage
            
            request.placeholderDrawable = createCoverBackground()
            request.failureDrawable = createCoverBackground()
            
            // Rounds the cover with a 20dp radius and a 1dp border in the theme color. If the
            // attribute does not resolve, the border color falls back to 0, which is fully
            // transparent ARGB.
            val options = CircleOptionsBuilder().apply {
                ratio = DpConverter2.dpToPx(20f)
                val color = resolveColor(R.attr.zb, itemView.context) ?: 0
                val width = DpConverter2.dpToPx(1f)
                borderColor = color
                borderWidth = width
            }
            request.processor = CircleOptions2(options)
            request.imageDecoder = GuideCardLoadListener()
            
            ViewUtils5.loadImage(request)
        }

        // The button and the cover share one handler type, told apart by the last argument, and
        // are rebound on each bind so they capture the current model.
        ViewUtils5.bindClick(PoiClickHandler2(this, event, 0), actionButton)
        ViewUtils5.bindClick(PoiClickHandler2(this, event, 1), coverImage)
    }

    fun onTryNowClicked(event: GuideCreateVideoWithEffectModel) {
        // Defaults to true when any service or config in the chain is missing.
        var directEnterMusicEnable: Boolean = pluggableSpi(IExternalService::class.java)?.configService()?.avsettingsConfig()?.downloadEffectOrMusicAfterEnterCamera() ?: true
            
        val effectId = event.effectID ?: return
        val service = pluggableSpi(IPropReuseService::class.java)
        // If the prop reuse service is unavailable the camera is not opened, but the click is
        // still reported below.
        if (service != null) {
            val propIds = Collections.singletonList(effectId)
            val extraData1 = ParamsBuilder()
            // Each click gets a fresh creation_id, so two taps start two separately tracked
            // creations.
            extraData1.putString("creation_id", UUID.randomUUID().toString())
            extraData1.putString("enter_from", "personal_homepage")
            extraData1.putString("enter_method", "click_no_draft_try_now")
            extraData1.putSanitized("topic_id", "")
            extraData1.putSanitized("user_id", (ServiceLocator31.getAccountService() as AccountUserServiceImpl).getCurUserId())
            extraData1.putSanitized("session_id", event.recoId)
            extraData1.putSanitized("debuginfo", event.debugInfoJson)
            extraData1.putSanitized("search_topic_id", event.searchTopicId)
            extraData1.putSanitized("inspiration_result_id", event.searchTopicId)
            extraData1.putSanitized("inspiration_keyword", event.title)
            extraData1.putSanitized("inspiration_reco_id", event.recoId)
            extraData1.putSanitized("topic_type", event.topicType?.toString())
            extraData1.putSanitized("post_chain", "")
            extraData1.putSanitized("activity_name", event.activityName)
            extraData1.putSanitized("primary_scene", event.primaryScene)
            extraData1.putString("search_extra", event.searchExtra)
            extraData1.putString("shoot_way", "homepage_prop_anchor")
            extraData1.putAllMap(GuideCardReporter.propInfoMap(event))
            // The tracking parameters are nested under the key shoot and reach the camera through
            // ShootExtraData, whose other arguments are empty, zero, false or null.
            val submapExtra = LinkedHashMap<String, Any?>()
            submapExtra["shoot"] = extraData1.params
            val reuseConfig = PropReuseConfig(
                shootWay = "homepage_prop_anchor",
                enterFrom = "personal_homepage",
                enterMethod = "click_no_draft_try_now",
                reuseScene = "homepage_prop_anchor",
                shootExtraData = ShootExtraData(
                    "",
                    "",
                    0,
                    false,
                    "",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    submapExtra,
                    null,
                    null,
                    null,
                    false
                )
            )
            service.reuseProp(host, propIds, reuseConfig, directEnterMusicEnable)
        }
        
        // Runs after reuseProp returns and sends the same pair of reports as the impression path,
        // tagged as a click.
        GuideCardReporter.dispatchCardEvent(event, CardEventType.CLICK)
        GuideCardReporter.reportCardAction(
            null,
            app.ui.BannerAction2.CLICK,
            CardActionReportData(event.searchTopicId, event.primaryScene, event.topicType, event.activityName)
        )
    }
}
