/*
 * Fills a feed request with real-time client signals when FeatureGate41 is on. Play and batch
 * counters are copied onto the request config and into a common signal, which may also carry POI
 * counters. A feed signal is then built with a timestamp, a basic signal, pitaya info and fetch
 * costs chosen by feed type, and it may get a search sequence. With the debug flag on, a JSON of
 * flash features is also assembled.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.localservice.service.ILocalServicePoiRealTimeFeatureService
import org.json.JSONObject
import unnamed.DefaultFetchCostConfig

class RealTimeSignalCollector : FeedHandler<RequestContext4> {
  override fun getType(): Int {
    return 0
  }

  override fun getTag(): String {
    return "signal"
  }

  override fun handle(fillContext: FillContext<RequestContext4>) {
    val requestContext = fillContext.requestParams
    val context = fillContext.context
    // While the gate is off, the request is left untouched, including debugFlag.
    if (!FeatureGate41.isEnabled()) {
      return
    }
    val requestBuilder = context.configBuilder
    val batchNum = PlayCountManager.getBatchNum2()
    val batchNumAll = PlayCountManager.getBatchNumAll()
    val playNum = PlayCountManager.getPlayNum()
    val playNumAll = PlayCountManager.getPlayNumAll()
    val sessionId = EventReporter8.getSessionId()
    val enterFrom = EventReporter8.getEnterFrom()
    requestBuilder.batchNum = batchNum
    requestBuilder.batchNumAll = batchNumAll
    requestBuilder.playNum = playNum
    requestBuilder.playNumAll = playNumAll
    val signalBuilder = FeedSignalBuilder()
    // The common signal repeats the counters so that buildSignal can embed them with the session
    // id and entry source.
    val commonSignal = RequestBuilder12().apply {
      this.sessionId = sessionId
      this.enterFrom = enterFrom
      this.batchNum = batchNum
      this.batchNumAll = batchNumAll
      this.playNum = playNum
      this.playNumAll = playNumAll
    }
    // A missing POI model leaves poiStats unset. A failure here is logged and reported, and
    // filling continues.
    try {
      val poiModel = ServiceManager.get()
        .getService(ILocalServicePoiRealTimeFeatureService::class.java)
        .getPoiPlayNumModel()
      if (poiModel != null) {
        commonSignal.poiStats = PoiStatsBuilder().apply {
          this.batchNum = poiModel.getBatchNum()
          this.batchNumAll = poiModel.getBatchNumAll()
          this.playNum = poiModel.getPlayNum()
          this.playNumAll = poiModel.getPlayNumAll()
        }.build()
      }
    } catch (e: Exception) {
      logger.getValue().error("get poi num failed", e)
      ErrorReporter22.report(e)
    }
    // If anything in this block throws, later fields in it stay unset but the signal is still
    // built below.
    try {
      signalBuilder.timestamp = CurrentTimeProvider2.now()
      signalBuilder.basicSignal = CurrentTimeProvider2.buildSignal(requestContext, commonSignal)
      val pitaya =
        MLDataCenterHolder.dataCenterService.getFlashFeedFeatures("pitaya_info")
      if (pitaya != null) {
        signalBuilder.pitayaInfo = ViewUtils5.toJsonString(pitaya)
      }
      // For feed type 8 with cold cache enabled, pitaya info is replaced only when
      // ColdCacheManager returns non-null; pitayaInfo may still be null here.
      if (ColdCacheConfig.enableColdCache.getValue() && requestContext.feedType == 8) {
        val pitayaInfo = signalBuilder.pitayaInfo
        val trimmed = ColdCacheManager.appendColdCacheDurationLimit(pitayaInfo)
        if (trimmed != null) {
          signalBuilder.pitayaInfo = trimmed
        }
      }
      if (ColdStartConfigHolder.enabled.getValue()) {
        val feedType = requestContext.feedType
        if (feedType == 0 || feedType == 2) {
          signalBuilder.fetchCost = FetchCostStatsBuilder().apply {
            // Costs are scaled by 1000 and truncated, so 0.2537 becomes 253 and a null cost
            // becomes 0.
            clientCacheCost = ((InjectTruthLogger.getClientCacheCost() ?: 0f) * 1000f).toInt()
            avgLoadmoreCost = ((InjectTruthLogger.getAvgLoadmoreCost() ?: 0f) * 1000f).toInt()
          }.build()
        }
      }
      // Only feed types 0 and 2 take measured costs and only type 8 takes the default, so at most
      // one assignment runs. Other types leave fetchCost unset.
      if (DefaultFetchCostConfig.enabled.getValue() && requestContext.feedType == 8) {
        signalBuilder.fetchCost = CurrentTimeProvider2.defaultFetchCost()
      }
    } catch (e: Exception) {
      logger.getValue().error("build v2 failed", e)
      ErrorReporter22.report(e)
    }
    val signal = signalBuilder.build()
    // This is set on the already built signal. The first call to buildSearchSeqRequest returns
    // null.
    if (PostSearchGate.isEnabled()) {
      signal.search_signal = SearchConsumptionCache.buildSearchSeqRequest(null)
    }
    val featureServiceManager =
      FeatureServiceProvider3.getFeatureServiceManager()
    val producer =
      featureServiceManager.getProducer("f_user")
    // A session_id from the f_user producer goes only onto the request builder; commonSignal keeps
    // EventReporter8's session id.
    if (producer != null) {
      val stringFeature =
        producer.getStringFeature(
          "session_id",
          null,
          "feed_carry",
          null
        )
      if (stringFeature != null) {
        requestBuilder.sessionId = stringFeature
      }
    }
    requestBuilder.signal = signal
    // The debug features start from the stored realtime_client_info_v3 JSON, or an empty object.
    // Common fields are added only for feed type 0.
    if (DebugFlag3.isEnabled()) {
      val writer = SignalFeatureWriterHolder.writer
      val feature =
        MLDataCenterHolder.dataCenterService.getFlashFeedFeatures("realtime_client_info_v3")
          ?: JSONObject()
      if (requestContext.feedType == 0) {
        try {
          writer.fillCommon(feature)
        } catch (_: Throwable) {
        }
      }
      try {
        SignalFeatureWriter.fillBasic(requestContext, signal, feature)
      } catch (_: Throwable) {
      }
      // Each provider's failure is swallowed so the others still run, and null values are not
      // written.
      for ((key, provider) in writer.providers) {
        try {
          val value = provider.provide(requestContext)
          if (value != null) {
            writer.putFeature(feature, key, value)
          }
        } catch (_: Throwable) {
        }
      }
      requestBuilder.flashFeatures = ViewUtils5.toJsonString(feature)
    }
    // This line runs whatever isEnabled returned; a non-numeric flag value throws
    // ClassCastException.
    requestBuilder.debugFlag = (DebugFlag3.flag.getValue() as Number).toInt()
  }

  companion object {
    val logger: LazyValue<SignalLogger> = LazyFactory.lazy(LoggerProvider())
    val timeProvider: CurrentTimeProvider2 = CurrentTimeProvider2()
  }
}
