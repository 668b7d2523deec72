/*
 * Bridge handler that flies a small circular icon from a named source element toward a cart view.
 * The source is found through the BridgeContext in extra, and the target through an activity
 * ability chosen by whether the mall top tab is active. If either view is missing, it shows the
 * optional toast and replies 0. Otherwise it builds a circular image view and hands it to
 * FlyAnimationImageListener, with host.onFlyAnimationEnd as the completion. It then places that
 * view in the feed body and replies 1.
 */
package app.ui

import android.graphics.Rect
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.GetAnchorViewAbility
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.GetTopTabCartViewAbility
import com.ss.android.ugc.tiktok.lite.R

class MixMallBridgeCenterHandler(private val host: MixMallAddToCartAnimationHandler) :
  BridgeMethodHandler {


  override fun handle(
    params: Map<String, Any?>,
    extra: Map<String, Any?>,
    callback: BridgeCallback
  ) {
    // Without the bridge context no element can be looked up, so the call is answered with code 0
    // at once.
    val bridgeContext = extra["bridge_center_extra_bridge_center_context"] as? BridgeContext
      ?: return callback.respond(0, "bridgeContext is null", null)

    val animationCount = params["count"] as? Int
    val fromElementName = params["from_element_name"] as? String
    // toItemId is only needed off the top tab; there, a null id leaves toView null and the call
    // fails below.
    val toItemId = params["to_item_id"] as? String
    val toElementName = params["to_element_name"] as? String

    val toast = params["toast"] as? String
    // Both null and empty names are rejected, and the raw params are echoed back in the reply.
    if (fromElementName.isNullOrEmpty()) {
      return callback.respond(0, "fromElementName is null, params: ", params)
    }

    val fromView = bridgeContext.findView(fromElementName)

    val c = host.container.session.activity

    // On the mall top tab the target is the tab's cart view; elsewhere it is the anchor view for
    // toItemId and toElementName. A null activity yields no target in either branch.
    val toView = if (MallSessionState.isMallTopTab()) {
      c?.let { AbilityScope.fromActivity(it, null).getAbility(GetTopTabCartViewAbility::class.java, null) }?.getTopTabCartView()
    } else {
      if (toItemId == null) null
      else c?.let { AbilityScope.fromActivity(it, null).getAbility(GetAnchorViewAbility::class.java, null) }
        ?.getAnchorView(toItemId, toElementName, null)?.anchorView
    }

    if (fromView == null || toView == null) {
      if (toast != null) {
        val toastBuilder = ToastBuilder(host.container.session.feedBody)
        toastBuilder.setText(toast)
        toastBuilder.show()
      }
      return callback.respond(0, "fromView is null, or toView is null", null)
    }

    val context = host.context

    val scope = host.container.session.lifecycleOwner.lifecycleScope

    val animationIcon = R.drawable.a2e

    // true when less than half of the source view is visible
    val viewLocalVisible = Rect().let {
      // Example: a 200 px tall source whose visible rect is 80 px tall gives 80 > 100 false, so
      // the flag is true; a false return from getLocalVisibleRect also makes it true.
      fromView.getLocalVisibleRect(it) && (it.bottom - it.top) > fromView.height / 2
    }.not()

    val elementFromTop = 0

    val body = host.container.session.feedBody

    // Every completion path, including the early false calls below, ends in host.onFlyAnimationEnd
    // with the target view and the toast.
    val callbackWrap = { success: Boolean ->
      host.onFlyAnimationEnd(success, toView, toast)
    }

    if (context != null && body != null) {
      // If either view is not currently shown, the flight is reported as failed without building
      // an animation view.
      if (!toView.isShown || !fromView.isShown) {
        callbackWrap(false)
      } else {
        val locationFrom = IntArray(2)
        fromView.getLocationOnScreen(locationFrom)

        val locationTo = IntArray(2)
        body.getLocationOnScreen(locationTo)

        // These are the source's offsets from the body's top-left on screen; for example, a source
        // at (300, 900) and a body at (0, 200) give dx = 300 and dy = 700.
        val dx = locationFrom[0] - locationTo[0]
        val dy = locationFrom[1] - locationTo[1]
        val size = fromView.width
        val animationView = SmartImageView(context)
        val request = ImageLoader.load(animationIcon)
        request.target = animationView
        // The icon is as wide as the source and clipped to radius size / 2, for example 60 for a
        // 120 px source.
        request.processor = CircleProcessor(CircleOptions().apply {
          border = 0f
          cornersRadius = size.toFloat() / 2
        })
        request.display(
          FlyAnimationImageListener(
            animationView,
            toView,
            locationFrom,
            size,
            context,
            viewLocalVisible,
            locationTo,
            body,
            elementFromTop,
            scope,
            callbackWrap
          )
        )

        animationView.setAlpha(0f)

        // The icon starts over the source only when the source is mostly visible and not above the
        // body's top edge, since a negative dy would need a negative top margin.
        if (!viewLocalVisible && dy >= 0) {
          // start the flight at the source view's position inside the body
          val params = if (body is ConstraintLayout) {
            // In a ConstraintLayout, margins only take effect once the view is constrained to the
            // parent's start and top.
            ConstraintLayout.LayoutParams(
              size,
              size
            ).apply {
              startToStart = ConstraintLayout.LayoutParams.PARENT_ID
              topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            }
          } else {
            ViewGroup.MarginLayoutParams(size, size)
          }
          params.topMargin = dy + elementFromTop
          params.marginStart = dx
          body.addView(animationView, params)
        } else {
          // source view is mostly hidden: start the flight from the body's center
          val params =
            if (body is ConstraintLayout) {
              ConstraintLayout.LayoutParams(
                size,
                size
              ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
              }
            } else {
              FrameLayout.LayoutParams(
                size,
                size
              ).apply {
                gravity = Gravity.CENTER
              }
            }
          body.addView(animationView, params)
        }
      }
    } else {
      callbackWrap(false)
    }

    // Reached whenever both views exist, so the reply is 1 even when the flight was reported
    // failed; the flight's outcome reaches only host.onFlyAnimationEnd.
    return callback.respond(1, "success", null)
  }

}
