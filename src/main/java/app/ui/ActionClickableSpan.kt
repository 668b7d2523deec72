package app.ui

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.viewerlist.adapter.ViewerWhiteBoxCell
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.port.`in`.IReplaceMusicDownloadService
import com.ss.android.ugc.tiktok.lite.R
import com.tiktok.ef.i18n.service.manager.I18nServiceApi
import java.util.UUID

// One span class for several links; kind picks the click action and the drawing style
open class ActionClickableSpan(var data0: Any?, var data1: Any?, val kind: Int) :
    ClickableSpan() {

    final override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val data0 = this.data0
                val data1 = this.data1
                val card = data0 as ViewerWhiteBoxCell
                val viewerItem = data1 as ViewerItem
                card.reportViewToastShow(
                    viewerItem.aweme.aid,
                    viewerItem.source,
                    "create_post_tab_click",
                    viewerItem.showToast
                )

                val postTabAid = (data0 as ViewerWhiteBoxCell).let { c ->
                    (data1 as ViewerItem).aweme.aid
                }
                val postTabEnterFrom = (data0 as ViewerWhiteBoxCell).let { c ->
                    (data1 as ViewerItem).source
                }
                val shootWay = "views_panel"
                // The white-box service value may be null; the card click is then not recorded,
                // but the shoot page still opens.
                val liveRevenuePubRecordService = (data0 as ViewerWhiteBoxCell).whiteBoxService.value
                liveRevenuePubRecordService?.recordWhiteBoxCardClick(postTabAid)
                // A fresh creation id is made on each click and sent both in the record mob params
                // and as the creation_id query parameter, so the logging session and the opened
                // shoot page share one id. A null source is sent as an empty string.
                val creationId = UUID.randomUUID().toString()
                val iRecordMobService = pluggableSpi(IRecordMobService::class.java)
                iRecordMobService?.sendParams(
                    RecordMobParams(
                        creationId,
                        shootWay,
                        postTabEnterFrom ?: ""
                    ), RecordEventExtras(), null
                )
                var sb = newBuilder().append("aweme://openShoot")
                    .append("?shoot_way=").append(shootWay)
                    .append("&shoot_from_view_panel_aweme_id=").append(postTabAid)
                    .append("&creation_id=").append(creationId)
                val shootUrl = build(sb)
                // The route opens from the cell's item view context, not the clicked view's
                // context.
                SmartRouter.buildRoute(
                    (this.data0 as ViewerWhiteBoxCell).itemView.context,
                    shootUrl
                ).open()
            }

            1 -> onClickBanner(this, view)
            2 -> onClickReplaceMusic(this, view)
            3 -> onClickLearnMore(this, view)
            else -> super.onClick(view)
        }

    }

    /**
     * Kinds 0 and 3 start from the superclass link style, while kinds 1 and 2 only adjust the
     * given paint. Each of the four kinds turns the underline off.
     */
    final override fun updateDrawState(paint: TextPaint) {
        when (this.kind) {
            0 -> styleViewerCard(this, paint)
            1 -> stylePopupRequest(this, paint)
            2 -> styleContext(this, paint)
            3 -> styleTuxText(this, paint)
            else -> super.updateDrawState(paint)
        }
    }


    /**
     * Companion helpers cannot call super directly, so they reach ClickableSpan.updateDrawState
     * through this bridge.
     */
    private fun superUpdateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
    }

    companion object {
        private fun onClickBanner(thiz: ActionClickableSpan, view: View) {
            (thiz.data0 as SmartSplitBannerTask).onBannerClick()
        }

        /**
         * The replace download takes priority over the detail route. Whichever branch runs, or if
         * neither does, the click is logged, the task is marked handled and cameoStack is
         * refreshed. A null cameoStack throws.
         */
        private fun onClickReplaceMusic(thiz: ActionClickableSpan, view: View) {
            val snackBarTask = thiz.data0 as CopyrightViolationSnackBarTask
            val context = thiz.data1 as Context
            if (MusicReplaceFlags.isReplaceEnabled()) {
                // If no activity can be found from the context, nothing is downloaded, but the
                // logging below still runs.
                val activity = TuxDialogHelper.findActivity(context)
                if (activity != null) {
                    ServiceManager.get().getService(IReplaceMusicDownloadService::class.java)
                        .downloadMusic(activity, snackBarTask.aweme.aid,
                            "video_edit_page", "")
                }
            } else if (MusicReplaceFlags.isDetailRouteEnabled()) {
            SmartRouter.buildRoute(context, "//aweme/detail").withParam(
                "id", snackBarTask.aweme.aid,).open()
            }
            val aid = snackBarTask.aweme.aid
            val music = snackBarTask.aweme.getMusic()
            val musicId = music?.getIdStr()
            val scene = if (CopyrightViolationSnackBarTask.isCopyrightViolation(snackBarTask.aweme))  "copyright" else "other"
            AwemeLogger.logReplaceClick(aId = aid, musicId = musicId, type = "replace", scene = scene)
            snackBarTask.handled = true
            snackBarTask.cameoStack!!.refresh()
        }

        /**
         * Example: app language de gives locale=en, fr gives fr, es with an es-ES locale tag gives
         * en, and es with an es-419 tag gives es-419.
         */
        private fun onClickLearnMore(thiz: ActionClickableSpan, view: View) {
            val context = view.context
            val language = AppInfoProvider.getAppInfo().getAppLanguage()
            var key = "en"
            when (language) {
                // Spanish links only open in es-419 when the app locale is es-419, otherwise English
                "es-419", "es" -> {
                    val sp = pluggableSpi(I18nServiceApi::class.java)
                    val androidManagerApi = sp?.getManagerApi()
                    val locale = androidManagerApi?.getLocale(AppContextHolder.getContext())
                    val baseLanguage =  locale?.toLanguageTag()
                    if (baseLanguage == "es-419") {
                        key = "es-419"
                    }
                }
                "fr" -> key = "fr"
            }

            val link =
                "aweme://roma_redirect/?spark_page=asset-ecosystem-inapp-content&slug=ai-autopick-learn-more&locale=$key"
            // The route uses the clicked view's context rather than anything held in data0 or
            // data1.
            SmartRouter.buildRoute(context, link).open()
        }

        /**
         * Starts from the superclass link style and clears the underline before the colour lookup.
         * If attribute a0x does not resolve, the superclass link colour stays.
         */
        private fun styleViewerCard(thiz: ActionClickableSpan, paint: TextPaint) {
            thiz.superUpdateDrawState(paint)
            paint.setUnderlineText(false)
            val colorAttr = ThemeAttrResolver.resolveColorAttr(
                R.attr.a0x,
                (thiz.data0 as ViewerWhiteBoxCell).itemView.context
            )
            if (colorAttr != null)
                paint.color = colorAttr
        }

        /**
         * No superclass styling is applied. When attribute a11 resolves, the paint gets that
         * colour and a weight-62 typeface; otherwise colour and typeface are left as they came.
         */
        private fun stylePopupRequest(thiz: ActionClickableSpan, paint: TextPaint) {
            var colorAttr: Int? = null
            colorAttr = ThemeAttrResolver.resolveColorAttr(
                R.attr.a11,
                (thiz.data1 as PopupRequest).context
            )
            if (colorAttr != null) {
                paint.color = colorAttr
                val typeface = TypefaceBuilder()
                typeface.setWeight(62)
                paint.typeface = typeface.getTypeface()
            }
            paint.setUnderlineText(false)
        }

        /**
         * Same steps as the popup style, but a11 is resolved against the Context held in data1.
         */
        private fun styleContext(thiz: ActionClickableSpan, paint: TextPaint) {
            val colorAttr = ThemeAttrResolver.resolveColorAttr(
                R.attr.a11,
                thiz.data1 as Context
            )
            if (colorAttr != null) {
                paint.color = colorAttr
                val typeface = TypefaceBuilder()
                typeface.setWeight(62)
                paint.typeface = typeface.getTypeface()
            }
            paint.setUnderlineText(false)
        }

        private fun styleTuxText(thiz: ActionClickableSpan, paint: TextPaint) {
            thiz.superUpdateDrawState(paint)
            val colorAttr = ThemeAttrResolver.resolveColorAttr(
                R.attr.a0r,
                (thiz.data1 as TuxTextView).context
            )
            // If attribute a0r does not resolve, the colour set by the superclass call above is
            // kept.
            paint.color = colorAttr ?: paint.color
            paint.setUnderlineText(false)
        }
    }
}
