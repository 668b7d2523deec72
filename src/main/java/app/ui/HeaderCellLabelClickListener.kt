/*
 * Handles a tap on a profile header badge. A tap within one second of the last accepted one is
 * dropped. Otherwise the label's type picks the action: open a sized hybrid page, replace an open
 * container, post an analytics event, or send a web URL with extra parameters to the action
 * handler. The cell's startTime field is the shared debounce clock, and the cell's labelBinder
 * supplies the card context, user and entrance config to every branch. Any branch that does not
 * return early ends by tracking a header click, using the label's own id or a fallback chosen by
 * its type.
 */
package app.ui

import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.livesetting.watchlive.StateControlMediaLabelPageUrl
import com.bytedance.android.livesdk.profile.cell.HeaderCell

/**
 * Bound to one HeaderCell and reads and writes that cell's startTime, so every listener created
 * for the same cell shares one debounce window.
 */
class HeaderCellLabelClickListener(private val headerCell: HeaderCell): LabelEventListener {
    override fun onLabelEvent(labelDetail: BadgeCapable<out BadgeDrawable?>) {
        val now = System.currentTimeMillis()
        // Debounce example: with startTime at 10_000 ms, a tap at 10_600 gives 600 < 1000 and is
        // ignored, while a tap at 11_000 passes and restarts the clock.
        if (now - headerCell.startTime < 1000) {
            return
        }
        // The clock is reset before the label kind is checked, so any accepted tap starts a new
        // one-second window, even one whose detail carries no label.
        headerCell.startTime = System.currentTimeMillis()
        // Only details that expose a ProfileCardLabel, such as ProfileCardLabelHolder, can trigger
        // an action; any other detail just uses up the debounce window.
        if (labelDetail is LabelProvider) {
            val label = labelDetail.labelInfo
            if (label != null) {
                // Without a bound labelBinder nothing opens and no click is tracked.
                headerCell.labelBinder?.let { labelActionHandler ->
                    when (label.type) {
                        // Type 4 opens the page whose base URL comes from the
                        // StateControlMediaLabelPageUrl setting, as a panel sized in dp with an 8
                        // dp margin.
                        4 -> {
                            val url =
                                UriBuilderFactory.create(StateControlMediaLabelPageUrl.getValue())
                            val session = labelActionHandler.cardContext
                            // Width is fixed at 450 dp in the anchor view; otherwise it is the
                            // larger screen dimension passed through px2dp.
                            val width =
                                if (session.isAnchorView) 450 else DisplayUtils.px2dp(ScreenDimensionUtils.maxScreenDimension(session.context).toFloat())
                                    .toInt()
                            url.setWidth(width, UriAlignment.DP)
                            // Height always uses the larger screen dimension, whichever view is
                            // shown.
                            url.setHeight(
                                DisplayUtils.px2dp(ScreenDimensionUtils.maxScreenDimension(labelActionHandler.cardContext.context)
                                    .toFloat())
                                    .toInt(), UriAlignment.DP
                            )
                            url.setMargin(8, UriAlignment.DP)
                            // The anchor view docks the panel at the bottom; every other view
                            // docks it at the right edge.
                            if (labelActionHandler.cardContext.isAnchorView) {
                                url.setPosition("bottom")
                                url.setAnchor("bottom")
                            } else {
                                url.setAnchor("right")
                                url.setPosition("right")
                            }

                            val iHybridContainerService =
                                ServiceLocator.getService(IHybridContainerService::class.java)
                            // The page opens with a no-op callback, and LabelMonitor.report runs
                            // straight after the open request.
                            iHybridContainerService.createSparkContext(
                                labelActionHandler.cardContext.context,
                                url.build().toString()
                            ) { }
                            LabelMonitor.report()
                        }

                        // Types 5 and 6 share one resolved URL. Only the anchor view opens it;
                        // other views post an analytics event instead.
                        5, 6 -> {
                            val schema = LabelActionHandler.resolveUrl(label.openWebUrl)
                            var isAnchorView = labelActionHandler.cardContext.isAnchorView
                            if (isAnchorView) {
                                // isLoading blocks a second open while a container is loading. It
                                // is set before the open call and cleared only by that container's
                                // callback.
                                if (labelActionHandler.isLoading) return
                                // The dataChannel keeps the id of the last opened container under
                                // HybridContainerKey, so that container is found and closed before
                                // a new one opens.
                                val key =
                                    labelActionHandler.cardContext.dataChannel[HybridContainerKey::class.java] as String?
                                if (key != null) {
                                    val container = SparkContextCompanion.findSpark(key)
                                    container?.close()
                                }
                                labelActionHandler.isLoading = true
                                val context = labelActionHandler.cardContext.context
                                val sparkContextService =
                                    ServiceLocator.getService(IHybridContainerService::class.java)
                                val sparkContext = sparkContextService.createSparkContext(
                                    context,
                                    schema
                                ) {
                                    labelActionHandler.isLoading = false
                                }
                                // Stores the new container's id so that the next tap can find and
                                // close it.
                                labelActionHandler.cardContext.dataChannel.put(
                                    HybridContainerKey::class.java,
                                    sparkContext.containerId
                                )
                            } else {
                                // The event name is the prefix plus the resolved schema; for
                                // example, a schema of x gives live_pro_badge_x.
                                EventBus.get().post(
                                    AnalyticsEvent(
                                        "live_pro_badge_$schema",
                                    ),
                                )
                            }
                        }

                        else -> {
                            // Every other type needs a non-empty openWebUrl; without one the tap
                            // ends here and no click is tracked.
                            val openWebUrl = label.openWebUrl
                            if (!openWebUrl.hasText() || openWebUrl == null) {
                                return
                            }
                            val uriBuilder =
                                UrlBuilder(LabelActionHandler.resolveUrl(openWebUrl))
                            // Every remaining type sends the bound user's id as to_user_id.
                            uriBuilder.addLongParam(
                                labelActionHandler.user.id,
                                "to_user_id"
                            )
                            // Type 3 adds the privilege entrance flag from entranceConfig, whether
                            // the viewer is the current anchor, and show_mask 0. Non-anchor views
                            // also get landscape_height 100%.
                            if (label.type == 3) {
                                uriBuilder.addParam(
                                    "show_entrance",
                                    labelActionHandler.entranceConfig.mShowEntrance
                                )
                                uriBuilder.addParam(
                                    "user_type",
                                    if (labelActionHandler.cardContext.relation.isCurrentAnchor) "anchor" else "user"
                                )
                                uriBuilder.addParam("show_mask", "0")
                                if (!labelActionHandler.cardContext.isAnchorView) {
                                    uriBuilder.addParam("landscape_height", "100%")
                                }
                            }
                            // Types 2 and 15 both carry the live log values enter_from_merge and
                            // enter_method. Only type 2 adds landscape_height outside the anchor
                            // view, and only type 15 adds action_type.
                            if (label.type == 2) {
                                uriBuilder.addParam("enter_from_merge", LiveLogParams.getEnterFromMerge())
                                uriBuilder.addParam("enter_method", LiveLogParams.getEnterMethod())
                                if (!labelActionHandler.cardContext.isAnchorView) {
                                    uriBuilder.addParam("landscape_height", "100%")
                                }
                            }
                            if (label.type == 15) {
                                uriBuilder.addParam("enter_from_merge", LiveLogParams.getEnterFromMerge())
                                uriBuilder.addParam("enter_method", LiveLogParams.getEnterMethod())
                                uriBuilder.addParam("action_type", LiveLogParams.getActionType())
                            }
                            val iActionHandlerService =
                                ServiceLocator.getService(IActionHandlerService::class.java)
                            iActionHandlerService.handle(
                                labelActionHandler.cardContext.context,
                                uriBuilder.build()
                            )
                        }

                    }

                    val tracker = ProfileDialog.defaultState
                    val headerSession = headerCell.session

                    val section = SectionType.HEADER

                    // The label's own labelId is used when hasContent holds; otherwise the type
                    // maps to a fixed tracking id. For example, type 6 gives live_pro_gamer_tag,
                    // and an unlisted type such as 11 gives an empty id.
                    val labelId = if (label.labelId.hasContent()) label.labelId ?: ""
                    else {
                        when (label.type) {
                            4 -> {
                                "state_controlled_media_tag"
                            }

                            5 -> {
                                "live_pro_tag"
                            }

                            6 -> {
                                "live_pro_gamer_tag"
                            }

                            7 -> {
                                "global_community_favorites_tag"
                            }

                            8 -> {
                                "global_best_team_tag"
                            }

                            9 -> {
                                "region_community_favorites_tag"
                            }

                            10 -> {
                                "region_best_team_tag"
                            }

                            1 -> {
                                "moderator_tag"
                            }

                            2 -> {
                                "new_gifter_tag"
                            }

                            3 -> {
                                "top_user_tag"
                            }

                            13 -> {
                                "music_talent_tag"
                            }

                            15 -> {
                                "ecom_top_rank"
                            }

                            else -> {
                                ""
                            }
                        }
                    }
                    // Tracking follows the type 4, type 5/6 and default branches alike, but never
                    // follows the early returns for a loading container or an empty URL.
                    ModuleClickTracker.trackClick(
                        headerSession,
                        section,
                        labelId,
                        null
                    )
                }
            }
        }
    }
}
