package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.DiyPropParser
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.DraftEffect
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.text.a0

// Click listener shared by several sticker panels; kind selects the handler.
class StickerClickListener(var target: Object?, var data: Object?, val kind: Int) : DebouncedClickListener2() {
    override fun onDebouncedClick(view: View) {
        when (this.kind) {
            0 -> onCollectionPropClick(this, view)
            1 -> onDraftEffectClick(this, view)
            2 -> onEffectItemClick(this, view)
            else -> super.onDebouncedClick(view)
        }
    }

    private fun onCollectionPropClick(listener: StickerClickListener, view: View) {
        val effectClickListener2 = listener.target as EffectClickListener2
        val newFaceStickerBean = listener.data as NewFaceStickerBean
        if (a0.LJJIIJZLJL(newFaceStickerBean.extra, "coveruri", false) || a0.LJJIIJZLJL(newFaceStickerBean.extra, "coverthumburi", false) || newFaceStickerBean.effectSource == 103) {
            val buildRoute: SmartRoute = SmartRouter.buildRoute(effectClickListener2.itemView.context, "//aime/style/detail")
            buildRoute.withParam("ids", newFaceStickerBean.effectId)
            buildRoute.withParam("enter_from", "personal_homepage")
            buildRoute.open()
        } else {
            val context: Context = effectClickListener2.itemView.context
            val id = newFaceStickerBean.id
            val builder = PrivacyPolicyResponse()
            if (!TextUtils.isEmpty("")) {
                builder.putString("tab_name", "")
            }
            builder.putSanitized("enter_from", "collection_prop")
            builder.putSanitized("content", "prop")
            builder.putSanitized("prop_id", id)
            EventTracker43.trackEventAll("click_personal_collection", builder.params)
            val logPbBean: LogPbBean? = newFaceStickerBean.logPbBean
            val builder2 = PrivacyPolicyResponse()
            if (!TextUtils.isEmpty("")) {
                builder2.putString("tab_name", "")
            }
            builder2.putSanitized("enter_from", "collection_prop")
            builder2.putSanitized("enter_method", "click_collection_prop")
            builder2.putSanitized("prop_id", id)
            builder2.putObject(logPbBean, "log_pb")
            EventTracker43.trackEventAll("enter_prop_detail", builder2.params)
            val buildStickerRoute: SmartRoute = StickerRouteBuilder.INSTANCE.buildStickerRoute(context, id, "collection_prop")
            buildStickerRoute.withParam("extra_stickers", ListTransforms.fromArray(arrayOf(newFaceStickerBean.id)))
            buildStickerRoute.withParam("is_favourite_prop", 1)
            buildStickerRoute.open()
        }
        CollectState.propClicked = true
    }

    private fun onDraftEffectClick(listener: StickerClickListener, view: View) {
        val effect = listener.target as Effect?
        if (effect != null && EffectTypeUtil.isEditableEffect(effect)) {
            val handler = listener.data as EditStickerHandler
            EffectActionHelper.openEffect(view.context, handler.panelState, effect, handler.shortVideoContext, null)
            return
        }
        val effect2 = listener.target as Effect?
        if (effect2 is DraftEffect) {
            val context: Context = view.context
            val draft: CKEDraftInfo = (listener.target as DraftEffect).draft
            val handler = listener.data as EditStickerHandler
            val shortVideoContext: ShortVideoContext = handler.shortVideoContext
            val panelState: PanelStateInfo = handler.panelState
            if (MobileEffectConfig.isEnabled()) {
                val params = EffectCreatorLaunchParams()
                params.context = context
                val enterFrom = shortVideoContext.enterFrom
                params.enterFrom = enterFrom ?: ""
                params.enterMethod = "shootpage_draft"
                params.originEnterFrom = enterFrom ?: ""
                val shootWay = shortVideoContext.shootWay
                params.shootWay = shootWay ?: ""
                params.creationId = shortVideoContext.getCreationId()
                params.draft = draft
                params.mecReportParams = shortVideoContext.creativeModel.mecReportModel.reportParams
                params.panelKey = EffectSceneResolver.resolve(panelState).key
                params.contentType = shortVideoContext.getContentType()
                EffectCreatorLauncher.launch(params, AFwS252S0000000_21.`get$arr$`(401))
            }
            PublishReporter.report("click_edit_draft_advanced_mobile_effect", (listener.data as EditStickerHandler).reportInfo)
            return
        }
        if (effect2 != null) {
            DiyPropParser.parseDiyProp(effect2)
        }
        ToolsLog.error(StringBuilderCache.release(StringBuilderCache.acquire().append(" MEEditStickerHandler click not supported: ").append(listener.target as Effect?)))
    }

    private fun onEffectItemClick(listener: StickerClickListener, view: View) {
        val effectTextHolder = listener.target as EffectTextHolder
        val effect = effectTextHolder.effect
        if (effect == null) {
            return
        }
        EffectActionHelper.reportEffectClick(effectTextHolder.shortVideoContext, effect)
        val clickedHolder = listener.target as EffectTextHolder
        clickedHolder.onItemClick.invoke(effect, clickedHolder.adapterPosition, (listener.target as EffectTextHolder).clickExtra)
        EffectActionHelper.openEffect(view.context, listener.data as PanelStateInfo, effect, (listener.target as EffectTextHolder).shortVideoContext, null)
    }
}
