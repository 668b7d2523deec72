/*
 * Runs on each layout change of the panel and decides which zero-weight bottom elements to mark
 * hidden, so that the first positive-weight element can reach the width its weight asks for. It
 * records every child element's visibility in the shared visibilityMap and acts only when the
 * horizontal bounds or that map changed and the rate limiter grants a permit. Decisions are
 * written to each element's externalHiddenViewWidth, where null means not hidden.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

class ElementLayoutListener(private val visibilityMap: ValueBox<Map<Int, Int>>, private val rateLimiter: RateLimiter, private val panelView: LayoutBizView) : View.OnLayoutChangeListener{

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int){
        // Visibility of each child element, keyed by the hash of its element type
        val map = mutableMapOf<Int, Int>()
        (v as? ViewGroup)?.children?.forEach {
                   if(it is LayoutBizViewElement) {
                       map.put(it.elementType.hashCode(), it.visibility)
                   }

        }
        // Vertical-only changes with unchanged visibilities skip straight to storing the map.
        if(left != oldLeft || right != oldRight || map != visibilityMap.element) {
            if(rateLimiter.tryAcquire()) {
                visibilityMap.element = map


                val allElements = panelView.getAllBottomElements().sortedWith(compareBy<LayoutBizViewElement> {
                    it.priority.weight
                })
                // Outside panel layout every element is un-hidden. The map was already stored
                // above, so this early return loses nothing.
                if(!LinkMicManager.Companion.instance().registry().isPanelLayout){
                    logError("LayoutBizView", "onLayoutChange return as is not panelLayout")
                    allElements.forEach {
                        it.externalHiddenViewWidth = null
                    }
                    return
                }

                // Elements are sorted by weight, so this picks the lowest positive weight, and
                // that weight is read as a target width.
                var currElement = allElements.firstOrNull { it.priority.weight > 0 }
                var hiddenCandidates = allElements.filter { it.priority.weight == 0 }
                var showHiddenViewRealWidth = currElement?.elementWidth ?: 0
                hiddenCandidates.forEach {
                    it.externalHiddenViewWidth?.also { hiddenWidth->
                        showHiddenViewRealWidth -= hiddenWidth
                    }
                }


                // Example: elementWidth 120 minus an existing hidden width of 30 gives 90. With
                // weight 80, 90 >= 80, so every mark is cleared.
                if(currElement == null || showHiddenViewRealWidth >= currElement.priority.weight) {
                    logError("LayoutBizView", "onLayoutChange reset all element:${currElement} showHiddenViewRealWidth:${showHiddenViewRealWidth}")
                    hiddenCandidates.forEach {
                        it.externalHiddenViewWidth = null
                    }
                }else{
                    // Hide zero-weight elements until the current element reaches the width it asks for
                    var currPanelPreferShowWidth = currElement!!.elementWidth
                    logError("LayoutBizView", "onLayoutChange hide some views")

                    hiddenCandidates.forEach {
                        val externalWidth = it.externalHiddenViewWidth
                        // A positive stored width is reused, otherwise the view's current width.
                        // An element whose width resolves to 0 is never marked.
                        val hiddenViewWidth = externalWidth.takeIf { it1->
                            it1 ?: 0 > 0
                        } ?: it.width

                        logError("LayoutBizView", "onLayoutChange ${it} externalHiddenViewWidth:${externalWidth} width:${hiddenViewWidth}")
                       // Example: weight 100, current width 60, candidate widths 30, 20 and 25.
                       // The 30 is hidden (90), then the 20 (110); 110 is not below 100, so the 25
                       // is cleared.
                       if(currPanelPreferShowWidth < currElement!!.priority.weight && hiddenViewWidth > 0) {
                           it.externalHiddenViewWidth = hiddenViewWidth
                           currPanelPreferShowWidth += hiddenViewWidth
                       }else{
                           it.externalHiddenViewWidth = null
                       }
                    }

                }
            }else{
                logError("LayoutBizView", "onLayoutChange return as methodLimiter")
                // The map is not stored on this path, so the next layout still sees a difference
                // and tries again.
                return
            }



        }

        // Also reached when nothing changed, keeping the stored map current.
        visibilityMap.element = map


    }
}
