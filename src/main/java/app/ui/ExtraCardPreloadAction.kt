/*
 * Shows a go-live card that has passed its checks. Cards that are not Lynx go straight to the
 * fragment's showExtraCard. For a Lynx card, a preload route is registered if no spark exists yet
 * for its template biz id. The card is then shown through CardDisplayCallback, either at once when
 * the template is already preloaded or after LynxPreloader.preload finishes. PendingGuideState
 * holds the schema, biz id and checking flag shared across calls.
 */
package app.ui

import android.content.Context
import android.view.View

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment

import java.util.Collections

import webcast.api.room.EncourageGoLiveCard

class ExtraCardPreloadAction(
    private val stubExtraCard1Shell: LivePlayFragment,
    private val curRoomPosition: Int,
    private val stubExtraCard1: View,
    private val context: Context,
): (EncourageGoLiveCard) -> Unit {
    override fun invoke(card : EncourageGoLiveCard) {

        // A null isLynxCard counts as false and takes the direct show path at the end.
        if (card.isLynxCard == true) {
            val timeBegin = System.currentTimeMillis()
            val enterRoomConfig = stubExtraCard1Shell.enterRoomConfig
            val log = stubExtraCard1Shell.pageTag
            Logger.i(
                "LivePromoteLynxPreloadHelper",
                "ensurePreload   room_id : ${
                    enterRoomConfig?.mRoomsData?.roomId
                }",
            )
            // The route is registered only when no spark exists for this biz id.
            // PendingGuideState's schema and biz id are set only here, so the preload check below
            // uses whatever values were last registered.
            if (LynxPreloader.findSpark(card.templateBizId) == null) {
                PendingGuideState.pendingSchema = card.templateSchema
                PendingGuideState.pendingBizId = card.templateBizId
                val route = SparkRouteConfig().apply {
                    preloadEnabled = true
                    bizId = card.templateBizId
                    whitelist = Collections.singletonList(PendingGuideState.pendingSchema)
                    hasFallback = true
                    routeFactory = LiveCardSparkInvoker(
                        enterRoomConfig,
                        log,
                        card,
                    )
                    featureIds = { }
                }
                LynxPreloader.registerRoute(route, false)
            }

            val onComplete = CardDisplayCallback(
                stubExtraCard1Shell,
                timeBegin,
                curRoomPosition,
                stubExtraCard1,
                context,
                card,
            )


            when {
                // While checking is true, this call neither shows nor preloads the card. The flag
                // is set before preload starts, so a card arriving during a preload does not start
                // a second one.
                !PendingGuideState.checking -> {
                    if (LynxPreloader.isPreloaded(PendingGuideState.pendingBizId,PendingGuideState.pendingSchema)) {
                        onComplete.invoke(true)
                    } else {
                        PendingGuideState.checking = true
                        LynxPreloader.preload(
                            PendingGuideState.pendingSchema,
                            PendingGuideState.pendingBizId,
                            null,
                            GuideCheckCallback(onComplete),
                            true,
                            false,
                        )
                    }
                }

                else -> {}
            }
        } else {
            stubExtraCard1Shell.showExtraCard(stubExtraCard1 as ExtraCardView, context, card)
        }
    }
}
