/*
 * Reports a click event for a comment sticker, maps the sticker struct to a sticker item, and then
 * takes one of two routes. When the consumption experiment is on, it builds a fixed-height bottom
 * sheet around a StickerSetCardView, and the sticker type decides the sheet's content, save button
 * and cancel listener. Otherwise it hands the sticker to the IM sticker input panel service's
 * showStickerDetail. Share, save and report actions are lambdas that call back into the
 * CommentMediaHolder. Each early exit leaves the labeled run block, so the trace end call still
 * runs.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.comment.model.CommentStickerStruct
import com.ss.android.ugc.aweme.experiment.CommentStickerConsumptionSpecExp
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.util.IStickerStoreHelper

/**
 * Handles a click on a sticker in a comment: either shows the sticker detail sheet
 * or opens the IM sticker input panel, depending on the consumption experiment.
 */
internal class CommentStickerClickAction(
    private val params: Map<String, String>,
    private val holder: CommentMediaHolder,
    private val stickerStruct: CommentStickerStruct,
    private val anchorView: View,
    private val flag: Boolean,
) {

    /**
     * Trace begin and end wrap the whole body, and the body is a labeled run block so that every
     * return@body lands just before TraceLogger.end instead of leaving the method with the trace
     * still open.
     */
    fun execute() {
        TraceLogger.begin("CommentImageComponent@3874.bindCommentSticker\$3\$onComplete\$2\$1\$1")

        run body@{
            val eventBuilder = EventMapBuilder()
            // Common params come from the holder's page name, or an empty string when it is null,
            // plus the constructor params. The event is reported before any guard below, so a
            // click is counted even when no sheet ends up shown.
            eventBuilder.putCommonParams(holder.pageName.orEmpty(), params)
            EventReporter.report(eventBuilder, "ttinter_comment_sticker_click")

            // The mapped item's stickerBase stickerType picks the branch below, and the same item
            // is what the share and save callbacks pass back to the holder.
            val stickerItem = CommentStickerMapper.toStickerItem(stickerStruct)
            if (CommentStickerConsumptionSpecExp.isEnabled()) {
                // Without a sticker tracker on the holder, the experiment path shows nothing,
                // since each sheet's save button and cancel listener are built from it.
                val tracker = holder.stickerTracker ?: return@body
                val uniqueId = holder.contextSource?.commonModel?.commentStickerUniqueId
                // The unique id may be null here; in this path the placeholder is used only when
                // the static or animated set is opened through StickerSetNavigator.
                val commentStickerPlaceholder = buildPlaceholder(uniqueId)

                val anchorView = anchorView
                val flag = flag
                val enterFrom = holder.pageName.orEmpty()
                val clickParams = params

                // These lambdas only forward the mapped item to the holder; they are stored in
                // buttons and cancel listeners, so they run later on user action.
                val shareCallback = { holder.onStickerShareClick(stickerItem) }
                val commentAuthorUid = holder.comment?.user?.uid
                val baseStickerType = stickerItem.stickerBase?.stickerType
                // On the user's own comment, reporting is only offered for static and animated stickers.
                val reportAction: (() -> Unit)? =
                    if (commentAuthorUid == CurrentUserHelper.getCurrentSecUid() &&
                        baseStickerType != StickerType5.STATIC.type &&
                        baseStickerType != StickerType5.ANIMATED.type
                    ) null else ({ holder.onStickerReportClick() })
                val saveCallback = { holder.onStickerSaveClick(stickerItem) }

                // Bottom navigation bar inset of the resolved activity's window, in pixels,
                // falling back to 0 when the activity, decor view or root insets are unavailable.
                val navigationBarHeight = resolveActivity(anchorView.context)?.window?.decorView
                    ?.let { ViewCompat.getRootWindowInsets(it) }
                    ?.getInsets(WindowInsetsCompat.Type.navigationBars())
                    ?.bottom ?: 0
                // Base sheet height is 380 dp when the navigation bar is shorter than 30 dp
                // (including the 0 fallback) and 400 dp otherwise, both converted to pixels.
                var sheetHeight = if (navigationBarHeight < DimensionUtils.toPx(DpConverter.convert(30))) {
                    DimensionUtils.toPx(DpConverter.convert(380))
                } else {
                    DimensionUtils.toPx(DpConverter.convert(400))
                }
                // The bar height is taken off only if that leaves a positive height: a 1000 px
                // base with a 150 px bar gives 850, while a bar at least as tall as the base keeps
                // the base unchanged.
                val heightWithoutNavigationBar = sheetHeight - navigationBarHeight
                if (heightWithoutNavigationBar > 0) {
                    sheetHeight = heightWithoutNavigationBar
                }

                // A null sticker type matches no listed case and falls into the else branch, which
                // resolves a store template instead.
                when (stickerItem.stickerBase?.stickerType) {
                    StickerType5.STATIC.type,
                    StickerType5.ANIMATED.type -> {
                        // Each guard in this branch returns from the run block, so a missing set,
                        // activity, set id or image URL leaves the click with only its reported
                        // event and no sheet.
                        val set = getSetSticker(stickerItem) ?: return@body
                        val activity = resolveActivity(anchorView.context) ?: return@body
                        val context = resolveActivity(anchorView.context) as? Context ?: return@body
                        set.setId ?: return@body
                        // The animated mid-resolution URL is preferred, with the static one as
                        // fallback; if neither exists the sheet is not shown.
                        val midResolutionUrl = set.animateUrl?.midResolutionUrl
                            ?: set.staticUrl?.midResolutionUrl
                            ?: return@body
                        val contentView = StickerSetCardView(context)
                        // In this branch the type is static or animated, so the own-comment rule
                        // above never yields null and the report button is shown.
                        val showReportButton = reportAction != null
                        val shareButtonConfig =
                            ButtonConfigFactory.createButton(anchorView.context, false, shareCallback)
                        // A null set sticker type defaults to the animated type, and the author
                        // uid is passed as a string or null; the fifth argument is null here, in
                        // the slot where the store branch passes the template's third-party id.
                        val saveButtonConfig = tracker.saveButton(
                            anchorView,
                            contentView,
                            flag,
                            set.stickerId,
                            null,
                            set.stickerType ?: StickerType5.ANIMATED.type,
                            set.authorUid?.toString(),
                            saveCallback,
                            clickParams,
                            enterFrom,
                        )
                        // The caption text is produced through a lambda; tapping it opens the
                        // sticker set with StickerSetNavigator, passing along the placeholder,
                        // enterFrom and reportAction.
                        val textUnderImage = TextUnderImageConfig(
                            null,
                            text = { StickerTextFactory.loadSetName(set, anchorView) },
                            onClick = {
                                StickerSetNavigator.open(
                                    clickParams,
                                    anchorView,
                                    set,
                                    commentStickerPlaceholder,
                                    enterFrom,
                                    reportAction,
                                )
                            },
                        )
                        // The full constructor is used with isAnimated set to false, even for
                        // animated sets; the four-argument constructor used by the Giphy and store
                        // branches sets it to true.
                        val data = CommentStickerDetailUIData(
                            midResolutionUrl,
                            false,
                            showReportButton,
                            textUnderImage,
                            shareButtonConfig,
                            saveButtonConfig,
                        )
                        // Every branch builds its sheet in the same order: bind the data to the
                        // card view, attach it as content, set state 1, pin the height computed
                        // above, attach a type-specific cancel listener, then show it with the
                        // same fragment tag.
                        val builder = SheetBuilder(false, 0)
                        contentView.bind(data, flag, enterFrom, clickParams)
                        builder.sheet.contentView = contentView
                        builder.setState(1)
                        val sheet = builder.sheet
                        sheet.fixedHeightPx = sheetHeight
                        sheet.cancelListener =
                            SetStickerSheetListener(tracker, enterFrom, clickParams, shareCallback, reportAction)
                        sheet.show(activity.supportFragmentManager, "CommentStickerClickHelper")
                    }

                    // Static AI-emoji stickers get a sheet only when the set sticker is found and
                    // the IM social avatar service is enabled; if either check fails the branch
                    // simply ends without showing anything.
                    StickerType5.AIMOJI_STICKER_STATIC.type -> {
                        val sticker = getSetSticker(stickerItem)
                        if (sticker != null && IMStickerApi.instance().imSocialAvatarService.isEnabled()) {
                            val activity = resolveActivity(anchorView.context) ?: return@body
                            val context = resolveActivity(anchorView.context) as? Context ?: return@body
                            // Only the static mid-resolution URL is used for this type.
                            val midResolutionUrl = sticker.staticUrl?.midResolutionUrl ?: return@body
                            val contentView = StickerSetCardView(context)
                            // The viewer counts as the author only when authorUid is non-null and
                            // equals the current user id. The author sees the fixed owner hint,
                            // and anyone else gets the author's name produced through a lambda.
                            val isAuthor = sticker.authorUid != null &&
                                sticker.authorUid == CurrentUserHelper.getCurrentUserId()
                            val authorUid = sticker.authorUid?.toString()
                            val uiData = CommentStickerDetailUIData(
                                midResolutionUrl,
                                false,
                                reportAction != null,
                                if (isAuthor) {
                                    TextUnderImageConfig(StickerTextFactory.ownerDisplayHint)
                                } else {
                                    TextUnderImageConfig(text = { StickerTextFactory.loadAuthorName(authorUid) })
                                },
                                ButtonConfigFactory.createButton(anchorView.context, false, shareCallback),
                                tracker.saveButton(
                                    anchorView,
                                    contentView,
                                    flag,
                                    sticker.stickerId,
                                    null,
                                    sticker.stickerType ?: StickerType5.ANIMATED.type,
                                    sticker.authorUid?.toString(),
                                    saveCallback,
                                    clickParams,
                                    enterFrom,
                                ),
                            )
                            val builder = SheetBuilder(false, 0)
                            contentView.bind(uiData, flag, enterFrom, clickParams)
                            builder.sheet.contentView = contentView
                            builder.setState(1)
                            val sheet = builder.sheet
                            sheet.fixedHeightPx = sheetHeight
                            sheet.cancelListener =
                                AimojiStickerSheetListener(tracker, enterFrom, clickParams, shareCallback, reportAction)
                            sheet.show(activity.supportFragmentManager, "CommentStickerClickHelper")
                        }
                    }

                    StickerType5.GIPHY.type,
                    StickerType5.THIRD_PARTY_TENOR.type,
                    StickerType5.THIRD_PARTY_GIPHY.type -> {
                        // Giphy-style stickers need Giphy info with a URL. The URL becomes a
                        // single-entry UrlModel whose height and width come from the info, each
                        // defaulting to 0 when missing.
                        val info = getGiphyInfo(stickerItem) ?: return@body
                        val activity = resolveActivity(anchorView.context) ?: return@body
                        val c1 = resolveActivity(anchorView.context) as? Context ?: return@body
                        val url = info.url ?: return@body
                        val model = UrlModel()
                        model.urlList = listOf(url)
                        model.setHeight(info.height ?: 0)
                        model.setWidth(info.width ?: 0)
                        val contentView = StickerSetCardView(c1)
                        val builder = SheetBuilder(false, 0)
                        // Giphy source 1 and Tenor source 2 map to their third-party sticker types.
                        val giphyStickerType = when (info.source) {
                            1 -> StickerType5.THIRD_PARTY_GIPHY.type
                            2 -> StickerType5.THIRD_PARTY_TENOR.type
                            else -> StickerType5.GIPHY.type
                        }
                        // The four-argument data constructor sets isAnimated to true and leaves no
                        // caption. The save button gets stickerId 0 and info.id in the slot where
                        // the store branch passes its third-party id, and no author uid.
                        contentView.bind(
                            CommentStickerDetailUIData(
                                model,
                                reportAction != null,
                                ButtonConfigFactory.createButton(anchorView.context, false, shareCallback),
                                tracker.saveButton(
                                    anchorView,
                                    contentView,
                                    flag,
                                    0L,
                                    info.id,
                                    giphyStickerType,
                                    null,
                                    saveCallback,
                                    clickParams,
                                    enterFrom,
                                ),
                            ),
                            flag,
                            enterFrom,
                            clickParams,
                        )
                        builder.sheet.contentView = contentView
                        builder.setState(1)
                        val sheet = builder.sheet
                        sheet.fixedHeightPx = sheetHeight
                        sheet.cancelListener =
                            GiphyStickerSheetListener(tracker, enterFrom, clickParams, shareCallback, reportAction)
                        sheet.show(activity.supportFragmentManager, "CommentStickerClickHelper")
                    }

                    else -> {
                        // Any other type, including a null one, is resolved as a sticker store
                        // template; a missing helper, template or activity ends without a sheet.
                        val iStickerStoreHelper = IStickerStoreHelper.instance() ?: return@body
                        val template = iStickerStoreHelper.getStickerTemplate(stickerItem, anchorView.context)
                            ?: return@body
                        val c1 = resolveActivity(anchorView.context) ?: return@body
                        val c2 = resolveActivity(anchorView.context) as? Context ?: return@body
                        // Only the first URL of the template's image component is used. If
                        // UrlBuilder yields no model, or a model with a null or empty URL list, no
                        // sheet is shown.
                        val firstUrl = firstUrl(template.imageComponent.urls) ?: return@body
                        val url = UrlBuilder.build(firstUrl) ?: return@body
                        val urlList = url.urlList
                        if (urlList == null || urlList.isEmpty()) {
                            return@body
                        }
                        val contentView = StickerSetCardView(c2)
                        val builder = SheetBuilder(false, 0)
                        // Report shows only when the template does not block REPORT (a null list
                        // blocks nothing) and reportAction exists, so both the template and the
                        // own-comment rule can hide it.
                        val blockedActions = template.blockedActions
                        val showReportButton =
                            (blockedActions == null || !blockedActions.contains(StickerAction.REPORT)) &&
                                reportAction != null
                        // Unlike the other branches, the share button's boolean comes from the
                        // template instead of a fixed false.
                        val shareButtonConfig = ButtonConfigFactory.createButton(
                            anchorView.context,
                            StickerTemplateHelper.shareFlag(template),
                            shareCallback,
                        )
                        // When no sticker type can be read from the template, the save button
                        // config is null.
                        val templateStickerType = StickerTemplateHelper.stickerType(template)
                        val saveButtonConfig =
                            if (templateStickerType != null) {
                                tracker.saveButton(
                                    anchorView,
                                    contentView,
                                    flag,
                                    StickerTemplateHelper.stickerId(template),
                                    StickerTemplateHelper.thirdPartyId(template),
                                    templateStickerType,
                                    StickerTemplateHelper.authorUid(template),
                                    saveCallback,
                                    clickParams,
                                    enterFrom,
                                )
                            } else {
                                null
                            }
                        contentView.bind(
                            CommentStickerDetailUIData(url, showReportButton, shareButtonConfig, saveButtonConfig),
                            flag,
                            enterFrom,
                            clickParams,
                        )
                        builder.sheet.contentView = contentView
                        builder.setState(1)
                        val sheet = builder.sheet
                        sheet.fixedHeightPx = sheetHeight
                        sheet.cancelListener =
                            StoreStickerSheetListener(tracker, enterFrom, clickParams, shareCallback, reportAction)
                        sheet.show(c1.supportFragmentManager, "CommentStickerClickHelper")
                    }
                }
            } else {
                // With the experiment off, no local sheet is built and no tracker is required; the
                // IM input panel service gets the mapped item, the placeholder, the params, a 483
                // dp mask height in pixels, and the share, report and save lambdas.
                val imStickerInputPanelService = IMStickerApi.instance().imStickerInputPanelService
                val anchorView = anchorView
                val enterFrom = holder.pageName.orEmpty()
                val commentStickerPlaceholder =
                    buildPlaceholder(holder.contextSource?.commonModel?.commentStickerUniqueId)
                val baseStickerType = stickerItem.stickerBase?.stickerType
                // The COMMENT_LIST value is passed only for static and animated stickers; other
                // types pass null.
                val value =
                    if (baseStickerType == StickerType5.STATIC.type || baseStickerType == StickerType5.ANIMATED.type) {
                        StickerEnums.COMMENT_LIST.type
                    } else {
                        null
                    }

                // The struct's own sticker type is passed as text, separately from the mapped
                // item's type.
                val sticker = stickerStruct.stickerType.toString()
                val maskHeight = DimensionUtils.toPx(DpConverter.convert(483))
                val commentAuthorUid = holder.comment?.user?.uid
                // Same own-comment report rule as in the experiment branch, recomputed here
                // because that value is scoped to the other branch.
                val reportAction: (() -> Unit)? =
                    if (commentAuthorUid == CurrentUserHelper.getCurrentSecUid() &&
                        baseStickerType != StickerType5.STATIC.type &&
                        baseStickerType != StickerType5.ANIMATED.type
                    ) null else ({ holder.onStickerReportClick() })
                // Save is offered only when the sticker panel setting is enabled; otherwise null
                // is passed.
                val saveAction: (() -> Unit)? =
                    if (StickerPanelSetting.isEnabled()) ({ holder.onStickerSaveClick(stickerItem) }) else null

                imStickerInputPanelService.showStickerDetail(
                    anchorView,
                    stickerItem,
                    enterFrom,
                    commentStickerPlaceholder,
                    value,
                    sticker,
                    true,
                    null,
                    null,
                    params,
                    maskHeight,
                    flag,
                    { holder.onStickerShareClick(stickerItem) },
                    reportAction,
                    saveAction,
                )
            }
        }

        TraceLogger.end("CommentImageComponent@3874.bindCommentSticker\$3\$onComplete\$2\$1\$1")
    }
}
