/*
 * Reacts to flow emissions in several screens through a single collector class: an integer tag
 * picks the action, and two untyped slots, primary and secondary, supply its targets. The actions
 * include updating a title and a flag, showing or dismissing a popup, reloading an effect,
 * filtering or mapping values into a downstream collector, and updating a reply's feedback status.
 */
package Y

import X.BooleanHolder
import X.CreationAsyncTaskInfo
import X.FlowCollector
import X.NoWhenBranchException
import X.ReflectionFactory
import X.ReplyHistoryViewHolder
import X.ReplyHolder
import X.ResourceUtils4
import X.ScanFaceComponent
import X.SwitchState5
import X.TitleTextView
import X.ViewUtils5
import android.view.View
import android.widget.PopupWindow
import com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.infra.AIGCArchWorkflowManagerImpl
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R

class PopupStateCollector(
	var primary: Any?,
	var secondary: Any?,
	val tag: Int,
) : FlowCollector<Any?> {

	override suspend fun emit(value: Any?) {
		when (tag) {
			0 -> {
				value as Boolean
				(primary as BooleanHolder).element = value
				(secondary as TitleTextView?)?.setText(
					if (value) ResourceUtils4.getStringResource(R.string.xhp) else ResourceUtils4.getStringResource(R.string.xho),
				)
				return
			}

			1 -> {
				value as SwitchState5
				when (value) {
					SwitchState5.START -> ViewUtils5.showPopup(primary as PopupWindow, secondary as View, 0, 0, 0)
					// START shows the popup anchored to secondary with zero offsets; SWITCHING and
					// CANCEL dismiss it, and any other state throws.
					SwitchState5.SWITCHING, SwitchState5.CANCEL -> (primary as PopupWindow).dismiss()
					else -> throw NoWhenBranchException()
				}
				return
			}

			2 -> {
				// The boolean is not inspected, so every emission reloads the effect, whether the
				// value is true or false.
				value as Boolean
				(primary as ScanFaceComponent).effectLoader.loadEffect(secondary as Effect, true)
				return
			}

			3 -> {
				// Forwards only values of the expected class.
				val collector = primary as FlowCollector<Any?>
				val kotlinClass = ReflectionFactory.createKClass(secondary as Class<*>)
				if (kotlinClass.isInstance(value)) {
					collector.emit(value)
				}
				return
			}

			4 -> {
				val collector = primary as FlowCollector<Any?>
				// Each task info is converted to a workflow result and passed on, so the
				// downstream collector never sees the raw task info.
				val workflowResult = AIGCArchWorkflowManagerImpl.toWorkflowResult(value as CreationAsyncTaskInfo)
				collector.emit(workflowResult)
				return
			}

			5 -> {
				value as Pair<*, *>
				// For example, Pair(42L, 1) with a held reply id of 42 sets the status to 1 and
				// refreshes the icons; a pair with any other id is ignored.
				val replyId = (value.first as Number).toLong()
				val reply = (primary as ReplyHolder).reply
				if (replyId == reply.replyId) {
					reply.anchorFeedbackStatus = (value.second as Number).toInt()
					(secondary as ReplyHistoryViewHolder).updateFeedbackIcons((primary as ReplyHolder).reply)
				}
			}
		}
	}
}
