/*
 * Handles a long press by choosing a branch from the integer `kind` and casting `target` to the
 * cell or assem type that branch expects. Most kinds simply open the target's own menu and return
 * true, which consumes the event. Kind 17 gives press feedback on an image. Kind 18 builds an
 * action sheet from a POI post's raw JSON buttons and sends show events. Kind 25 builds a review
 * menu whose entries depend on the review's flags. Unknown kinds return false, so the press is not
 * consumed, and a mismatched target throws a ClassCastException.
 */
package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.s
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiButton
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiDetailReviewListItemCell
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiDetailReviewListItemCellV0
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsFoldedReviewCell
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsListItemCell
import com.ss.android.ugc.aweme.poi.reviews.tab.adapter.PoiCommentReviewListItemCell
import com.ss.android.ugc.aweme.poi.albummix.feed.PoiPhotoTextRootAssem
import com.ss.android.ugc.nearby.feedcard.NearbyFeedCellAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PoiLongClickHandler(var target: Any?, val kind: Int) : View.OnLongClickListener {
    @OptIn(ExperimentalStdlibApi::class)
    override fun onLongClick(v: View): Boolean {
        // The returned Boolean is the long-click result: true marks the press as handled, false
        // lets other handlers see it.
        return when (kind) {
            // Kinds 0 to 4 act the same way, as do the other runs of repeated kinds below. Each
            // opens the cell's menu and consumes the press.
            0 -> {
                val t = target as PoiDetailReviewListItemCell
                t.showMoreMenu()
                true
            }
            1 -> {
                val t = target as PoiDetailReviewListItemCell
                t.showMoreMenu()
                true
            }
            2 -> {
                val t = target as PoiDetailReviewListItemCell
                t.showMoreMenu()
                true
            }
            3 -> {
                val t = target as PoiDetailReviewListItemCell
                t.showMoreMenu()
                true
            }
            4 -> {
                val t = target as PoiDetailReviewListItemCell
                t.showMoreMenu()
                true
            }
            5 -> {
                val t = target as PoiDetailReviewListItemCellV0
                t.showMoreMenu()
                true
            }
            6 -> {
                val t = target as PoiDetailReviewListItemCellV0
                t.showMoreMenu()
                true
            }
            7 -> {
                val t = target as PoiDetailReviewListItemCellV0
                t.showMoreMenu()
                true
            }
            8 -> {
                val t = target as PoiReviewsFoldedReviewCell
                t.showMoreMenu()
                true
            }
            9 -> {
                val t = target as PoiReviewsFoldedReviewCell
                t.showMoreMenu()
                true
            }
            10 -> {
                val t = target as PoiReviewsFoldedReviewCell
                t.showMoreMenu()
                true
            }
            11 -> {
                val t = target as PoiReviewsListItemCell
                t.showMenuPanel()
                true
            }
            12 -> {
                val t = target as PoiReviewsListItemCell
                t.showMenuPanel()
                true
            }
            13 -> {
                val t = target as PoiReviewsListItemCell
                t.showMenuPanel()
                true
            }
            14 -> {
                val t = target as NearbyFeedCellAssem
                t.showLongPressMenu()
                true
            }
            15 -> {
                val t = target as NearbyFeedCellAssem
                t.showLongPressMenu()
                true
            }
            16 -> {
                val t = target as NearbyFeedCellAssem
                t.showLongPressMenu()
                true
            }
            // Kind 17 treats a visible progress view as a download in progress. In that case it
            // does nothing, but it still returns true, so the press is swallowed.
            17 -> {
                val t = target as CommentCellState
                val isDownloading = t.progressView?.visibility == View.VISIBLE
                if (!isDownloading) {
                    val iv = t.imageView
                    // The effect's radius is the first entry of the image's rounding corner radii.
                    // It falls back to 0f when the image, hierarchy, rounding params or radii are
                    // null.
                    ClickEffectHelper.applyScaledEffect(
                        iv,
                        AnimationType.IMAGE,
                        iv?.hierarchy?.roundingParams?.cornerRadii?.get(0) ?: 0f
                    )
                    // `dismissAction` runs only after the effect has been applied, and only if it
                    // is non-null.
                    t.dismissAction?.run()
                }
                true
            }
            18 -> {
                val t = target as PoiPhotoTextRootAssem
                val btns = t.aweme?.poiDataStruct?.buttonGroup?.buttonList
                // Kind 18 returns false when the button list is null or empty, so the press is not
                // consumed.
                if (btns.isNullOrEmpty()) {
                    false
                } else {
                    // Raw JSON buttons; entries that fail to deserialize are skipped
                    val buttons = btns.mapNotNull {
                        try {
                            // The `as?` also turns a result that is not a `PoiButton` into null,
                            // so such entries are dropped along with failed parses.
                            GsonProtectorUtils.fromJson(JsonUtils.gson(), it, typeOf<PoiButton>().javaType) as? PoiButton
                        } catch (e: s) {
                            null
                        }
                    }
                    val poiPhoto = t.aweme?.poiDataStruct?.poiAwemePictureInfo
                    // `attr` is true if any button has type 3 or has a click event whose action
                    // type is "report". For example, buttons [type 1 with an "open" event, type 2
                    // with a "report" event] give true.
                    val attr = buttons.any {
                        it.buttonType == 3 || it.clickEvent?.any { c -> c.actionType == "report" } == true
                    }
                    // All three conditions must hold to go on; otherwise the branch returns false.
                    // Once they hold, the result is true even if no sheet ends up shown.
                    if (PoiDisplayConfig.isAttributionEnabled() && poiPhoto?.canReport == true && attr) {
                        // A button becomes a sheet item only if it has a non-empty name and an
                        // icon that parses. Buttons without these are dropped silently, without a
                        // show event.
                        val items = buttons.mapNotNull { btn ->
                            val name = btn.buttonName
                            if (name.isNullOrEmpty()) return@mapNotNull null
                            val icon = btn.icon?.parseDynamicIcon(t.rootView().context, null)
                                ?: return@mapNotNull null
                            val mobBtnName = btn.mobBtnName()
                            val pageFinder = t.pageFinder
                            val currentPage = t.currentPage
                            val picId = t.aweme?.poiDataStruct?.poiAwemePictureInfo?.picId
                            val params = ParamsBuilder()
                            // A show event with the button's mob name, current page and picture id
                            // is sent for each kept button. This happens while the items are
                            // built, before it is known whether the sheet can be shown.
                            MobParamsUtils.appendParam(params, "ttls_btn_name", mobBtnName)
                            MobParamsUtils.appendParam(params, "current_page", currentPage)
                            MobParamsUtils.appendParam(params, "pic_id", picId)
                            // When `pageFinder` is null, the page-find report is skipped, but
                            // `sendEvent` still runs with a provider wrapping null.
                            if (pageFinder != null) {
                                EventReporter.sendPageFind(pageFinder, params, "ttls_poi_top_expand_btn_show")
                            }
                            MobEventSender.sendEvent(
                                "ttls_poi_top_expand_btn_show",
                                params.params,
                                PageFinderEventProvider(pageFinder)
                            )
                            val action = SheetActionItem()
                            action.title = btn.buttonName
                            action.style = 0
                            action.setIconRes(icon)
                            // Each item's click handler captures its own `btn` and passes it back
                            // to the assem.
                            action.setClickHandler { t.onPoiButtonClick(btn) }
                            action
                        }
                        // The sheet is shown only if at least one item was built and the root
                        // view's context resolves to a `HostActivity` with a fragment manager.
                        // Otherwise nothing appears.
                        if (items.isNotEmpty()) {
                            (ActivityResolver.findActivity(t.rootView().context) as? HostActivity)?.supportFragmentManager?.let { sfm ->
                                val a = ActionSheetBuilder()
                                a.addSection(items)
                                a.sheet.displayMode = 1
                                a.build().show(sfm, "poi_photo_text_long_press_menu")
                                // The panel-show event is sent only after `show` is called. It
                                // carries the page and picture id but no button name.
                                val pageFinder = t.pageFinder
                                val currentPage = t.currentPage
                                val picId = t.aweme?.poiDataStruct?.poiAwemePictureInfo?.picId
                                val params = ParamsBuilder()
                                MobParamsUtils.appendParam(params, "current_page", currentPage)
                                MobParamsUtils.appendParam(params, "pic_id", picId)
                                if (pageFinder != null) {
                                    EventReporter.sendPageFind(pageFinder, params, "ttls_poi_top_expand_panel_show")
                                }
                                MobEventSender.sendEvent(
                                    "ttls_poi_top_expand_panel_show",
                                    params.params,
                                    PageFinderEventProvider(pageFinder)
                                )
                            }
                        }
                        true
                    } else false
                }
            }
            // Kinds 19 to 24 repeat the same menu behavior as the earlier kinds for these cell
            // types.
            19 -> {
                val t = target as PoiReviewsFoldedReviewCell
                t.showMoreMenu()
                true
            }
            20 -> {
                val t = target as PoiReviewsFoldedReviewCell
                t.showMoreMenu()
                true
            }
            21 -> {
                val t = target as PoiDetailReviewListItemCellV0
                t.showMoreMenu()
                true
            }
            22 -> {
                val t = target as PoiDetailReviewListItemCellV0
                t.showMoreMenu()
                true
            }
            23 -> {
                val t = target as PoiReviewsListItemCell
                t.showMenuPanel()
                true
            }
            24 -> {
                val t = target as PoiReviewsListItemCell
                t.showMenuPanel()
                true
            }
            25 -> {
                val t = target as PoiCommentReviewListItemCell
                // Kind 25 sets `isLoaded` on the view model before anything else. The menu is
                // built only when the fragment, its fragment manager and the item are all
                // non-null, and true is returned in every case.
                t.viewModel?.let { poiCommentH5VM -> poiCommentH5VM.isLoaded = true }
                ViewTagHelper.findFragment(t.itemView)?.let { fragment -> fragment.fragmentManager?.let { fm ->
                    (t.item as PoiReviewsApi.PoiReviewModel?)?.let { item ->
                        val p = ActionSheetBuilder()
                        val translate: SortableItem
                        // The first entry switches with the item's state: when `wantTranslate` is
                        // false it offers translation, otherwise it offers to show the original
                        // text.
                        if (!item.wantTranslate) {
                            translate = SortableItem()
                            translate.setTitleRes(R.string.u6l)
                            translate.setClickHandler { t.translateReview(item) }
                        } else {
                            translate = SortableItem()
                            translate.setTitleRes(R.string.rts)
                            translate.setClickHandler { t.showOriginalReview(item) }
                        }
                        val copy = SortableItem()
                        copy.setTitleRes(R.string.kbq)
                        copy.setClickHandler { t.copyReview(item) }
                        val saveToAlbum = SortableItem()
                        saveToAlbum.setTitleRes(R.string.kbq)
                        saveToAlbum.setClickHandler { t.saveReviewToAlbum(item) }
                        // Only one set of entries is added. A non-AI review with the language
                        // feature on gets translate and copy. Otherwise, a real review with
                        // language and reliability both on gets translate and save-to-album. All
                        // others get translate alone; for example, any review while the language
                        // feature is off.
                        if (!PoiReviewUtils.isAi(item) && LanguageManager.instance.isEnabled()) {
                            p.addSortableItems(translate, copy)
                        } else if (PoiReviewUtils.isReal(item) && LanguageManager.instance.isEnabled()
                            && PoiReviewUnreliableHolder.enableReliableFeature()) {
                            p.addSortableItems(translate, saveToAlbum)
                        } else {
                            p.addSortableItems(translate)
                        }
                        // The sheet is shown with a cancel label under the tag
                        // "PoiReviewMenuPanel".
                        p.setCancelTextRes(R.string.ek3)
                        p.build().show(fm, "PoiReviewMenuPanel")
                    }
                }}
                true
            }
            else -> false
        }
    }
}
