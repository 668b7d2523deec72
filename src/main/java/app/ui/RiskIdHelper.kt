package app.ui

import android.view.View
import app.ui.ViewEventType.V_ALPHA
import app.ui.ViewEventType.V_VISIBLITY
import com.ss.android.ugc.aweme.feed.infra.riskapi.FeedRiskApiConfig
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy
import com.ss.android.ugc.tiktok.lite.R

/**
 * Builds "riskId,animation,frames", with at most MAX_FRAME_COUNT frames written as "class/method",
 * e.g. "Feed,anim,A/run,B/clear".
 */
fun View.buildRiskId(animation: AnimationCallback3?, stackTags: List<ItemTag2>?): String {
  val fallbackId = { javaClass.simpleName }
  
  val selectedStacks = mutableListOf<String>()
  var selectedClean = false
  for (frame in stackTags ?: emptyList()) {
    // Of the clean-up frames only the first one is kept
    if (frame.methodName.contains("Clean") || frame.methodName.contains("clear")) {
      if (!selectedClean) {
        selectedStacks.add("${frame.className}/${frame.methodName}")
        selectedClean = true
      }
    } else {
      selectedStacks.add("${frame.className}/${frame.methodName}")
    }
    // The size check comes after the add, so exactly three frames fit.
    if (selectedStacks.size >= MAX_FRAME_COUNT) break
  }
  
  return "${riskId(fallbackId)},$animation,${selectedStacks.joinToString(",")}"
}

// Returns true where no tag is needed: alpha between the extremes, or a switch to VISIBLE
fun isSkippable(event: ViewEventType, props: Any?): Boolean =
  if (!TimingFlag.isEnabled()) true else when (event) {
    // props is compared as Any, so only Float 0f or 1f match. A Double or Int zero counts as
    // skippable.
    V_ALPHA -> when (props) {
      0f, 1f -> false
      else   -> true
    }
    
    V_VISIBLITY -> when (props) {
      View.VISIBLE -> true
      else         -> false
    }
    
    else                               -> false
  }

/**
 * The RiskIdProvider id comes first, then the string tag. fallbackId runs only when both are null.
 */
fun View.riskId(fallbackId: () -> String): String =
  (if (this is RiskIdProvider) riskId else getTag(R.id.eba) as? String)
    ?: fallbackId()

// True ends the stack collection: frames outside the app packages, or app frames matching a configured entry
fun isThirdParty(className: String): Boolean {
  if (className.contains("com.ss.android.ugc")
    || className.contains("com.bytedance.tiktok")
  ) {
    // An empty config list means app frames never end the collection.
    return FeedRiskApiConfig.stackSampleReleaseLazy.value.run {
      any {
        className.contains(it)
      }
    }
  } else {
    return true
  }
}

/**
 * Returns empty when no frame's method contains "Lancet". Because the size check follows the add,
 * maxDepth 0 (DEFAULT_DEPTH) still yields one frame.
 */
fun collectStackTrace(maxDepth: Int): List<ItemTag2> {
  val list = arrayListOf<ItemTag2>()
  // Frames up to and including the Lancet hook are skipped
  var hasLancet = false
  for (element in ThreadMethodProxy.getStackTrace(Thread.currentThread())) {
    if (!hasLancet) {
      if (element.methodName.contains("Lancet")) hasLancet = true
      continue
    }
    var className = element.className ?: ""
    // Drops everything up to the first dot, e.g. "com.a.B" becomes "a.B".
    className.indexOf('.').let { index -> if (index != -1) className = className.substring(index + 1) }
    list += ItemTag2(className, element.methodName, element.lineNumber)
    if (list.size >= maxDepth) break
    // The full class name is tested, and the frame that ends collection is already in the list.
    if (isThirdParty(element.className)) break
  }
  
  return list
}

private const val MAX_FRAME_COUNT = 3
const val DEFAULT_DEPTH = 0
