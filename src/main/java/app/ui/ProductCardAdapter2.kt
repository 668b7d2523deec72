/*
 * Drives a looping list of product video cards. It binds each item's cover, title, size and
 * deferred video job, and it reacts to per-position playback events by updating a
 * PlaybackPositionTracker and writing ad log events. A start at position 0 begins a new pass: the
 * play order rises and the played-product list is refreshed. Every start arms the timed offset
 * events and asks the next position, wrapping by productCount, to prepare, while a video-over
 * event asks that position to play. A break resets the tracker, while pause and resume only update
 * it and log.
 */
package app.ui

import Y.ACListenerS19S0301000_16
import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.model.AnoleProductModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS118S0101000_16
import kotlin.jvm.internal.AwS27S0001000_16
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProductCardAdapter2(
    val adCardProvider: AnoleAdCardProvider
) : MusicListAdapter<AnoleProductModel>(false),
    PlayerRef, CoroutineScope by CoroutineScopeFactory.create(), PlaybackEventHandler {

    /**
     * Events sent on eventFlow are exposed through stateFlow, which every holder created here
     * receives.
     */
    val eventFlow = ChannelFactory.create<PlaybackEvent>()
    val stateFlow = FlowUtils2.toStateFlow(eventFlow)
    val clickThrottle = ClickThrottle(250L)

    val eventLogger = PlaybackEventLogger(adCardProvider.source.cardLogger)
    val positionTracker = PlaybackPositionTracker(PlaybackSource2(this))

    /**
     * Falls back to 4 when the card model or its product list is null. This count is the modulus
     * for choosing the next position, so position 3 of 4 wraps to 0.
     */
    val productCount =
        adCardProvider.source.adCardModel?.productList?.size ?: 4

    override fun initialize() {
    }

    override fun getDependency(): Any = adCardProvider

    override fun onPlaybackEvent(position: Int, event: PlaybackEvent) {
        when (event) {
            PlaybackStartEvent -> {
                val stats = positionTracker.source.stats
                val duration = stats.getItem(position)?.duration
                // Offsets are scheduled only when the stats hold a duration for this position.
                // Otherwise the list is empty, so no 2s, 6s or quartile events are armed for it.
                val timedOffsets: MutableList<PlaybackOffsetEvent> = if (duration != null) {
                    mutableListOf(
                        TwoSecondOffsetEvent,
                        SixSecondOffsetEvent,
                        FirstQuartileOffsetEvent(duration),
                        MidPointOffsetEvent(duration),
                        ThirdQuartileOffsetEvent(duration),
                    )
                } else {
                    ArrayList(emptyList())
                }
                positionTracker.timedOffsets = timedOffsets
                // Position 0 marks a new pass over the cards: playOrder is incremented, products
                // are copied into playedProducts, and the whole-card start is logged before the
                // product start.
                if(position == 0) {
                    positionTracker.playOrder++
                    positionTracker.playedProducts = ArrayList(positionTracker.products)
                    positionTracker.source.wholeLogger().logWholePlay(positionTracker.playOrder)
                }
                positionTracker.source.productLogger().logProductPlay(positionTracker.playOrder, position)
                // Resets this position's progress to 0 before the next card is asked to prepare.
                positionTracker.updatePlaybackPosition(position, 0)
                // For example, with productCount 4, a start at position 3 prepares position 0.
                launchStep((position + 1) % productCount, PrepareNextEvent)
            }

            is PlaybackBreakEvent -> {
                val duration = event.duration
                // The tracker is updated with the break offset before wholeDuration is read for
                // the log.
                positionTracker.updatePlaybackPosition(position, duration)


                val playOrder = positionTracker.playOrder
                val wholeDuration = positionTracker.wholeDuration
                Logger10.logDebug("playback", "whole break: playOrder is $playOrder")
                // Both logs go straight to the session rather than through eventLogger's methods,
                // so the context left by the last play call applies to them.
                eventLogger.session.logAd(AdLogConfig.WHOLE_BREAK, AwS27S0001000_16(wholeDuration, 34))
                Logger10.logDebug("playback", "product break: playOrder is $playOrder, duration is $duration, videoIndex is $position")
                eventLogger.session.logAd(AdLogConfig.PRODUCT_BREAK, AwS27S0001000_16(duration, 37))

                // After a break, the tracker returns to play order 0, index 0, zero duration and
                // empty played and offset lists, so the next start at position 0 logs play order
                // 1.
                positionTracker.playOrder = 0
                positionTracker.currentIndex = 0
                positionTracker.wholeDuration = 0
                (positionTracker.playedProducts as ArrayList<*>).clear()
                positionTracker.timedOffsets.clear()
            }

            PlaybackVideoOverEvent -> {
                val tracker = positionTracker
                // Negative positions and positions beyond the stats skip the update and logging,
                // but the next card is still told to play.
                if(position >= 0) {
                    // 防止越界
                    if(position < tracker.source.stats.size) {
                        tracker.updatePlaybackPosition(
                            position,
                            tracker.source.stats[position].duration
                        )

                        tracker.source.productLogger().logProductOver(
                            tracker.playOrder,
                            position,
                            tracker.source.stats[position].duration
                        )
                        // Only the last stats index logs whole-over and refreshes playedProducts.
                        // For example, with 4 stats entries, position 3 triggers it.
                        if(position + 1 == tracker.source.stats.size) { // 最后一个商品播放结束
                            tracker.source.wholeLogger().logWholeOver(tracker.playOrder, tracker.totalCount)
                            tracker.playedProducts = ArrayList(tracker.products)
                        }
                    }
                }

                // Position 3 with productCount 4 plays position 0 next, and nextIndex records that
                // same target.
                launchStep((position + 1) % productCount, PlayNextEvent)
                nextIndex = (position + 1) % productCount
            }

            is PlaybackPauseEvent -> {
                val duration = event.duration
                positionTracker.updatePlaybackPosition(position, duration)

                val playOrder = positionTracker.playOrder
                val wholeDuration = positionTracker.wholeDuration
                Logger10.logDebug("playback", "whole pause: playOrder is $playOrder")
                // Builds a stack trace from an unthrown Throwable only to log the call path that
                // led to the pause.
                val stackTraceString = Log.getStackTraceString(Throwable("onPause"))
                Logger10.logDebug("playback", stackTraceString)
                eventLogger.session.logAd(AdLogConfig.WHOLE_PAUSE, AwS27S0001000_16(wholeDuration, 35))
                Logger10.logDebug("playback", "product pause: playOrder is $playOrder, duration is $duration, videoIndex is $position")
                eventLogger.session.logAd(AdLogConfig.PRODUCT_PAUSE, AwS27S0001000_16(duration, 38))
            }

            is PlaybackResumeEvent -> {
                // Mirrors the pause branch, using the resume log types and its own stack trace
                // line.
                val duration = event.duration
                positionTracker.updatePlaybackPosition(position, duration)

                val playOrder = positionTracker.playOrder
                val wholeDuration = positionTracker.wholeDuration
                Logger10.logDebug("playback", "whole resume: playOrder is $playOrder")
                val stackTraceString = Log.getStackTraceString(Throwable("onResume"))
                Logger10.logDebug("playback", stackTraceString)
                eventLogger.session.logAd(AdLogConfig.WHOLE_RESUME, AwS27S0001000_16(wholeDuration, 41))
                Logger10.logDebug("playback", "product resume: playOrder is $playOrder, duration is $duration, videoIndex is $position")
                eventLogger.session.logAd(AdLogConfig.PRODUCT_RESUME, AwS27S0001000_16(duration, 40))
            }

            is PlaybackProgressEvent -> {
                // Progress updates only the tracker and writes no log event.
                val progress = event.position
                positionTracker.updatePlaybackPosition(position, progress)
            }
        }
    }

    var nextIndex = 0

    /**
     * Each call starts a separate coroutine in the adapter's scope, so sends for different
     * positions can run at overlapping times.
     */
    fun launchStep(pos: Int, event: HolderEvent) {
        launch(block = AnoleVideoSendEventCoroutine(this, pos, event))
    }

    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = ViewUtils2.inflate(
            ViewUtils2.layoutInflater(parent.context), R.layout.nk, parent, false
        )
        return ItemViewHolder16(inflater, this, stateFlow)
    }

    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder16 = holder as? ItemViewHolder16
        val items = mmItems
        // Binding stops early when the holder is not an ItemViewHolder16 or the item is missing,
        // so the product-show log fires only for items that are actually bound.
        val item = if (items == null) {
            null
        } else {
            items.getItem(position)
        }

        if (viewHolder16 == null) return
        if (item == null) return

        adCardProvider.logger.logAd(
            AdLogConfig.PRODUCT_SHOW,
            AwS118S0101000_16(position, item, 9)
        )

        // A cached bitmap for the position takes priority. Only when none exists and a dynamic
        // cover URL is present is the cover loaded on a background coroutine.
        val arr = adCardProvider.bitmapCache()
        val coverBitmap = arr[position]
        val coverUrl = item.dynamicCover

        // Clears any job from an earlier binding, so a recycled holder keeps a job only if this
        // item has both an id and a video URL.
        viewHolder16.sendJob = null
        viewHolder16.boundPosition = position
        if(coverBitmap != null)  {
            viewHolder16.coverView.setImageBitmap(coverBitmap)
        } else {
            if(coverUrl != null) {
                CoroutineScopeFactory.create(Dispatchers2.backgroundDispatcher).launch(
                    block = VideoCardCoverBindJob(coverUrl, viewHolder16)
                )
            }
        }

        viewHolder16.titleView.text = item.productTitle
        // 0 and 8 are View.VISIBLE and View.GONE, so the action icon shows only when buttonType is
        // 1.
        viewHolder16.actionIcon.setVisibility(
            if (item.buttonType == 1) 0 else 8
        )
        // 设置高度
        val videoMetaData = item.videoData
        var metaWidth = 0
        var metaHeight = 0
        if(videoMetaData != null) {
            metaWidth = videoMetaData.width
            metaHeight = videoMetaData.height
        }
        val container = viewHolder16.coverContainer
        val layoutP = container.layoutParams
        layoutP.width = FloatRounding.round(DpConverter.dpToPx(AddSongEntranceContent.cardWidth(viewHolder16.isCompact)))
        // The height keeps the video's aspect ratio. For example, a card width of 150dp and a
        // 720x1280 video give 150/720*1280 ≈ 266.7dp before conversion to pixels and rounding.
        if (metaWidth != 0 && metaHeight != 0) {
            layoutP.height = FloatRounding.round(
                DpConverter.dpToPx(AddSongEntranceContent.cardWidth(viewHolder16.isCompact).toFloat() / metaWidth * metaHeight)
            )
        } else {
            // Without usable dimensions, fixed heights are used: 142dp for compact cards and 197dp
            // otherwise.
            layoutP.height = if (viewHolder16.isCompact) {
                FloatRounding.round(DpConverter.dpToPx(142))
            } else {
                FloatRounding.round(DpConverter.dpToPx(197))
            }
        }
        container.setLayoutParams(layoutP)

        val videoId = item.itemId
        val itemVideoUrl = item.videoData?.videoUrl
        if(videoId != null && itemVideoUrl != null) {
            val task = VideoSendEventTask(
                videoId, itemVideoUrl,
                viewHolder16, position
            )
            viewHolder16.sendJob = SendEventJob(task)
        }

        // Only position 0 starts its send job during binding; the jobs of other positions are left
        // unstarted here.
        if(position == 0) {
            viewHolder16.sendJob?.start()
        }

        // The click listener captures the holder, item, position and adapter as they are at bind
        // time.
        viewHolder16.itemView.setOnClickListener(
            ACListenerS19S0301000_16(viewHolder16, item, position, this, 1)
        )
    }
}
