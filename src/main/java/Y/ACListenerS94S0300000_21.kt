package Y

import android.content.Context
import android.os.Bundle
import android.view.View
import app.ui.AigcEffectUtils
import app.ui.AigcLogger2
import app.ui.BundleUtils
import app.ui.CategoryAdapter3
import app.ui.CategoryViewHolder2
import app.ui.ClickStickerEvent
import app.ui.CoinTaskDialog
import app.ui.CommonParamsAppender
import app.ui.DialogHelper
import app.ui.EffectFlags
import app.ui.EffectItemViewHolder3
import app.ui.EffectListAdapter7
import app.ui.EffectMusicHelper
import app.ui.EffectSourceUtils
import app.ui.EventParamFunction1
import app.ui.EventParams7
import app.ui.EventTracker6
import app.ui.FilterBoxView2
import app.ui.FilterCategoryPresenter
import app.ui.HostActivity
import app.ui.LoginHolder
import app.ui.ParamsWriterCollector
import app.ui.PermissionResultUtils
import app.ui.PropETGroupUpdater
import app.ui.PropETReportBuilder
import app.ui.PropETReportHelper
import app.ui.PropFromGroupReporter
import app.ui.SearchEffectMobParam
import app.ui.SearchServiceDelegate
import app.ui.TextSheetBuilder
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.prop.presenter.MobileEffectViewModel
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS380S0200000_21
import kotlin.jvm.internal.AwS548S0100000_21

class ACListenerS94S0300000_21 : View.OnClickListener {
    @JvmField
    val `$t`: Int
    @JvmField
    var l0: Any?
    @JvmField
    var l1: Any?
    @JvmField
    var l2: Any?

    constructor(o: Any?, o1: Any?, o2: Any?, i: Int) {
        this.`$t` = i
        this.l0 = o
        this.l1 = o1
        this.l2 = o2
    }

    companion object {
        @JvmStatic
        fun `onClick$0`(listener: ACListenerS94S0300000_21, view: View) {
            if ((listener.l0 as CategoryViewHolder2).adapterPosition >= 0) {
                val model = (listener.l1 as CategoryAdapter3)
                    .getItem((listener.l0 as CategoryViewHolder2).adapterPosition) as EffectCategoryModel
                val filterBox = listener.l2 as FilterBoxView2
                filterBox.showCategory(model)
                HandlerHook.viewPostDelay(filterBox, ARunnableS106S0100000_21(filterBox, 85), 250L)
                (listener.l1 as CategoryAdapter3).selectedName = model.name
                (listener.l1 as CategoryAdapter3).notifyDataSetChanged()
            }
        }

        @JvmStatic
        fun `onClick$1`(listener: ACListenerS94S0300000_21, view: View) {
            val controller = (listener.l0 as EffectListAdapter7).panelHost.stateController()
            (listener.l1 as Effect).searchType =
                if ((listener.l0 as EffectListAdapter7).isRecommend) "prop_recommend" else "prop_search"
            var position = (listener.l2 as EffectItemViewHolder3).position
            (listener.l0 as EffectListAdapter7).panelHost.stateController().resetSelection()
            if (position < 0) {
                position = 0
            }
            controller.setSelectedPosition(position)
            // Impression positions are reported 1-based
            val imprPosition = position + 1
            controller.markSearchClicked()
            controller.clickEvents()
                .dispatch(ClickStickerEvent(listener.l1 as Effect, -1, imprPosition, false, tabName = "search", tabKey = "search"))
            val onEffectClick: Function2<Effect, Bundle, Unit> = (listener.l0 as EffectListAdapter7).onEffectClick
            val clickedEffect = listener.l1 as Effect
            val bundle = Bundle()
            BundleUtils.putString("tab_name", "search", bundle)
            BundleUtils.putString("tab_key", "search", bundle)
            bundle.putInt("impr_position", imprPosition)
            bundle.putBoolean("need_report_prop_click", false)
            onEffectClick.invoke(clickedEffect, bundle)
            val searchMethod = if ((listener.l0 as EffectListAdapter7).isRecommend) {
                "recommend"
            } else {
                "search"
            }
            val effectId = (listener.l1 as Effect).effectId
            val eventParams = EventParams7()
            eventParams.put("tab_name", "search")
            eventParams.put("tab_key", "search")
            eventParams.put("shoot_way", (listener.l0 as EffectListAdapter7).shootWay)
            eventParams.put("search_id", (listener.l0 as EffectListAdapter7).searchId)
            eventParams.put("creation_id", (listener.l0 as EffectListAdapter7).creationId)
            eventParams.put("effect_session_id", SearchServiceDelegate.searchMobService().effectSessionId())
            eventParams.put("search_method", searchMethod)
            eventParams.putInt(imprPosition, "impr_position")
            eventParams.put("enter_from", "video_shoot_page")
            eventParams.put("resource_id", (listener.l1 as Effect).resourceId)
            eventParams.putInt(0, "is_auto_applied")
            eventParams.put("prop_id", effectId)
            val hasCamera = PermissionResultUtils.hasPermission("android.permission.CAMERA")
            val granted = "1"
            eventParams.put("has_camera_permission", if (hasCamera) "1" else "0")
            eventParams.put(
                "has_microphone_permission",
                if (PermissionResultUtils.hasPermission("android.permission.RECORD_AUDIO")) "1" else "0"
            )
            val adapter = listener.l0 as EffectListAdapter7
            PropFromGroupReporter.report(ParamsWriterCollector(eventParams), adapter.creativeModel.propFromGroupModel, effectId)
            eventParams.putInt(if (EffectMusicHelper.isMetMusicReuse(listener.l1 as Effect)) 1 else 0, "is_met_music_reuse")
            eventParams.put("effect_source", EffectSourceUtils.getEffectSource(listener.l1 as Effect))
            val sourceEffect = listener.l1 as Effect
            if (EffectFlags.isDeliverySourceEnabled()) {
                eventParams.putInt(sourceEffect.from_source, "prop_panel_delivery_source")
            }
            val reportAdapter = listener.l0 as EffectListAdapter7
            val reportEffect = listener.l1 as Effect
            val model: CreativeModel = reportAdapter.creativeModel
            PropETReportHelper.appendPropParams(PropETReportBuilder(model), model, reportEffect, "search", "search", imprPosition)
            val clickModel: CreativeModel = reportAdapter.creativeModel
            val paramsAction = AFwS252S0000000_21.`get$arr$`(371)
            val groupUpdater = PropETGroupUpdater(clickModel, "prop_click", EventParamFunction1(eventParams))
            paramsAction.invoke(groupUpdater)
            groupUpdater.report()
            EffectListAdapter7.appendEffectParams(eventParams, listener.l1 as Effect)
            val aigcEffect = listener.l1 as Effect
            AigcLogger2.appendParams(eventParams, aigcEffect)
            eventParams.put("is_aigc_prop", if (!AigcEffectUtils.isAigcProp(aigcEffect)) "0" else granted)
            CommonParamsAppender.append(eventParams)
            val interceptors = EventTracker6.interceptors
            EventTracker6.onEvent("prop_click", eventParams.params)
            SearchServiceDelegate.searchMobService()
                .reportClick(
                    SearchEffectMobParam(
                        (listener.l0 as EffectListAdapter7).searchId, effectId, (listener.l1 as Effect).doc_id,
                        (listener.l0 as EffectListAdapter7).panelHost.stateController().searchKeyword(),
                        (listener.l0 as EffectListAdapter7).creationId, searchMethod, "", ""
                    )
                )
        }

        @JvmStatic
        fun `onClick$2`(listener: ACListenerS94S0300000_21, view: View) {
            if (!(listener.l0 as LoginHolder).loginHelper.isLogin) {
                val loginHelper = (listener.l0 as LoginHolder).loginHelper
                val host = listener.l1 as HostActivity
                loginHelper.reset()
                loginHelper.login(host, "", 241, null, AwS548S0100000_21(listener.l0 as LoginHolder, 772))
                return
            }
            (listener.l2 as Function0<*>).invoke()
        }

        @JvmStatic
        fun `onClick$3`(listener: ACListenerS94S0300000_21, view: View) {
            if (!(listener.l0 as LoginHolder).loginHelper.isLogin) {
                val loginHelper = (listener.l0 as LoginHolder).loginHelper
                val host = listener.l1 as HostActivity
                loginHelper.reset()
                loginHelper.login(host, "", 241, null, AwS548S0100000_21(listener.l0 as LoginHolder, 773))
                return
            }
            (listener.l2 as Function0<*>).invoke()
        }

        @JvmStatic
        fun `onClick$4`(listener: ACListenerS94S0300000_21, view: View) {
            val presenter = listener.l0 as FilterCategoryPresenter
            val filter = listener.l2
            presenter.selectedFilterSubject.onNext(filter)
        }

        @JvmStatic
        fun `onClick$5`(listener: ACListenerS94S0300000_21, view: View) {
            val context = listener.l0 as Context
            val viewModel = listener.l1 as MobileEffectViewModel
            val newFaceStickerBean = listener.l2 as NewFaceStickerBean
            val builder = TextSheetBuilder(context)
            builder.cancelable = false
            builder.setTitle(R.string.ida)
            builder.setMessage(R.string.id_)
            DialogHelper.showDialog(builder, AwS380S0200000_21(viewModel, newFaceStickerBean, 326))
            CoinTaskDialog(builder).show()
        }
    }

    override fun onClick(view: View) {
        // Dispatches to the handler selected by $t
        when (this.`$t`) {
            0 -> {
                `onClick$0`(this, view)
                return
            }
            1 -> {
                `onClick$1`(this, view)
                return
            }
            2 -> {
                `onClick$2`(this, view)
                return
            }
            3 -> {
                `onClick$3`(this, view)
                return
            }
            4 -> {
                `onClick$4`(this, view)
                return
            }
            5 -> {
                `onClick$5`(this, view)
                return
            }
            else -> return
        }
    }
}
