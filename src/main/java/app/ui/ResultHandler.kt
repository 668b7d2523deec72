/*
 * Routes one incoming value to one of two callbacks chosen by type. Type 0 treats the value as a
 * failure from a URL-shortening request, and type 1 treats it as one chunk of a bill-info
 * response. Each secondary constructor packs its collaborators into the five untyped slots, and
 * the matching accept method casts them back in the same order, so the slot layout and the type
 * must stay paired. Both callbacks write their results into shared holders or view-model state
 * instead of returning anything.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.share.model.TTNetErrorData
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeoutException

class ResultHandler private constructor(
  val type: Int,
  var arg0: Any?,
  var arg1: Any?,
  var arg2: Any?,
  var arg3: Any?,
  var arg4: Any?,
) : ValueConsumer<Any?> {

  /**
   * Parameters are reordered on the way in: the ObjectHolder goes to arg1, the list to arg2, and
   * the two IntHolders to arg3 and arg4, which is the layout accept0 reads back.
   */
  constructor(
    owner0: UrlShortenerState,
    arg1: MutableList<String>?,
    arg2: IntHolder,
    arg3: IntHolder,
    arg4: ObjectHolder<*>,
    kind: Int,
  ) : this(type = kind, arg0 = owner0, arg1 = arg4, arg2 = arg1, arg3 = arg2, arg4 = arg3)

  /**
   * Stores the view model, accumulating holder, request, change info and collector in arg0 to arg4
   * for accept1; the Boolean is not kept.
   */
  constructor(
    arg0: MiniOspViewModel,
    gate: ObjectHolder<*>,
    lambdaParam: BillInfoRequest,
    accessToken: Boolean,
    scope: ChangeInfo,
    uid: ValueErrorCollector,
    kind: Int,
  ) : this(kind, arg0, gate, lambdaParam, scope, uid)

  /**
   * Any type other than 0 or 1 ignores the value.
   */
  override fun accept(receiver: Any?) {
    when (type) {
      0 -> accept0(receiver)
      1 -> accept1(receiver)
      else -> Unit
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun accept0(receiver: Any?) {
    TraceSection.begin("UrlShorterViewModel@545e.fetchMultiShortenApiData\$3")
    val l0 = receiver as Throwable?;
    val receiver2 = arg0 as UrlShortenerState;
    receiver2.lastErrorTime = System.currentTimeMillis()
    val json = arg1 as ObjectHolder<String?>
    val l2: Gson = GsonHolder2.get().getGson()
    val l3 = ShortenStats.requestCache
    // The error field is "timeout" for a TimeoutException, otherwise the cause's text, or an empty
    // string when there is no cause; a null receiver fails at the !! here.
    json.element = GsonProtectorUtils.toJson(
      l2,
      TTNetErrorData(if (l0 is TimeoutException) "timeout" else l0?.cause?.toString() ?: "", l0!!.message),
    )
    receiver2.shortUrls = arg2 as List<String>?
    (arg3 as IntHolder).element = if (l0 is TimeoutException) 2 else 1
    // When the policy says to clear, every URL is replaced by an empty string so the list keeps
    // its size, e.g. three URLs become three empty strings; this branch needs shortUrls to be
    // non-null. Either way, subscribers get an ERROR event carrying the current list.
    if (ShortenPolicy.shouldClear((arg4 as IntHolder).element)) {
      receiver2.shortUrls = receiver2.shortUrls!!.map { "" }
      receiver2.resultSubject.onNext(ShortenEvent(ShortenState.ERROR, receiver2.shortUrls))
    } else {
      receiver2.resultSubject.onNext(ShortenEvent(ShortenState.ERROR, receiver2.shortUrls))
    }
    TraceSection.end("UrlShorterViewModel@545e.fetchMultiShortenApiData\$3")
  }

  @Suppress("UNCHECKED_CAST")
  fun accept1(receiver: Any?) {
    TraceSection.begin("MiniOspViewModel@8f4.queryRequestByChunk\$1\$1")
    val response = receiver as Response<BillInfoData>?;
    val receiver2 = arg0 as MiniOspViewModel;
    // A null response leaves lastResponseCode null.
    receiver2.lastResponseCode = response?.code?.toString()
    receiver2.setState(LoadingState(15))
    // A missing response or payload ends the chunked query: it is reported, the user sees a toast
    // if an activity can be found, and state moves to reducer 216.
    if (response == null || response.data == null) {
      ErrorReporter19.reportMessage("query by chunk data interrupt data null")
      val serviceRegistry = ServiceRegistry.INSTANCE
      val text = AppContextHolder.get().resources.getString(R.string.sg8)
      val service: IECommerceHostService?
      if (MonsterPluginSwitch.isEnabled()) {
        serviceRegistry.prepare()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
        PluginLoadMonitor.reportCreate(
          elapsedRealtime,
          1,
          IApplicationDependencyService::class.java.name,
          service?.javaClass?.name,
          service != null,
        )
      } else {
        serviceRegistry.prepare()
        service = ServiceRegistry.provider.getService(IApplicationDependencyService::class.java)
      }
      val context = (service as IApplicationDependencyService).getRootPageMonitor()?.getTop()?.context
      // No toast is shown when there is no top page or its context resolves to no activity.
      val activity = if (context != null) ContextResolver.findActivity(context) else null
      if (activity != null) {
        val builder = ToastBuilder3(activity)
        builder.setMessage(text)
        builder.show()
      }
      (arg0 as MiniOspViewModel).setState(StateReducers.reducerAt(216))
    } else {
      val holder = arg1 as ObjectHolder<Any?>
      val element = holder.element
      // The first chunk is stored as it is, and each later chunk is merged into the running
      // result, so the holder always has every chunk received so far.
      holder.element = if (element == null) response.data
        else (element as BillInfoData).merge(response.data as BillInfoData)
      val data = response.data
      // Only a chunk flagged as last triggers handling of the merged data, the state change and
      // the completion signal; earlier chunks only accumulate.
      if (data != null && data.lastChunk == true) {
        (arg0 as MiniOspViewModel).handleBillInfo(holder.element as BillInfoData, arg2 as BillInfoRequest, false, response.chunkIndex, arg3 as ChangeInfo)
        (arg0 as MiniOspViewModel).setState(StateReducers.reducerAt(220))
        (arg4 as ValueErrorCollector).acceptValue(Unit)
      }
    }

    TraceSection.end("MiniOspViewModel@8f4.queryRequestByChunk\$1\$1")
  }
}
