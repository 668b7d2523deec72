/*
 * Acts as a four-argument callback that checks its third argument is a Boolean. It then runs a
 * state read on the widget's bottom view model with a handler bound to the widget and view.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.MiniOspBottomWidget
import kotlin.jvm.internal.AwS377S0200000_18

class MiniBottomWidgetBinder(
    val bottomWidget: MiniOspBottomWidget,
    val view: android.view.View
) : Lambda(4), FourArgCallback {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // The cast throws if the third argument is not a Boolean, and its value is otherwise
        // unused.
        p3 as Boolean
          bottomWidget.withState(
                    bottomWidget.getBottomViewModel()
                    , AwS377S0200000_18(bottomWidget
 , view
 , 182
          )
                )
          return Unit

      }

}
