/*
 * Bundles a kind code with a holder, a data value, a path string and an operator string into a
 * no-argument callable, and invoke dispatches on kind. Kind 0 reports a click on a logistics view
 * holder and opens a logistics bottom sheet. Kind 1 formats a log line, and kind 2 evaluates a
 * condition by reading a value out of a template's nested field maps and comparing it with data.
 * Every constructor stores its arguments under the same field names whatever their parameter
 * order.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.USLogisticVH
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData

/**
 * Zero-argument task whose behaviour is selected by [kind].
 */
class LogisticConditionTask private constructor(
    val kind: Int,
    var holder: Any?,
    var data: Any?,
    var path: String?,
    var operator: String?,
) : LambdaBase(0), () -> Any? {
    constructor(holder: USLogisticVH?, data: LogisticDTO?, path: String?, operator: String?, kind: Int) : this(kind, holder, data, path, operator)

    constructor(holder: FeedComponentPriorityData?, path: String?, data: List<*>?, operator: String?, kind: Int) : this(kind, holder, data, path, operator)

    /**
     * In this overload path and operator come before data, unlike the other two.
     */
    constructor(holder: (() -> Any?)?, path: String?, operator: String?, data: Any?, kind: Int) : this(kind, holder, data, path, operator)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> invoke0(this)
            1 -> invoke1(this)
            2 -> invoke2(this)
            else -> null
        }
    }

    private fun invoke0(task: LogisticConditionTask): Unit {
        val holder = task.holder as USLogisticVH
        val dto = task.data as LogisticDTO
        val tag = task.path
        val logisticEvent = LogisticEvent(dto, tag, 6)
        holder.itemView.dispatch(ClickEventBuilder(), logisticEvent)
        // Without a fragment manager no sheet is shown, but the click event above has already been
        // dispatched.
        holder.fragment.fragmentManager?.let {
            BottomSheetHelper.showSheet(
                BottomSheetHelper.createBottomSheet(
                    BottomSheetHelper.createLogisticsViewFromDto(holder.itemView.context, dto),
                    task.operator,
                    false,
                    false,
                    LogisticItemDurationAction(holder, dto, tag),
                    28,
                ),
                it,
                null,
                LogisticViewHolderAction(holder, dto, tag),
                4,
            )
        }
    }

    private fun invoke1(task: LogisticConditionTask): String {
    return StringBuilders.finish(StringBuilders.create().append("doModifyTreeStructure start: ").append(task.holder as FeedComponentPriorityData).append(", ").append(task.path).append(", ").append(task.data as List<*>).append(", ").append(task.operator))
  }

    private fun invoke2(task: LogisticConditionTask): Any {
    val provider = task.holder as (() -> Any?)?
    var value: Any? = null
    // A null provider leaves model null, so the lookup below is skipped.
    val model = provider?.invoke() as FcpTemplateModel?
    val path = task.path
    // If path or model is null, value stays null, and "==" is then true only when data is also
    // null.
    if (path != null && model != null) {
        // Walk the dotted path through the nested field maps; the last segment yields the value.
        val keys = path.split(".")
        // A missing uiTemplate or fieldsMap becomes an empty map, so every lookup below returns
        // null.
        var fieldsMap = (model.uiTemplate?.fieldsMap ?: emptyMap<Any?, Any?>()) as Map<Any?, Any?>
        val size = keys.size
        for (i in 0 until size) {
            val key = ListProtector.get(keys, i)
            if (i == keys.size - 1) {
                value = fieldsMap[key]
                break
            }
            // For path "a.b.c", a and b must each map to a nested map and c is read from the
            // innermost one; if any step is not a map, the loop stops and value stays null.
            fieldsMap = fieldsMap[key] as? Map<Any?, Any?> ?: break
        }
    }
    // Any operator other than "==" or "!=" gives false, whatever value was found.
    return when (task.operator) {
        "==" -> value == task.data
        "!=" -> value != task.data
        else -> false
    }
  }
}
