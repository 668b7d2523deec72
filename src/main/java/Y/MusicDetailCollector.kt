/*
 * Turns the results of a music detail request into view-model state for two subscribers: tag 0
 * reads MusicDetailWrapper results and tag 1 reads HighPriorityMusicDetailWrapper results. For a
 * success with a non-null detail, a result from the network source gets the bit rate applied to
 * its music and a trace event carrying the time elapsed since startTime. The music info is
 * refreshed only when the request was not served from cache and loading was shown. The detail is
 * then logged and pushed through setState, and an error result is pushed through setState as well.
 * Any other result type, or a success with a null detail, changes nothing.
 */
package Y

import X.DataSourceEnum
import X.EventTracker43
import X.HighPriorityMusicDetailWrapper
import X.ListLogTag
import X.MotaError
import X.MotaSuccess
import X.MusicDetailWrapper
import X.MutationUtils
import X.ResultWrapper7
import X.StringBuilderUtils
import X.ToolsLog
import X._02e8

import android.content.Context
import android.os.SystemClock

import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel

import kotlin.jvm.internal.AwS586S0100000_24

/**
 * Collector shared by two music detail subscribers; `$tag` selects which one handles the result.
 */
class MusicDetailCollector(
    viewModel: MusicDetailViewModel,
    fromCache: Boolean,
    showLoading: Boolean,
    context: Context,
    @JvmField val `$tag`: Int,
) : _02e8<Any?> {
    /**
     * The view model and context are stored as Any? and cast back at each use; the two flags
     * decide whether music info is refreshed.
     */
    @JvmField var `f$viewModel`: Any? = viewModel
    @JvmField var `f$fromCache`: Boolean = fromCache
    @JvmField var `f$showLoading`: Boolean = showLoading
    @JvmField var `f$context`: Any? = context

    override suspend fun emit(value: Any?) {
        when (`$tag`) {
            0 -> {
                // A value that is not a ResultWrapper7 fails this cast with a ClassCastException.
                val resultWrapper = value as ResultWrapper7
                if (resultWrapper is MotaSuccess<*>) {
                    val musicDetailWrapper = resultWrapper as MotaSuccess<*>
                    val detail = (musicDetailWrapper.data as MusicDetailWrapper).musicDetail
                    if (detail != null) {
                        val viewModel = `f$viewModel` as MusicDetailViewModel
                        // Only results from the network source get the bit rate applied and the
                        // trace event; cached results skip straight to the cover and state steps.
                        if (MutationUtils.toDataSourceEnum(musicDetailWrapper.dataSource) == DataSourceEnum.Net) {
                            val music = detail.music
                            if (music != null) {
                                // 刷新歌曲
                                if (!`f$fromCache` && `f$showLoading`) {
                                    // In this branch the refresh happens only for network results
                                    // with non-null music, unlike tag 1, which refreshes for any
                                    // source.
                                    viewModel.refreshMusicInfo(music, `f$context` as Context, false)
                                }
                                // detail.music is read again here, and an IllegalArgumentException
                                // is thrown if it is null at this point.
                                viewModel.applyBitRateToMusic(detail.music ?: throw IllegalArgumentException("Required value was null.".toString()))
                                // The duration is elapsedRealtime minus startTime: a start at
                                // 10,000 ms and a response at 10,350 ms records 350.
                                EventTracker43.trackEventPairs("music_detail_trace", Pair("music_net_resp", "stage"), Pair<Any?, Any>(SystemClock.elapsedRealtime() - viewModel.startTime, "duration"))
                            }
                        }
                        // The view model's local cover URL is copied onto the detail before it is
                        // published, so the state carries it.
                        detail.localCoverUrl = viewModel.localCoverUrl
                        // The log uses safe calls, so a missing music or logPb writes null into
                        // the line instead of throwing.
                        ToolsLog.info(ListLogTag.shared, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("request_music_detail-->musicName:").append(detail.music?.musicName).append(" music_id:").append(detail.music?.idStr).append(" music_status:").append(detail.music?.musicStatus).append(" available:").append(detail.music?.available()).append(" logId:").append(detail.logPb?.imprId)))
                        // The state change is built from the detail itself, and the error branch
                        // below builds it from the error wrapper.
                        viewModel.setState(AwS586S0100000_24(detail, 193))
                    }
                } else if (resultWrapper is MotaError) {
                    (`f$viewModel` as MusicDetailViewModel).setState(AwS586S0100000_24(resultWrapper, 194))
                }
            }
            1 -> {
                val resultWrapper2 = value as ResultWrapper7
                if (resultWrapper2 is MotaSuccess<*>) {
                    val highPriorityWrapper = resultWrapper2 as MotaSuccess<*>
                    val detail2 = (highPriorityWrapper.data as HighPriorityMusicDetailWrapper).musicDetail
                    if (detail2 != null) {
                        val viewModel = `f$viewModel` as MusicDetailViewModel
                        if (MutationUtils.toDataSourceEnum(highPriorityWrapper.dataSource) == DataSourceEnum.Net) {
                            val music2 = detail2.music
                            if (music2 != null) {
                                // Here music2 is already checked for null, so no second read or
                                // throw is needed.
                                viewModel.applyBitRateToMusic(music2)
                                EventTracker43.trackEventPairs("music_detail_trace", Pair("music_net_resp", "stage"), Pair<Any?, Any>(SystemClock.elapsedRealtime() - viewModel.startTime, "duration"))
                            }
                        }
                        // 刷新歌曲
                        if (!`f$fromCache` && `f$showLoading`) {
                            // This refresh sits outside the network check and may pass null music
                            // when the detail has none.
                            viewModel.refreshMusicInfo(detail2.music, `f$context` as Context, false)
                        }
                        ToolsLog.info(ListLogTag.shared, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("request_music_detail-->musicName:").append(detail2.music?.musicName).append(" music_id:").append(detail2.music?.idStr).append(" music_status:").append(detail2.music?.musicStatus).append(" available:").append(detail2.music?.available()).append(" logId:").append(detail2.logPb?.imprId)))
                        // The success state is set for every non-null detail, whatever its data
                        // source.
                        viewModel.setState(AwS586S0100000_24(detail2, 340))
                    }
                } else if (resultWrapper2 is MotaError) {
                    (`f$viewModel` as MusicDetailViewModel).setState(AwS586S0100000_24(resultWrapper2, 341))
                }
            }
        }
    }
}
