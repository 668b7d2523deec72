/*
 * Wraps one deferred call as a Runnable. The constructor stores a task kind, a target object, a
 * string key and an int code, and run() sends the task to a static companion method chosen by the
 * kind. That method casts the target to the type its kind expects, so a mismatched target throws
 * ClassCastException. Kinds 1, 3, 4, 5 and 6 run their work inside a guard that rethrows an error
 * only when CrashGuard.shouldCatch rejects it, while kinds 0, 2, 7 and 8 call straight through.
 * Each companion method brackets its work with Tracer.begin and Tracer.end on one label.
 */
package Y

import core.AppOpsEventRecorder
import core.AppOpsHandler
import core.AsyncSecStrategy
import core.ClientImpl
import core.ClientListener
import core.CrashGuard
import core.ExecutorProvider
import core.FilterManager
import core.LiveCoreUploadBWProbe
import core.LiveStream
import core.RuntimeUtils
import core.SampleRateUtils
import core.SecLinkCache
import core.SecLinkCallback
import core.SecLinkManager
import core.SecLinkRequest
import core.SecLinkRequestBuilder
import core.SecLinkRequestDispatcher
import core.SecLinkRequestTask
import core.StringBuilderPool
import core.Tracer
import core.UrlChecker
import app.ui.VeLiveParamsUpdateWrapper
import core.VideoRenderController
import core.VideoSink
import core.VideoSinkDispatcher

import android.os.Handler
import android.text.TextUtils

import com.bytedance.helios.api.config.ApiStatistics
import com.bytedance.helios.api.config.NetworkConfig
import com.bytedance.helios.api.config.SettingsModel
import com.bytedance.helios.api.consumer.ApmEvent
import com.bytedance.helios.api.consumer.Reporter
import com.bytedance.helios.network.NetworkComponent
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.utils.CostTimeLog
import com.bytedance.pumbaa.utility.utils.CostTimeline
import com.ss.pusher.core.base.TEBundle
import com.ss.pusher.core.transport.RTMPUploadBWProbe
import com.ss.pusher.core.utils.AVLog

import java.util.UUID

class ARunnableS3S1101000_20 : Runnable {
	/**
	 * Selects the companion method in run(). It is fixed at construction, while target, key and
	 * code stay mutable.
	 */
	@JvmField
	val taskKind: Int

	/**
	 * Cast per kind: CostTimeline for 0, LiveCoreUploadBWProbe for 1, Throwable for 2,
	 * ClientListener for 3, ClientImpl for 4, FilterManager for 5, AsyncSecStrategy for 6,
	 * VeLiveParamsUpdateWrapper for 7 and LiveStream for 8.
	 */
	@JvmField
	var target: Any?

	@JvmField
	var key: String?

	@JvmField
	var code: Int

	constructor(code: Int, target: Any?, key: String?, taskKind: Int)
	{
		this.taskKind = taskKind
		this.target = target
		this.key = key
		this.code = code
	}

	/**
	 * Fixes code at 1, so prepareBWProbe ends in startBWTest rather than startPrePushStream.
	 */
	constructor(bwProbe: LiveCoreUploadBWProbe, key: String?, taskKind: Int)
	{
		this.taskKind = taskKind
		this.target = bwProbe
		this.key = key
		this.code = 1
	}

	override fun run()
	{
		// Any kind outside 0 to 8 makes run() return without doing anything.
		when (this.taskKind)
		{
			0 -> reportCostTime(this)
			1 -> startBwTestInternal(this)
			2 -> addAppOpsEvent(this)
			3 -> userLeave(this)
			4 -> setRemoteAudioPlaybackVolumeTask(this)
			5 -> stopCatchTask(this)
			6 -> asyncCheck(this)
			7 -> adaptVideoFpsForEncode(this)
			8 -> adaptVideoFpsForEncodeLive(this)
			else -> return
		}
	}

	override fun toString(): String
	{
		// Prefixes the kind to the default identity string, for example "3_" followed by the class
		// name and hash. removeVideoSink logs this string.
		return this.taskKind.toString() + "_" + super.toString()
	}

	/**
	 * Configures the owner's upload bandwidth probe for the URL in key, then starts it according
	 * to code. The steps run in a fixed order: create or replace the probe, fix the session id,
	 * apply the suggested protocol, try the DNS-optimized URL, report node-optimize stats, then
	 * build the real URL and pass the options to the probe.
	 */
	fun prepareBWProbe()
	{
		val bwProbe = this.target as LiveCoreUploadBWProbe
		// In state 1 the old probe has its callback disabled before its follow-up task is posted
		// to the owner's handler. A new probe is built only when a listener is set, so the probe
		// can end up null here.
		if (bwProbe.probeState == 1)
		{
			val oldProbe: RTMPUploadBWProbe? = bwProbe.probe
			if (oldProbe != null)
			{
				oldProbe.disableCallback()
				RuntimeUtils.post((this.target as LiveCoreUploadBWProbe).handler, ARunnableS105S0100000_20(oldProbe, 68))
			}
			val owner = this.target as LiveCoreUploadBWProbe
			if (owner.listener != null)
			{
				owner.probe = RTMPUploadBWProbe(owner)
			}
			val timedOwner = this.target as LiveCoreUploadBWProbe
			val startNativeApiCallTime = timedOwner.startNativeApiCallTime
			val newProbe: RTMPUploadBWProbe? = timedOwner.probe
			if (newProbe != null)
			{
				newProbe.SetStartNativeApiCallTime1970(startNativeApiCallTime)
			}
		}
		else if (bwProbe.probe == null && bwProbe.probeEnabled == 1 && bwProbe.listener != null)
		{
			bwProbe.probe = RTMPUploadBWProbe(bwProbe)
		}

		val current = this.target as LiveCoreUploadBWProbe
		// With no probe, nothing below runs and no test starts.
		if (current.probe != null)
		{
			current.originUrl = this.key
			var requestId = ""
			val sessionId: String
			// A saved session id is reused. The first run generates a 32-character hex id, a UUID
			// without dashes, and saves it for later runs.
			if (!TextUtils.isEmpty(current.savedSessionId))
			{
				sessionId = current.savedSessionId
			}
			else
			{
				sessionId = UUID.randomUUID().toString().replace("-", "")
				current.savedSessionId = sessionId
			}
			current.sessionId = sessionId

			val timed = this.target as LiveCoreUploadBWProbe
			timed.startTime = System.currentTimeMillis()
			var protocolCount = timed.suggestProtocolCount
			// Uses the last suggested protocol without changing the field. For example, a count of
			// 3 reads index 2 both for the bundle and for applySuggestProtocol.
			if (protocolCount > 0)
			{
				val testOpt: TEBundle = timed.uploadBWTestOpt
				val protocols: List<String> = timed.suggestProtocols
				protocolCount--
				testOpt.setString("upload_bw_probe_suggest_protocol", ListProtector.get(protocols, protocolCount))
				timed.applySuggestProtocol(ListProtector.get(timed.suggestProtocols, timed.suggestProtocolCount - 1))
			}
			val nodeOptStart = System.currentTimeMillis()

			val dnsOwner = this.target as LiveCoreUploadBWProbe
			val originUrl = dnsOwner.originUrl
			if (!TextUtils.isEmpty(originUrl))
			{
				// DNS optimization is switched off when there is neither an optimizer nor an
				// available node optimization.
				if (dnsOwner.nodeOptimizer == null && !dnsOwner.nodeOptAvailable)
				{
					dnsOwner.dnsOptOpen = false
				}

				if (dnsOwner.dnsOptOpen)
				{
					val urlMap: HashMap<String, String>? = dnsOwner.optimizedUrlMap
					// A cached "INVALID_URL" entry marks this origin as unusable and turns DNS
					// optimization off for it.
					if (urlMap != null && urlMap.containsKey(originUrl) && dnsOwner.optimizedUrlMap.get(originUrl) == "INVALID_URL")
					{
						dnsOwner.dnsOptOpen = false
					}
				}

				// Hit and symbol are reset on every run, so stale values from an earlier URL never
				// leak into the report.
				dnsOwner.dnsOptHit = false
				dnsOwner.evaluateSymbol = ""

				if (dnsOwner.dnsOptOpen && dnsOwner.optimizedUrlMap != null)
				{
					try
					{
						// Index 0 holds the optimized URL and index 1 the evaluate symbol. An
						// empty URL or an exception leaves dnsOptHit false.
						val optimized = dnsOwner.optimizeUrl(dnsOwner.nodeOptimizer, originUrl)
						if (!TextUtils.isEmpty(optimized[0]))
						{
							dnsOwner.optimizedUrlMap.put(originUrl, optimized[0])
							dnsOwner.dnsOptHit = true
							AVLog.ioi("LiveCoreUploadBWProbe", StringBuilderPool.release(StringBuilderPool.acquire().append("Dns optimize hit: optimized url ").append(optimized[0]).append(", evaluate symbol ").append(optimized[1]).append("mDnsOptOpen: ").append(dnsOwner.dnsOptOpen).append("mDnsOptHit:").append(dnsOwner.dnsOptHit)))
							dnsOwner.evaluateSymbol = optimized[1]
							if (TextUtils.isEmpty(dnsOwner.evaluateSymbol))
							{
								dnsOwner.evaluateSymbol = "sdk_previous_dns"
							}
						}
					}
					catch (e: Exception)
					{
						RuntimeUtils.printStackTrace(e)
					}
				}
			}

			val nodeOwner = this.target as LiveCoreUploadBWProbe
			val strategyNodeOpt = nodeOwner.settings.nodeOpt.strategyNodeOpt
			val nodeOptHit: Boolean
			// A hit and a request id are reported only while DNS optimization stays open.
			// Otherwise the request id remains the empty string.
			if (nodeOwner.dnsOptOpen)
			{
				nodeOptHit = nodeOwner.dnsOptHit
				requestId = nodeOwner.nodeOptRequestId
			}
			else
			{
				nodeOptHit = false
			}

			if (nodeOwner.reportNodeOpt)
			{
				val logBundle = TEBundle()
				logBundle.setLong("hit_node_optimize", if (nodeOptHit) 1L else 0L)
				logBundle.setLong("node_optimize_strategy", if (strategyNodeOpt) 1L else 0L)
				// The time cost spans from nodeOptStart, so it includes the DNS optimize attempt
				// above.
				logBundle.setLong("node_optimize_timecost_ms", (System.currentTimeMillis() - nodeOptStart).toInt().toLong())
				logBundle.setString("node_optimize_request_id", requestId)
				val logProbe: RTMPUploadBWProbe? = nodeOwner.probe
				if (logProbe != null)
				{
					logProbe.SendLogInfo(logBundle)
				}
				logBundle.release()
			}

			val endOwner = this.target as LiveCoreUploadBWProbe
			val nodeOptEnd = System.currentTimeMillis()
			val endProbe: RTMPUploadBWProbe? = endOwner.probe
			if (endProbe != null)
			{
				endProbe.SetEndNodeOptimizeTime1970(nodeOptEnd)
			}

			val urlOwner = this.target as LiveCoreUploadBWProbe
			var realUrl = urlOwner.buildPushUrl()
			val sourceUrl = urlOwner.originUrl
			AVLog.iow("LiveCoreUploadBWProbe", StringBuilderPool.release(StringBuilderPool.acquire().append("isUsingOptimizedUrl fallback true originUrl:").append(sourceUrl).append(" mDnsOptOpen:").append(urlOwner.dnsOptOpen).append(" mDnsOptHit:").append(urlOwner.dnsOptHit)))
			var usingOptimizedUrl = false
			// The optimized URL counts only when the origin is non-empty, optimization is open and
			// hit, and the cached entry is non-empty and not the invalid sentinel.
			if (!TextUtils.isEmpty(sourceUrl) && urlOwner.dnsOptOpen && urlOwner.dnsOptHit)
			{
				val urlMap: HashMap<String, String>? = urlOwner.optimizedUrlMap
				if (urlMap != null && urlMap.containsKey(sourceUrl))
				{
					val optimizedUrl: String? = urlOwner.optimizedUrlMap.get(sourceUrl)
					if (!TextUtils.isEmpty(optimizedUrl) && optimizedUrl != "INVALID_URL")
					{
						AVLog.iow("LiveCoreUploadBWProbe", StringBuilderPool.release(StringBuilderPool.acquire().append("optUrl:").append(optimizedUrl).append(" isUsingOptimizeUrl return true")))
						usingOptimizedUrl = true
					}
				}
			}

			val tcUrl: String?
			if (usingOptimizedUrl)
			{
				val fullUrl = urlOwner.originUrl
				tcUrl = try
				{
					fullUrl.substring(0, fullUrl.lastIndexOf('/') + 1)
				}
				catch (e: Throwable)
				{
					null
				}
			}
			else
			{
				tcUrl = null
			}

			if (!TextUtils.isEmpty(tcUrl))
			{
				urlOwner.transportOpt.setString("rtmp_tc_url", tcUrl)

				try
				{
					realUrl = StringBuilderPool.release(StringBuilderPool.acquire().append(tcUrl).append(realUrl.substring(realUrl.lastIndexOf('/') + 1)))
				}
				catch (e: Exception)
				{
					RuntimeUtils.printStackTrace(e)
				}
			}

			urlOwner.uploadBWTestOpt.setString("real_url", realUrl)
			val paramOwner = this.target as LiveCoreUploadBWProbe
			// Both option bundles must be complete before this call, because they are read here.
			paramOwner.probe.setParameter(paramOwner.uploadBWTestOpt, paramOwner.transportOpt)
			AVLog.logKibana(4, "LiveCoreUploadBWProbe", StringBuilderPool.release(StringBuilderPool.acquire().append("mUploadBWTestOpt: ").append((this.target as LiveCoreUploadBWProbe).uploadBWTestOpt.toString()).append(" , mTransportOpt: ").append((this.target as LiveCoreUploadBWProbe).transportOpt.toString())), null)

			val pushUrl = (this.target as LiveCoreUploadBWProbe).buildPushUrl()
			// Code 1 starts a bandwidth test, code 2 starts a pre-push stream, and any other value
			// only configures the probe.
			val mode = this.code
			if (mode == 1)
			{
				(this.target as LiveCoreUploadBWProbe).probe.startBWTest(pushUrl)
				return
			}
			if (mode == 2)
			{
				(this.target as LiveCoreUploadBWProbe).probe.startPrePushStream(pushUrl)
			}
		}
	}

	/**
	 * Handles a remote user leaving by removing and releasing the video sink stored under key. The
	 * sink map changes only while a remote video observer is set.
	 */
	fun removeVideoSink()
	{
		val client: ClientImpl = (this.target as ClientListener).client
		if (client.remoteVideoObserver != null)
		{
			// Removal and the follow-up dispatch happen under the map's lock, so other code that
			// also locks the map sees the removal and the release together.
			synchronized(client.videoSinkMap)
			{
				val sinkMap: Map<String, VideoSink> = (this.target as ClientListener).client.videoSinkMap
				val uid = this.key
				val sink: VideoSink? = (this.target as ClientListener).client.videoSinkMap.remove(uid)

				com.ss.ttlivestreamer.core.utils.AVLog.ioi("ClientImpl", StringBuilderPool.release(StringBuilderPool.acquire().append("remove sink uid:").append(this.key).append(",[").append(this).append("], mVideoSinkMap.size=").append((this.target as ClientListener).client.videoSinkMap.size)))

				if (sink != null)
				{
					sink.release()
				}
				val renderController: VideoRenderController? = (this.target as ClientListener).client.renderController
				// The dispatcher work is posted only while the renderer is active and its work
				// thread has a handler.
				if (renderController != null && renderController.renderer.isActive())
				{
					val dispatcher: VideoSinkDispatcher? = (this.target as ClientListener).client.sinkDispatcher
					if (dispatcher != null)
					{
						val sinkUid = this.key
						val handler: Handler? = dispatcher.workThread.handler
						if (handler != null)
						{
							RuntimeUtils.post(handler, ARunnableS23S1100000_20(dispatcher, sinkUid, 28))
						}
					}
				}
			}
		}
		(this.target as ClientListener).client.refreshVideoSinks(true, false)

		// The sink refresh and event 8, carrying code and key, run even when no observer was set.
		val eventClient: ClientImpl = (this.target as ClientListener).client
		eventClient.eventDispatcher.dispatch(eventClient, 8, this.code, 0L, this.key)
	}

	/**
	 * Logs the API call, then sets the playback volume, taken from code, for the remote user named
	 * by key in the client's room.
	 */
	fun setRemoteAudioVolume()
	{
		(this.target as ClientImpl).logger.logApiCall("setRemoteAudioPlaybackVolume", StringBuilderPool.release(StringBuilderPool.acquire().append("interactId:").append(this.key).append(",volume:").append(this.code)))

		val client = this.target as ClientImpl
		client.rtcEngine.setRemoteAudioPlaybackVolume(client.roomId, this.key, this.code)
	}

	/**
	 * Sends a link-safety check for the URL in key, but only while that URL still equals the
	 * strategy's urlFromOverride and a check context exists. A URL that has since been replaced is
	 * skipped.
	 */
	fun checkUrlSafely()
	{
		val currentUrl = this.key
		if (currentUrl != null)
		{
			val strategy = this.target as AsyncSecStrategy
			if (strategy.checkContext != null && currentUrl == strategy.urlFromOverride)
			{
				StringBuilderPool.release(StringBuilderPool.acquire().append("checkUrlSafely : send seclink request :").append(this.key))

				val url = this.key
				val requestStrategy = this.target as AsyncSecStrategy
				val scene = requestStrategy.scene

				// code is passed through as the request's check type.
				val checkType = this.code

				val callback: SecLinkCallback = requestStrategy.callback

				val builder = SecLinkRequestBuilder()
				builder.config = SecLinkManager.defaultInstance.config
				builder.url = url
				builder.scene = scene
				builder.callback = callback
				builder.checkType = checkType
				val request: SecLinkRequest = builder.build()

				SecLinkRequestDispatcher.getInstance()
				val requestUrl = request.url

				// No request is sent for an empty URL, one UrlChecker trusts, or one already in
				// SecLinkCache.
				if (!TextUtils.isEmpty(requestUrl) && !UrlChecker.isTrusted(requestUrl) && !SecLinkCache.getInstance().contains(request.url))
				{
					// The dispatcher's executor is created on first use and then shared by all
					// later requests.
					if (SecLinkRequestDispatcher.executor == null)
					{
						SecLinkRequestDispatcher.executor = ExecutorProvider.newExecutor()
					}

					SecLinkRequestDispatcher.executor.execute(SecLinkRequestTask(request))
				}
				return
			}
		}
		StringBuilderPool.release(StringBuilderPool.acquire().append("checkUrlSafely url is not same with current task: ").append(this.key).append("  urlFromOverride : ").append((this.target as AsyncSecStrategy).urlFromOverride))
	}

	companion object
	{
		// Reports each cost-time log of the timeline as an event labelled key_code_label, for
		// example "k_3_parse". Nothing is reported when settings or the network config are
		// missing, or when the sample check fails.
		@JvmStatic
		fun reportCostTime(task: ARunnableS3S1101000_20)
		{
			val timeline = task.target as CostTimeline
			val key = task.key
			val code = task.code
			Tracer.begin("CostTimeUtil@62c9.reportCostTime\$1L")
			val settings: SettingsModel? = NetworkComponent.INSTANCE.settings
			if (settings != null)
			{
				val networkConfig: NetworkConfig? = settings.networkConfig
				if (networkConfig != null && SampleRateUtils.shouldSample(networkConfig.costTimeSampleRate))
				{
					for (log: CostTimeLog in timeline.costTimeLogs)
					{
						val label = StringBuilderPool.release(StringBuilderPool.acquire().append(key).append('_').append(code).append('_').append(log.label))
						val event: ApmEvent = ApmEvent.LJFF(log.cost, label)
						event.LIZ = true
						Reporter.LIZIZ(event)
					}
				}
			}
			Tracer.end("CostTimeUtil@62c9.reportCostTime\$1L")
		}

		@JvmStatic
		fun startBwTestInternal(task: ARunnableS3S1101000_20)
		{
			Tracer.begin("LiveCoreUploadBWProbe@c7a5.startBWTestInternal\$1")
			try
			{
				task.prepareBWProbe()
			}
			catch (e: Throwable)
			{
				if (!CrashGuard.shouldCatch(e))
				{
					throw e
				}
			}
			Tracer.end("LiveCoreUploadBWProbe@c7a5.startBWTestInternal\$1")
		}

		// Records the op and error, then reports the index of the first "appops" statistics entry
		// that matches the op.
		@JvmStatic
		fun addAppOpsEvent(task: ARunnableS3S1101000_20)
		{
			val op = task.key
			val error = task.target as Throwable
			val eventCode = task.code
			Tracer.begin("AppOpsHandler@9428.addEvent\$2L")
			AppOpsEventRecorder.record(eventCode, op, error, 2)
			val handler = AppOpsHandler.instance
			val iterator: Iterator<ApiStatistics> = AppOpsHandler.apiStatistics.iterator()
			var index = 0
			while (true) {
				if (!iterator.hasNext()) {
					// No matching entry gives -1.
					index = -1
					break
				}
				val statistics: ApiStatistics = iterator.next()
				// a blocklist matches ops it does not name; an allowlist matches every op when empty, else only named ones
				if (statistics.type == "appops" && (if (!statistics.isBlockList) statistics.items.isEmpty() || statistics.items.contains(op) else !statistics.items.contains(op))) {
					break
				}
				index++
			}
			AppOpsHandler.reportToStatistics(index, op)
			Tracer.end("AppOpsHandler@9428.addEvent\$2L")
		}

		@JvmStatic
		fun userLeave(task: ARunnableS3S1101000_20)
		{
			Tracer.begin("ClientImpl@5fd5.<field>\$4\$onUserLeave\$1")
			try
			{
				task.removeVideoSink()
			}
			catch (e: Throwable)
			{
				if (!CrashGuard.shouldCatch(e))
				{
					throw e
				}
			}
			Tracer.end("ClientImpl@5fd5.<field>\$4\$onUserLeave\$1")
		}

		@JvmStatic
		fun setRemoteAudioPlaybackVolumeTask(task: ARunnableS3S1101000_20)
		{
			Tracer.begin("ClientImpl@5fd5.setRemoteAudioPlaybackVolume\$1")
			try
			{
				task.setRemoteAudioVolume()
			}
			catch (e: Throwable)
			{
				if (!CrashGuard.shouldCatch(e))
				{
					throw e
				}
			}
			Tracer.end("ClientImpl@5fd5.setRemoteAudioPlaybackVolume\$1")
		}

		@JvmStatic
		fun stopCatchTask(task: ARunnableS3S1101000_20)
		{
			Tracer.begin("FilterManager@d45d.stopCatchTask\$1")
			try
			{
				(task.target as FilterManager).stopCatchTask(task.code, task.key)
			}
			catch (e: Throwable)
			{
				if (!CrashGuard.shouldCatch(e))
				{
					throw e
				}
			}
			Tracer.end("FilterManager@d45d.stopCatchTask\$1")
		}

		@JvmStatic
		fun asyncCheck(task: ARunnableS3S1101000_20)
		{
			Tracer.begin("AsyncSecStrategy@144a.asyncCheck\$1")
			try
			{
				task.checkUrlSafely()
			}
			catch (e: Throwable)
			{
				if (!CrashGuard.shouldCatch(e))
				{
					throw e
				}
			}
			Tracer.end("AsyncSecStrategy@144a.asyncCheck\$1")
		}

		@JvmStatic
		fun adaptVideoFpsForEncode(task: ARunnableS3S1101000_20)
		{
			// Passes code and key straight to the wrapper, and kind 8 does the same for
			// LiveStream. Neither call is guarded.
			val wrapper = task.target as VeLiveParamsUpdateWrapper
			val code = task.code
			val key = task.key
			Tracer.begin("VeLiveParamsUpdateWrapper@264c.adaptVideoFpsForEncode\$1L")
			wrapper.adaptVideoFpsForEncode(code, key)
			Tracer.end("VeLiveParamsUpdateWrapper@264c.adaptVideoFpsForEncode\$1L")
		}

		@JvmStatic
		fun adaptVideoFpsForEncodeLive(task: ARunnableS3S1101000_20)
		{
			val stream = task.target as LiveStream
			val code = task.code
			val key = task.key
			Tracer.begin("LiveStream@24e7.adaptVideoFpsForEncode\$1L")
			stream.adaptVideoFpsForEncode(code, key)
			Tracer.end("LiveStream@24e7.adaptVideoFpsForEncode\$1L")
		}
	}
}
