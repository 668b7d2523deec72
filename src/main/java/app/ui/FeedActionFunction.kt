package app.ui

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.RealtimeFcpConfig
import com.ss.android.ugc.aweme.feed.model.ServerBaseFcpConfig
import com.ss.android.ugc.aweme.feed.model.getGenreType
import com.ss.android.ugc.aweme.feed.model.getServerBaseFcpConfig
import com.ss.android.ugc.feed.platform.componentmanager.data.FCPConfigState
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData
import com.ss.android.ugc.tiktok.lite.R
import java.io.File
import java.util.concurrent.atomic.AtomicReferenceArray
import org.json.JSONObject

/**
 * Two-argument callbacks shared in one class; [index] selects which one [invoke] runs.
 */
open class FeedActionFunction(@JvmField val index: Int) : BaseLambda(2), Function2<Any?, Any?, Any?> {

  companion object {
    /**
     * Holds one slot for each index from 0 through 50. getInstance reads it directly by index, so
     * an index outside that range throws from the array before any instance is created.
     */
    @JvmField
    val instances = AtomicReferenceArray<FeedActionFunction>(51)

    // Lazily creates and caches one instance per index.
    @JvmStatic
    fun getInstance(index: Int): FeedActionFunction {
      // A null slot means no instance has been cached for this index yet.
      val cached = instances.get(index)
      if (cached == null) {
        // compareAndSet stores the new instance only while the slot is still null. If two threads
        // race, only one instance is kept.
        instances.compareAndSet(index, null, FeedActionFunction(index))
        // Reading the slot again returns the winning instance, so every caller shares one object
        // per index even when its own candidate was discarded.
        return instances.get(index)
      }
      return cached
    }
  }

  /**
   * The result type depends on the branch: Boolean, Unit, String, List, Pair, Int, a Map, a copied
   * state, or null for an unknown index. Each branch casts its arguments to what it needs, so a
   * wrong argument type throws at the cast rather than returning a default.
   */
  final override fun invoke(first: Any?, second: Any?): Any? {
    return when (index) {
      // Returns whether the second argument is strictly positive and ignores the first. For
      // example, 0.5 gives true, while 0 or -1 gives false.
      0 -> (second as Number).toFloat() > 0.0f
      // Always true, whatever the arguments are.
      1 -> true
      2 -> (second as Number).toFloat() > 0.0f
      3 -> true
      // Does nothing and returns Unit.
      4 -> Unit
      5 -> (second as Number).toFloat() > 0.0f
      6 -> true
      7 -> Unit
      8 -> {
        // Branches 8 through 13 share the same body. The text is written only when the view is a
        // TuxTextView. A null view or any other view type is left unchanged, and a null text is
        // passed through as is.
        val view = first as View?
        val text = second as String?
        if (view is TuxTextView) {
          view.text = text
        }
        Unit
      }
      9 -> {
        val view = first as View?
        val text = second as String?
        if (view is TuxTextView) {
          view.text = text
        }
        Unit
      }
      10 -> {
        val view = first as View?
        val text = second as String?
        if (view is TuxTextView) {
          view.text = text
        }
        Unit
      }
      11 -> {
        val view = first as View?
        val text = second as String?
        if (view is TuxTextView) {
          view.text = text
        }
        Unit
      }
      12 -> {
        val view = first as View?
        val text = second as String?
        if (view is TuxTextView) {
          view.text = text
        }
        Unit
      }
      13 -> {
        val view = first as View?
        val text = second as String?
        if (view is TuxTextView) {
          view.text = text
        }
        Unit
      }
      // Branches 14, 17, 19 and 33 compare two schema strings by their "url" query parameter.
      14 -> {
        val firstSchema = first as String?
        val secondSchema = second as String?
        var firstResult: Any?
        try {
          // If parsing or the lookup throws, the exception is caught and wrapped as a failure.
          // That side is then treated as null instead of aborting the comparison.
          firstResult = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(firstSchema), "url")
          Result2.constructor_impl(firstResult)
        } catch (e: Throwable) {
          firstResult = ResultFailure(e)
          Result2.constructor_impl(firstResult)
        }
        // A failed lookup becomes null here, so an unparsable schema behaves like one with no url
        // parameter.
        val firstUrl = (if (Result2.isFailure_impl(firstResult)) null else firstResult) as String?
        var secondResult: Any?
        try {
          secondResult = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(secondSchema), "url")
          Result2.constructor_impl(secondResult)
        } catch (e: Throwable) {
          secondResult = ResultFailure(e)
          Result2.constructor_impl(secondResult)
        }
        firstUrl.equals((if (!Result2.isFailure_impl(secondResult)) secondResult else null) as String?, ignoreCase = false)
      }
      // Equal when the extractor yields equal values for both strings, which includes the case
      // where both results are null.
      15 -> FallbackChannelIdExtractor.extract(first as String?) == FallbackChannelIdExtractor.extract(second as String?)
      16 -> {
        // Both casts are non-null, so a null tag or message throws here instead of being skipped.
        val tag = first as String
        val message = second as String
        // An empty tag or an empty message suppresses the log call entirely.
        if (tag.length != 0 && message.length != 0) {
          // The tag gets the "[gear_center] " prefix in a pooled builder, and the value returned
          // by release is used as the log tag.
          DLog.log(StringBuilderPool.release(StringBuilderPool.obtain().append("[gear_center] ").append(tag)), message)
        }
        Unit
      }
      17 -> {
        val firstSchema = first as String?
        val secondSchema = second as String?
        var firstResult: Any?
        try {
          firstResult = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(firstSchema), "url")
          Result2.constructor_impl(firstResult)
        } catch (e: Throwable) {
          firstResult = ResultFailure(e)
          Result2.constructor_impl(firstResult)
        }
        val firstUrl = (if (Result2.isFailure_impl(firstResult)) null else firstResult) as String?
        var secondResult: Any?
        try {
          secondResult = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(secondSchema), "url")
          Result2.constructor_impl(secondResult)
        } catch (e: Throwable) {
          secondResult = ResultFailure(e)
          Result2.constructor_impl(secondResult)
        }
        firstUrl.equals((if (!Result2.isFailure_impl(secondResult)) secondResult else null) as String?, ignoreCase = false)
      }
      // Two schemas match only if both their "url" parameters and their "item_id" parameters are
      // equal. Each of the four lookups falls back to null independently when it throws.
      18 -> {
        val firstSchema = first as String?
        val secondSchema = second as String?
        var firstUrlResult: Any?
        try {
          firstUrlResult = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(firstSchema), "url")
          Result2.constructor_impl(firstUrlResult)
        } catch (e: Throwable) {
          firstUrlResult = ResultFailure(e)
          Result2.constructor_impl(firstUrlResult)
        }
        val firstUrl = (if (Result2.isFailure_impl(firstUrlResult)) null else firstUrlResult) as String?
        var firstItemResult: Any?
        try {
          firstItemResult = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(firstSchema), "item_id")
          Result2.constructor_impl(firstItemResult)
        } catch (e: Throwable) {
          firstItemResult = ResultFailure(e)
          Result2.constructor_impl(firstItemResult)
        }
        val firstItemId = (if (Result2.isFailure_impl(firstItemResult)) null else firstItemResult) as String?
        var secondUrlResult: Any?
        try {
          secondUrlResult = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(secondSchema), "url")
          Result2.constructor_impl(secondUrlResult)
        } catch (e: Throwable) {
          secondUrlResult = ResultFailure(e)
          Result2.constructor_impl(secondUrlResult)
        }
        val secondUrl = (if (Result2.isFailure_impl(secondUrlResult)) null else secondUrlResult) as String?
        var secondItemResult: Any?
        try {
          secondItemResult = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(secondSchema), "item_id")
          Result2.constructor_impl(secondItemResult)
        } catch (e: Throwable) {
          secondItemResult = ResultFailure(e)
          Result2.constructor_impl(secondItemResult)
        }
        val secondItemId = (if (!Result2.isFailure_impl(secondItemResult)) secondItemResult else null) as String?
        firstUrl.equals(secondUrl, ignoreCase = false) && firstItemId.equals(secondItemId, ignoreCase = false)
      }
      19 -> {
        val firstSchema = first as String?
        val secondSchema = second as String?
        var firstResult: Any?
        try {
          firstResult = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(firstSchema), "url")
          Result2.constructor_impl(firstResult)
        } catch (e: Throwable) {
          firstResult = ResultFailure(e)
          Result2.constructor_impl(firstResult)
        }
        val firstUrl = (if (Result2.isFailure_impl(firstResult)) null else firstResult) as String?
        var secondResult: Any?
        try {
          secondResult = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(secondSchema), "url")
          Result2.constructor_impl(secondResult)
        } catch (e: Throwable) {
          secondResult = ResultFailure(e)
          Result2.constructor_impl(secondResult)
        }
        firstUrl.equals((if (!Result2.isFailure_impl(secondResult)) secondResult else null) as String?, ignoreCase = false)
      }
      // Branches 20 to 22 return plain Uri accessors from the first argument.
      20 -> (first as Uri).authority
      21 -> (first as Uri).path
      22 -> (first as Uri).pathSegments
      23 -> {
        // The path is read from the map under "__PATH__". A missing key or a non-String value
        // leaves the result null.
        val path = (first as Map<*, *>)["__PATH__"]
        var segment: String? = null
        if (path is String) {
          // First non-blank path segment
          segment = path.split(File.separator).firstOrNull { !it.isBlank() }
        }
        segment
      }
      24 -> {
        val pathSegments: List<String>? = (first as Uri).pathSegments
        // The null check on pathSegments comes first, so ListUtils10 is never given null.
        if (pathSegments == null) null else ListUtils10.firstElement(pathSegments)
      }
      25 -> {
        val path = (first as Map<*, *>)["__PATH__"]
        var segment: String? = null
        if (path is String) {
          // Last non-blank path segment
          segment = path.split(File.separator).lastOrNull { !it.isBlank() }
        }
        segment
      }
      26 -> {
        val pathSegments: List<String>? = (first as Uri).pathSegments
        if (pathSegments == null) null else ListUtils10.lastElement(pathSegments)
      }
      27 -> {
        val assem = first as UIAssem
        // The two views are always toggled opposite each other. true shows n40 (0, VISIBLE) and
        // hides pbp (8, GONE), and false does the reverse.
        val showFirst = second as Boolean
        if (showFirst) {
          val container = assem.findContainerView()
          UIUtils.setVisibility(0, container?.findViewById<View>(R.id.n40))
          val otherContainer = assem.findContainerView()
          UIUtils.setVisibility(8, otherContainer?.findViewById<View>(R.id.pbp))
        } else {
          val container = assem.findContainerView()
          UIUtils.setVisibility(8, container?.findViewById<View>(R.id.n40))
          val otherContainer = assem.findContainerView()
          UIUtils.setVisibility(0, otherContainer?.findViewById<View>(R.id.pbp))
        }
        Unit
      }
      28 -> FallbackChannelIdExtractor.extract(first as String?) == FallbackChannelIdExtractor.extract(second as String?)
      // Each call creates a new factory and reducer, so no state carries over between calls.
      29 -> ConfigStateFactory().invoke(first, second)
      30 -> FcpRealtimeReducer().invoke(first, second)
      31 -> {
        // Builds a new state from the action data and leaves the input state unchanged. If the
        // action data or its aweme is null, the fields taken from them are passed to copy as null.
        val state = first as FCPConfigState
        val actionData = StateReducerKt.toActionData(second) as FcpActionData?
        val aweme: Aweme? = actionData?.aweme
        val genreType: String? = aweme?.getGenreType()
        val sourceKey: String? = actionData?.sourceKey
        val serverBaseFcpConfig: ServerBaseFcpConfig? = aweme?.getServerBaseFcpConfig() as? ServerBaseFcpConfig
        val realtimeConfig: RealtimeFcpConfig? = aweme?.realtimeConfig
        val priorityData: FeedComponentPriorityData? = actionData?.priorityData
        val otherPriorityData: FeedComponentPriorityData? = actionData?.priorityData
        state.copy(priorityData, otherPriorityData, serverBaseFcpConfig, realtimeConfig, sourceKey, genreType)
      }
      // Delegates to the cached index-31 instance, so both indices always produce the same result.
      32 -> getInstance(31).invoke(first, second)
      33 -> {
        val firstSchema = first as String?
        val secondSchema = second as String?
        var firstResult: Any?
        try {
          firstResult = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(firstSchema), "url")
          Result2.constructor_impl(firstResult)
        } catch (e: Throwable) {
          firstResult = ResultFailure(e)
          Result2.constructor_impl(firstResult)
        }
        val firstUrl = (if (Result2.isFailure_impl(firstResult)) null else firstResult) as String?
        var secondResult: Any?
        try {
          secondResult = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(secondSchema), "url")
          Result2.constructor_impl(secondResult)
        } catch (e: Throwable) {
          secondResult = ResultFailure(e)
          Result2.constructor_impl(secondResult)
        }
        firstUrl.equals((if (!Result2.isFailure_impl(secondResult)) secondResult else null) as String?, ignoreCase = false)
      }
      34 -> {
        // Only the second argument is used. The first is ignored.
        val view = second as View?
        val padding = 4
        // 4dp is converted to whole pixels and passed to three of the padding slots, with null in
        // the remaining slot.
        ViewPaddingUtils.updatePadding(view, DimenUtils3.toPixelInt(DpConverter.dpToPx(padding)), DimenUtils3.toPixelInt(DpConverter.dpToPx(padding)), null, DimenUtils3.toPixelInt(DpConverter.dpToPx(padding)), false, 20)
        Unit
      }
      // Branches 35, 38 and 40 compare with ==, so they use equals and treat two nulls as equal.
      35 -> first == second
      36 -> {
        val assem = first as UIAssem
        // true makes the whole container VISIBLE and false makes it GONE.
        UIUtils.setVisibility(if (second as Boolean) 0 else 8, assem.findContainerView())
        Unit
      }
      37 -> {
        // Forwards the first argument as the event name and the second as its JSON parameters.
        MobUtils.onEventV3(first as String?, second as JSONObject?)
        Unit
      }
      38 -> first == second
      // Branches 39 and 43 return a new Pair(0, 0) on each call and ignore both arguments.
      39 -> Pair(0, 0)
      40 -> first == second
      // Branches 41 and 44 match two items by aid alone, so differing items with the same aid
      // count as equal.
      41 -> (first as Aweme).aid == (second as Aweme).aid
      42 -> {
        val enabled = second as Boolean
        EventDispatcher.post(ToggleEvent(enabled))
        Unit
      }
      43 -> Pair(0, 0)
      44 -> (first as Aweme).aid == (second as Aweme).aid
      // Branches 45 and 46 return the pixel conversion of 0dp and ignore both arguments.
      45 -> DimenUtils3.toPixelInt(DpConverter.dpToPx(0))
      46 -> DimenUtils3.toPixelInt(DpConverter.dpToPx(0))
      47 -> {
        val left = first as String
        val right = second as String
        // This is a loose match in either direction. For example, "abc" and "b" give true, and an
        // empty string matches any string because every string contains "".
        left == right || left.contains(right, ignoreCase = false) || right.contains(left, ignoreCase = false)
      }
      48 -> {
        val current = first as Map<*, *>
        val other = second as Map<*, *>
        // Branches 48 and 49 return the second map when the ids match, otherwise null. Only an
        // empty-string id is rejected, so two maps that both lack "id" (null == null) still return
        // the second map.
        if (current["id"] == other["id"] && current["id"] != "") other else null
      }
      49 -> {
        val current = first as Map<*, *>
        val other = second as Map<*, *>
        if (current["id"] == other["id"] && current["id"] != "") other else null
      }
      50 -> {
        val assem = first as UIAssem
        val target = second as ScrollPosition?
        if (target != null) {
          try {
            // The scroll state is dispatched before the list is scrolled. It therefore still
            // happens when the layout manager is not a LinearLayoutManager and no scroll follows.
            ScrollStateStore.dispatch(ScrollStateAction(target, 170))
            val view = assem.findContainerView()
            val layoutManager = view?.findViewById<FeedRecyclerView>(R.id.qym)!!.layoutManager
            if (layoutManager is LinearLayoutManager) {
              // target.value must be numeric. It is truncated to an Int position and scrolled to
              // with a zero offset.
              layoutManager.scrollToPositionWithOffset((target.value as Number).toInt(), 0)
            }
          } catch (e: Throwable) {
            // Any failure in this block, such as a missing container, missing list view or
            // non-numeric value, is logged and swallowed, and the call still returns Unit.
            ExceptionLogger.log(e)
          }
        }
        Unit
      }
      else -> null
    }
  }
}
