/*
 * Runnable that picks one of four UI tasks by `$id`, casting the untyped slots first through forth
 * to the types its branch expects, so callers must fill the slots in the order that branch reads
 * them. Each branch brackets its work with TraceLogger begin and end calls and lets
 * ExceptionFilter decide whether a thrown Throwable is dropped or rethrown. Branch 0 posts further
 * work onto a list view, 1 handles a location result, 2 decides whether a description is shown,
 * and 3 applies diff updates.
 */
package Y

import androidx.recyclerview.widget.RecyclerView
import app.ui.DiffDispatchCallback
import app.ui.DiffResult4
import app.ui.ExceptionFilter
import app.ui.LoggerHolder2
import app.ui.ListAdapterState
import app.ui.PhotoTopicBannerViewHolder
import app.ui.PoiQuizLocationController
import app.ui.PoiVideoPlayContext
import app.ui.PowerList
import app.ui.TraceLogger
import app.ui.ViewUtils5
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.i18n.location.api.LocationData
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.model.BannerDisplayInfo
import kotlin.jvm.internal.AwS18S1110000_22

class ARunnableS27S0400000_22(public var first: Any?, public var second: Any?, public var third: Any?, public var forth: Any?, public val `$id`: Int) : Runnable {
  override fun run() {
    when (`$id`) {
      0 -> {
        TraceLogger.begin("PoiVideoAutoPlayPlugin@898.checkVideoListAlready\$\$inlined\$doOnPreDraw\$1")
        try {
          // The work is posted to the list view instead of run now; the new runnable with id 10
          // receives the play context, the list and the callback from forth.
          HandlerHook.viewPost((second as PowerList), ARunnableS62S0300000_22(third as PoiVideoPlayContext, (second as PowerList), forth as Function0<kotlin.Unit>, 10))
        }
        catch (throwable: Throwable) {
          if(ExceptionFilter.canHandle(throwable)){

          }
          else {
            throw throwable
          }

        }
        TraceLogger.end("PoiVideoAutoPlayPlugin@898.checkVideoListAlready\$\$inlined\$doOnPreDraw\$1")
      }
      1 -> {
        handleLocationResult()
      }
      2 -> {
        updateDescriptionLines()
      }
      3 -> {
        TraceLogger.begin("PowerDiffer@9633.dispatchUpdatesTo\$\$inlined\$postWhenAttached\$1")
        try {
          // Diff updates are dispatched only while the RecyclerView still has a parent; if it has
          // none, they are dropped.
          if ((first as RecyclerView).parent != null) {
            (second as ListAdapterState).dispatchUpdatesTo( third as DiffResult4, forth as DiffDispatchCallback)
          }
        }
        catch (throwable: Throwable) {
          if(ExceptionFilter.canHandle(throwable)){

          }
          else {
            throw throwable
          }

        }
        TraceLogger.end("PowerDiffer@9633.dispatchUpdatesTo\$\$inlined\$postWhenAttached\$1")
      }
            else -> {

      }
    }
  }

  public override fun toString(): String = `$id`.toString() + "_" + super.toString()

  public fun handleLocationResult() {
    TraceLogger.begin("PoiQuizPermissionStateContext@f8b3.fetchGPS\$1\$onLocationChanged\$1")
    try {
      val locationData: com.bytedance.i18n.location.api.LocationData = first as LocationData
      var hasLocation: Boolean = true
      // Only latitude and longitude both exactly 0.0 count as no fix; then the failure event is
      // logged and the callback in second runs. A single zero coordinate, such as 0.0 latitude
      // with 12.5 longitude, is still treated as a valid location.
      if (locationData.latitude == 0.toDouble() && (first as LocationData).longitude == 0.toDouble()) {
        LoggerHolder2.logger.logEvent("poi_quiz_fetch_location_result", AwS18S1110000_22(null as Int?, "location and longitude is 0", false, 1))
        hasLocation = false
      }
      if (!hasLocation) {
        (second as Function0<kotlin.Unit>).invoke()
      }
      else {
      // On success the location is stored on the controller before the callback in forth receives
      // it, so that callback can already read the stored value.
      LoggerHolder2.logger.logEvent("poi_quiz_fetch_location_result", AwS18S1110000_22(null as Int?, null as String?, true, 1))
      (third as PoiQuizLocationController).location = (first as LocationData)
      (forth as Function1<LocationData, Any?>).invoke(first as LocationData)
      }
    }
    catch (throwable: Throwable) {
      if(ExceptionFilter.canHandle(throwable)){

      }
      else {
        throw throwable
      }

    }
    TraceLogger.end("PoiQuizPermissionStateContext@f8b3.fetchGPS\$1\$onLocationChanged\$1")
  }

  public fun updateDescriptionLines() {
    TraceLogger.begin("PhotoTopicBannerViewHolder@d7ad.bindText\$1")
    try {
      // A first view wrapping to more than one line clears the second view, hides it with 8
      // (View.GONE) and records 8 on the holder; otherwise the banner description is shown with 0
      // (View.VISIBLE). lineCount is 0 until the first view has been laid out.
      if ((first as TuxTextView).lineCount > 1) {
        (second as TuxTextView).text = ""
        ViewUtils5.setViewVisibility((second as TuxTextView) , 8)
        (third as PhotoTopicBannerViewHolder).descriptionVisibility = 8
      }
      else {
      (second as TuxTextView).text =  (forth as BannerDisplayInfo).description
        ViewUtils5.setViewVisibility((second as TuxTextView) , 0)
        (third as PhotoTopicBannerViewHolder).descriptionVisibility = 0
      }
    }
    catch (throwable: Throwable) {
      if(ExceptionFilter.canHandle(throwable)){

      }
      else {
        throw throwable
      }

    }
    TraceLogger.end("PhotoTopicBannerViewHolder@d7ad.bindText\$1")
  }
}
