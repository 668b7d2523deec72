/*
 * Measures live message traffic and logs timing and throughput statistics as sampled
 * "livesdk_im_full_link" events. The record methods add per-second counts to buckets keyed by
 * whole seconds since the default group's start. They also add decode, dispatch and queue-wait
 * durations to the default group and to every open scene group. writeStart opens a scene group and
 * writeEnd reports and drops it, while refresh reports the default group and starts a new period.
 * start must run before recording: it aligns the period start with lastRefreshTime and registers
 * the tracker in TrackerRegistry2. All groups share one bucket map, and each group reads only the
 * seconds that overlap its own time span.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.message.LiveMessageRealTimeTrackerSettings
import com.ss.ugc.live.sdk.message.MessageMonitor
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.data.ProtoApiResult
import java.security.SecureRandom
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.min

class RealtimeMessageTracker : TraceSink,TrackerCallback {

    /**
     * Copies the settings once, at construction, so later settings changes do not reach this
     * instance.
     */
    override val config: TrackerConfig2 = TrackerConfig2().apply {
        val settings = LiveMessageRealTimeTrackerSettings.config
        enable = settings.enable
        logSample = settings.logSample
        recordScenes = settings.recordScenes
        methodsGroupName = settings.methodsGroupName
        methodsGroupList = settings.methodsGroupList
        reportInterval = settings.reportInterval
    }

    /**
     * Keys are seconds since defaultGroup.startTime, from 0 up to reportInterval inclusive;
     * reportGroup reads them as offsets from lastRefreshTime, which start and refresh keep equal
     * to that start.
     */
    val buckets = LinkedHashMap<Int, MessageCounter>()
    
    /**
     * Stands in for a second that has no bucket, so that second adds zeros and can lower the
     * minimum.
     */
    val emptyCounter = MessageCounter()
    val defaultGroup = TrackerGroup("default")
    /**
     * A copy-on-write list, so the record methods can loop over groups while writeStart or
     * writeEnd add or remove one.
     */
    val groups = CopyOnWriteArrayList<TrackerGroup>()
    /**
     * Only start() resets this; it is the base of the reported watch_duration.
     */
    var startTime:Long =  System.currentTimeMillis()

    /**
     * lastRefreshTime and defaultGroup.startTime must get the same value, otherwise the bucket
     * offsets in reportGroup would not match the indices getBucket wrote.
     */
    override fun start() {
        buckets.clear()
        lastRefreshTime = System.currentTimeMillis()
        defaultGroup.startTime = lastRefreshTime
        defaultGroup.reset()
        TrackerRegistry2.trackers.add(this)
        startTime = System.currentTimeMillis()
    }

    /**
     * Only unregisters the tracker; groups, buckets and totals are kept until reset or start.
     */
    override fun stop() {
        TrackerRegistry2.trackers.remove(this)
    }
    
    /**
     * Reports the default group and starts a new period.
     */
    override fun refresh() {
        // When the tracker is disabled it neither reports nor clears, so the period keeps running.
        if (!config.enable) {
            return
        }
        
        val now = System.currentTimeMillis()
        defaultGroup.endTime = now
        
        // The default group is reported only when "default" is one of the recorded scenes, but the
        // buckets are still cleared below in every case.
        if (config.recordScenes.contains("default")) {
             reportGroup(defaultGroup)
        }
        
       
        buckets.clear()
        lastRefreshTime = System.currentTimeMillis()
        defaultGroup.startTime = lastRefreshTime
        defaultGroup.reset()
    }
    
    /**
     * Worked example: group.startTime 10_000 and now 12_500 give diff 2_500 and index 2. A null
     * result means the period has run past reportInterval seconds, and callers then drop the
     * counts.
     */
    fun getBucket(group: TrackerGroup): MessageCounter? {
        val now = System.currentTimeMillis()
        val diff = now - group.startTime
        val index = (diff / 1000).toInt()
        
        if (index > config.reportInterval) {
            return null
        }
        return buckets.getOrPut(index) { MessageCounter() }
    }

    fun recordDecodedMessages(messages: List<IMessage>) {
        if (!config.enable) return
        
        // A null bucket means the period has overrun, and this return also skips the decode-time
        // samples below.
        val counter = getBucket(defaultGroup) ?: return
        
        // An empty methodsGroupList means every method is counted.
        val filtered = messages.filter { 
            if (config.methodsGroupList.isNotEmpty()) {
                it.methodName in config.methodsGroupList
            } else {
                true
            }
        }
        counter.decodedCount += filtered.size
        
        // Typed vs untyped
        val typedCount = filtered.count { MessageTypes.isTyped(it.generalMessageType) }
        counter.typedDecodedCount += typedCount
        // Every filtered message is either typed or untyped, so the two counts add up to
        // decodedCount.
        counter.untypedDecodedCount += (filtered.size - typedCount)
        
        // Decode Time
        for (msg in filtered) {
            // A value of -1 means the stage stamps are missing or invalid. Zero durations still
            // count here, while recordDispatch keeps only positive ones.
            val time = getStageDuration(msg, "decode_self_message_time")
            if (time >= 0) {
                defaultGroup.decodeTime.let {
                    it.total += time
                    it.count++
                    it.recordMax(time)
                    it.recordMin(time)
                }
                
                // Each open scene group gets the same sample, so a message decoded during a scene
                // counts in both that scene and the default group.
                for (group in groups) {
                    group.decodeTime.let {
                        it.total += time
                        it.count++
                        it.recordMax(time)
                        it.recordMin(time)
                    }
                }
            }
        }
    }
    
    fun recordProtoMessages(messages: List<ProtoApiResult.ProtoMessage>) {
         if (!config.enable) return
         val counter = getBucket(defaultGroup) ?: return
         // Counts only the proto messages whose method is in methodsGroupList, or all of them when
         // the list is empty.
         counter.protoCount += messages.count { 
             if (config.methodsGroupList.isNotEmpty()) {
                it.method in config.methodsGroupList
            } else {
                true
            }
         }
    }

    override fun recordBufferCount(count: Int) {
        if (!config.enable) return
        // The group-level bookkeeping of current, max, min and weighted sum is done in
        // TrackerGroup; here each open group gets the same value.
        defaultGroup.recordBufferCount(count)
        for (group in groups) {
            group.recordBufferCount(count)
        }
    }

    fun reportGroup(group: TrackerGroup) {
        // logSample is a per-mille rate: for example, 50 gives a 5% chance of logging, and a
        // skipped call logs nothing.
        if (SecureRandom().nextDouble() < (config.logSample / 1000.0)) {

            val duration = group.endTime - group.startTime
            val wallDurationFromLastRefresh = group.startTime - lastRefreshTime
            
            // Range of per-second buckets covered by the group, relative to the last refresh
            var index = (wallDurationFromLastRefresh / 1000).toInt()
            // A group started before the last refresh is clipped to the period's first bucket.
            if (index < 0) index = 0
            
            val maxIndex = ((group.endTime - lastRefreshTime) / 1000).toInt()
            
            val limitIndex = config.reportInterval
            // Buckets past reportInterval never exist, so the range stops there.
            var endIndex = min(maxIndex, limitIndex)

            // If the range is empty or the group ends within the first second, no TPS is folded
            // in, but the event below is still logged with whatever totals the group holds.
            if (index <= endIndex && endIndex >= 1) {
                // Drop the trailing bucket when the range spans at least three seconds
                if (endIndex - index >= 3) {
                    endIndex--
                }

                for (i in index..endIndex) {
                    val bucket = buckets[i] ?: emptyCounter
                    group.receiveTps.let {
                        it.total += bucket.protoCount
                         it.recordMax(bucket.protoCount)
                         it.recordMin(bucket.protoCount)
                    }
                    group.decodeTps.let {
                        it.total += bucket.decodedCount
                         it.recordMax(bucket.decodedCount)
                         it.recordMin(bucket.decodedCount)
                    }
                    group.roomDecodeTps.let {
                        it.total += bucket.untypedDecodedCount
                        it.recordMax(bucket.untypedDecodedCount)
                        it.recordMin(bucket.untypedDecodedCount)
                    }
                    group.p2pDecodeTps.let {
                        it.total += bucket.typedDecodedCount
                        it.recordMax(bucket.typedDecodedCount)
                        it.recordMin(bucket.typedDecodedCount)
                    }
                    group.dispatchTps.let {
                        it.total += bucket.dispatchCount // Total Dispatch
                        it.recordMax(bucket.dispatchCount)
                        it.recordMin(bucket.dispatchCount)
                    }
                    group.roomDispatchTps.let {
                        it.total += bucket.untypedDispatchCount
                        it.recordMax(bucket.untypedDispatchCount)
                        it.recordMin(bucket.untypedDispatchCount)
                    }
                    group.p2pDispatchTps.let {
                        it.total += bucket.typedDispatchCount
                        it.recordMax(bucket.typedDispatchCount)
                        it.recordMin(bucket.typedDispatchCount)
                    }
                    group.directDispatchTps.let {
                        it.total += bucket.directDispatchCount
                        it.recordMax(bucket.directDispatchCount)
                        it.recordMin(bucket.directDispatchCount)
                    }

                }

                // Average
                val countRange = endIndex - index + 1
                group.receiveTps.total /= countRange.toDouble()
                group.decodeTps.total /= countRange.toDouble()
                group.roomDecodeTps.total /= countRange.toDouble()
                group.p2pDecodeTps.total /= countRange.toDouble()
                group.dispatchTps.total /= countRange.toDouble()
                group.roomDispatchTps.total /= countRange.toDouble()
                group.p2pDispatchTps.total /= countRange.toDouble()
                group.directDispatchTps.total /= countRange.toDouble()

                // Time-weighted average of the buffer count since it started
                val bufferCount = group.bufferCount
                val now = System.currentTimeMillis()
                val current = bufferCount.current
                // Adds the time since the last buffer update at the current level; without this
                // step the open interval would not be counted. Worked example: weightedSum 3_000,
                // current 5 and last updated 1_000 ms ago give 8_000; with 4_000 ms elapsed, rate
                // becomes 2.0.
                if (current != 0) {
                    val last = bufferCount.lastUpdateTime
                    if (last != 0L) {
                        bufferCount.weightedSum += current * (now - last) * 1.0
                    }
                }
                val elapsed = now - bufferCount.startTime
                // Guards against division by zero when the group started in this same millisecond.
                bufferCount.rate = if (elapsed > 0L) bufferCount.weightedSum / elapsed else 0.0
            }

            val logEvt = LiveEventFactory.createEvent("livesdk_im_full_link")
            logEvt.putValue(group.name, "scene")
            logEvt.putValue(config.methodsGroupName, "methods_group_name")
            logEvt.putValue(group.endTime - group.startTime, "duration")
            
            // Receive TPS
            logEvt.putValue(group.receiveTps.average(), "receive_tps") // Proto TPS avg
            logEvt.putValue(group.receiveTps.max(), "receive_tps_max")
            logEvt.putValue(group.receiveTps.min(), "receive_tps_min")
            
            // Decode TPS
            logEvt.putValue(group.decodeTps.average(), "decode_tps") // Decoded TPS avg
            logEvt.putValue(group.decodeTps.max(), "decode_tps_max")
            logEvt.putValue(group.decodeTps.min(), "decode_tps_min")
            
            // Room/P2P Decode TPS
            logEvt.putValue(group.roomDecodeTps.average(), "room_decode_tps")
            logEvt.putValue(group.roomDecodeTps.max(), "room_decode_tps_max")
            logEvt.putValue(group.roomDecodeTps.min(), "room_decode_tps_min")
            logEvt.putValue(group.p2pDecodeTps.average(), "p2p_decode_tps")
            logEvt.putValue(group.p2pDecodeTps.max(), "p2p_decode_tps_max")
            logEvt.putValue(group.p2pDecodeTps.min(), "p2p_decode_tps_min")
            
            // Dispatch TPS
            logEvt.putValue(group.dispatchTps.average(), "dispatch_tps") // Dispatch TPS avg
            logEvt.putValue(group.dispatchTps.max(), "dispatch_tps_max")
            logEvt.putValue(group.dispatchTps.min(), "dispatch_tps_min")
            
            // Room/P2P Dispatch TPS
            logEvt.putValue(group.roomDispatchTps.average(), "room_dispatch_tps")
            logEvt.putValue(group.roomDispatchTps.max(), "room_dispatch_tps_max")
            logEvt.putValue(group.roomDispatchTps.min(), "room_dispatch_tps_min")
            logEvt.putValue(group.p2pDispatchTps.average(), "p2p_dispatch_tps")
            logEvt.putValue(group.p2pDispatchTps.max(), "p2p_dispatch_tps_max")
            logEvt.putValue(group.p2pDispatchTps.min(), "p2p_dispatch_tps_min")
            logEvt.putValue(group.directDispatchTps.average(), "direct_dispatch_tps")
            logEvt.putValue(group.directDispatchTps.max(), "direct_dispatch_tps_max")
            logEvt.putValue(group.directDispatchTps.min(), "direct_dispatch_tps_min")
            
            // Buffer Count
            logEvt.putValue("%.2f".format(group.bufferCount.rate), "dispatch_buffer_count") 
            val maxBuffer = group.bufferCount.max
            // A value of -1 means no sample was recorded, and it is reported as 0.
            logEvt.putValue(if (maxBuffer != -1) maxBuffer else 0, "dispatch_buffer_count_max") 
            val minBuffer = group.bufferCount.min
            logEvt.putValue(if (minBuffer != -1) minBuffer else 0, "dispatch_buffer_count_min")
            
            // Decode Time
            val decodeMax = group.decodeTime
            // The mean is total divided by count, or 0 when there are no samples; max and min
            // below use the same -1 rule as the buffer count.
            logEvt.putValue(if (decodeMax.count > 0) decodeMax.total / decodeMax.count else 0L, "decode_time")
            val dmax = decodeMax.max
            logEvt.putValue(if (dmax != -1L) dmax else 0L, "decode_time_max")
            val dmin = decodeMax.min
            logEvt.putValue(if (dmin != -1L) dmin else 0L, "decode_time_min")
            
            // Dispatch Time
            val dispatcMax = group.dispatchTime
            logEvt.putValue(if (dispatcMax.count > 0) dispatcMax.total / dispatcMax.count else 0L, "dispatch_time")
            val dmax2 = dispatcMax.max
            logEvt.putValue(if (dmax2 != -1L) dmax2 else 0L, "dispatch_time_max")
            val dmin2 = dispatcMax.min
            logEvt.putValue(if (dmin2 != -1L) dmin2 else 0L, "dispatch_time_min")
            
            // Dispatch Wait Time
            val waitEvt = group.dispatchWaitTime
            logEvt.putValue(if (waitEvt.count > 0) waitEvt.total / waitEvt.count else 0L, "dispatch_wait_time")
            val wmax = waitEvt.max
            logEvt.putValue(if (wmax != -1L) wmax else 0L, "dispatch_wait_time_max")
            val wmin = waitEvt.min
            logEvt.putValue(if (wmin != -1L) wmin else 0L, "dispatch_wait_time_min")
            
            // Measured from start(), not from the group's own start, so it grows across refreshes.
            logEvt.putValue(System.currentTimeMillis() - startTime,"watch_duration")
            // The event is sent only inside the sampled branch.
            logEvt.setChannelGlobals()
            logEvt.eventLogger()
        }
    }

    // Dispatch
    override fun recordDispatch(message:IMessage) {
        if (!config.enable) return

        // A message filtered out here affects neither the counts nor the timings.
        if (config.methodsGroupList.isNotEmpty()) {
            if (message.methodName !in config.methodsGroupList) return
        }
        
        // When the period has overrun, only the per-second counts are dropped; the timing samples
        // below are still recorded.
        val counter = getBucket(defaultGroup)
        if (counter != null) {
            counter.dispatchCount++ // Record total dispatches per second
            if (message.extraParams["is_direct_dispatch"] == 1) {
                counter.directDispatchCount++
            }
            if (MessageTypes.isTyped(message.generalMessageType)) {
                counter.typedDispatchCount++
            } else {
                counter.untypedDispatchCount++
            }

        }
        
        val time = getStageDuration(message, "all_time")
        // Only positive durations count, so a -1 from getStageDuration and any zero duration are
        // skipped.
        if (time > 0) {
             defaultGroup.dispatchTime.let {
                 it.total += time
                 it.count++
                 it.recordMax(time)
                 it.recordMin(time)
             }
             for (group in groups) {
                 group.dispatchTime.let {
                     it.total += time
                     it.count++
                     it.recordMax(time)
                     it.recordMin(time)
                 }
             }
        }
        
        val waitTime = getStageDuration(message, "enqueue_time")
        if (waitTime > 0) {
              defaultGroup.dispatchWaitTime.let {
                 it.total += waitTime
                 it.count++
                 it.recordMax(waitTime)
                 it.recordMin(waitTime)
             }
             for (group in groups) {
                 group.dispatchWaitTime.let {
                     it.total += waitTime
                     it.count++
                     it.recordMax(waitTime)
                     it.recordMin(waitTime)
                 }
             }
        }
    }

    companion object {
        @JvmStatic
        fun getStageDuration(message: IMessage, tag: String): Long {
            try {
                val endName = MessageMonitor.getLiveMessageStageName(tag, MessageMonitor.Stage.END)
                val startName = MessageMonitor.getLiveMessageStageName(tag, MessageMonitor.Stage.START)
                
                val endVal = message.extraParams[endName]
                val startVal = message.extraParams[startName]
                
                if (startVal != null && endVal != null && startVal is Long && endVal is Long) {
                    return if (endVal >= startVal) (endVal - startVal) else -1L
                }
            } catch (e: Exception) {
                // ignore
            }
            return -1L
        }
    }

    /**
     * This is the base for the bucket offsets in reportGroup; reset sets it to 0.
     */
    var lastRefreshTime = 0L
    
    override fun writeStart(timestamp: Long, scene: String) {
        // Scenes not in recordScenes are ignored, both here and in writeEnd.
        if (!config.recordScenes.contains(scene)) return
        
        var idx = -1
        for ((i, g: TrackerGroup) in groups.withIndex()) {
            if (g.name == scene) {
                idx = i
                break
            }
        }
        
        // A repeated start for an open scene is ignored, so the group keeps its first timestamp.
        if (idx != -1) return // Already started
        
        val g = TrackerGroup(scene)
        g.startTime = timestamp
        groups.add(g)
    }
    
    override fun writeEnd(timestamp: Long, scene: String) {
        if (!config.recordScenes.contains(scene)) return
        
        // The matching groups are copied into a list first, so they can be reported and then
        // removed in one call.
        val groupsToRemove = groups.filter { it.name == scene }.toList()
        for (g in groupsToRemove) {
            g.endTime = timestamp
            // reportGroup may skip the log because of sampling, but the group is removed either
            // way.
            reportGroup(g)
        }
        
        groups.removeAll(groupsToRemove)
    }
    
    /**
     * Unregisters the tracker and clears all state; start() must be called again to register and
     * set a new period start.
     */
    override fun reset() {
        TrackerRegistry2.trackers.remove(this)
        groups.clear()
        defaultGroup.reset()
        buckets.clear()
        lastRefreshTime = 0L
    }
}
