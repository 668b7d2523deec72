/*
 * Converts playbook conditions between objects, JSON strings and display text for the playbook
 * editor. conditionType and conditionDisplayName classify a condition name and look up its label.
 * firstCondition reads a step's first condition, which conditionSummary and conditionValue then
 * turn into text. The JSON helpers share one serializer and turn exceptions into null, logging
 * only on the params paths. autoRunConditionString and conditionToString both wrap a single
 * condition in ConditionData, so they produce the same shape.
 */
package app.ui

import com.bytedance.android.livesdk.condition.Condition
import com.bytedance.android.livesdk.condition.ConditionData
import com.bytedance.android.livesdk.condition.ConditionParams
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookAutoRunTypeSetting
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

object PlaybookConditionUtils {
    /**
     * Tasks whose name is in this list get an "always_true" auto-run condition in
     * autoRunConditionString, and every other task gets "never".
     */
    val specialConditionNames = ListUtils16.asList(
        "leads",
        "topic",
        "victory_lap_funny_effect",
        "designated_gift"
    )

    // 将ConditionParams转换为JSON字符串
    fun conditionParamsToString(conditionParams: ConditionParams?): String? {
        return try {
            OutreachGsonHolder.gson.toJson(conditionParams)
        } catch (e: Exception) {
            Logger26.error("jdoe_pbam", "conditionParamsToString error: $e")
            null
        }
    }

    /**
     * Only these three names get a specific type; any other name, including unknown or empty ones,
     * falls to TEXT.
     */
    fun conditionType(name: String): ConditionType {
        return if (name == "countdown_check") {
            ConditionType.TIME
        } else if (name == "guest_count" || name == "cohost_count") {
            ConditionType.NUM
        } else {
            ConditionType.TEXT
        }
    }

    fun conditionDisplayName(name: String): String {
        // A name with no entry in the key map yields an empty label rather than an error.
        val resId = StringResourceByKeyMap.resIdByKey[name] ?: return ""
        return DisplayUtils3.getStringResource(resId)
    }

    fun autoRunConditionString(playbookTask: PlaybookTask): String? {
        // When the auto-run setting is off, no condition string is produced at all.
        if (!PlaybookAutoRunTypeSetting.enable()) return null
        val conditionName = if (specialConditionNames.contains(playbookTask.name)) {
            "always_true"
        } else {
            "never"
        }
        val condition = Condition(conditionName, null, null, 0)
        val conditionData = ConditionData(Collections.singletonList(condition), condition.name)
        return try {
            OutreachGsonHolder.gson.toJson(conditionData)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A step with tasks takes its condition JSON from the first task's subtitle, so the step's own
     * conditions field is ignored in that case; null JSON, a parse failure or an empty condition
     * list all return null.
     */
    fun firstCondition(playbookStep: PlaybookStep?): Condition? {
        playbookStep ?: return null
        val conditionsStr = if (playbookStep.taskList.isEmpty()) {
            playbookStep.conditions
        } else {
            ListProtector.get(playbookStep.taskList, 0).subtitle
        }
        if (conditionsStr == null) return null
        val conditionData = ConditionDataParser.parseConditionData(conditionsStr) ?: return null
        val conditions = conditionData.conditions
        if (conditions == null || conditions.isEmpty()) return null
        return ListProtector.get(conditions, 0)
    }

    fun conditionSummary(playbookStep: PlaybookStep?, isSimpleMode: Boolean): String {
        val isAuto = playbookStep?.autoRunMode == "auto"
        // An auto-run step shows no summary in simple mode, and this happens before any condition
        // is parsed.
        if (isAuto && isSimpleMode) return ""
        val defaultText = if (isSimpleMode) "" else DisplayUtils3.getStringResource(R.string.wvs)
        // Missing or unparsable conditions fall back to an empty string in simple mode, or to the
        // default resource text otherwise.
        val condition = firstCondition(playbookStep) ?: return defaultText
        // Each known name formats its number into an inner string, which is then wrapped by the
        // shared outer format; a missing duration or unparsable params shows 0, and "always_true"
        // shows nothing.
        return when (condition.name) {
            "countdown_check" -> DisplayUtils3.getStringFormatted(R.string.wtw, DisplayUtils3.getStringFormatted(R.string.wko, condition.duration ?: 0))
            "guest_count" -> DisplayUtils3.getStringFormatted(R.string.wtw, DisplayUtils3.getStringFormatted(R.string.wkq, stringToConditionParams(condition.params)?.micCount ?: 0))
            "cohost_count" -> DisplayUtils3.getStringFormatted(R.string.wtw, DisplayUtils3.getStringFormatted(R.string.wkp, stringToConditionParams(condition.params)?.micCount ?: 0))
            "always_true" -> ""
            else -> DisplayUtils3.getStringFormatted(R.string.wtw, condition.name?.let { conditionDisplayName(it) } ?: "")
        }
    }

    fun conditionValue(condition: Condition): String? {
        return when (condition.name) {
            "countdown_check" -> "${condition.duration}"
            "guest_count", "cohost_count" -> stringToConditionParams(condition.params)?.micCount?.toString()
            else -> null
        }
    }

    fun stringToConditionParams(conditionParams: String?): ConditionParams? {
        // Blank or null input returns null without logging; only parse exceptions are logged.
        if (conditionParams == null || conditionParams.isBlank()) return null
        return try {
            OutreachGsonHolder.gson.fromJson(conditionParams, ConditionParams::class.java)
        } catch (e: Exception) {
            Logger26.error("jdoe_pbam", "stringToConditionParams error: $e")
            null
        }
    }

    fun conditionToString(condition: Condition): String? {
        val conditionData = ConditionData(Collections.singletonList(condition), condition.name)
        return try {
            OutreachGsonHolder.gson.toJson(conditionData)
        } catch (e: Exception) {
            null
        }
    }
    
    // 按运算符比较两个整数，未知运算符按大于等于处理
    fun compareByOperator(leftOperand: Int, rightOperand: Int, operator: String): Boolean {
        // Example: compareByOperator(5, 3, "LESS_THAN_OR_EQUAL_TO") is false, while the same
        // operands with a misspelled operator fall through to 5 >= 3 and are true.
        return when (operator) {
            "GREATER_THAN" -> leftOperand > rightOperand
            "EQUALS" -> leftOperand == rightOperand
            "LESS_THAN" -> leftOperand < rightOperand
            "LESS_THAN_OR_EQUAL_TO" -> leftOperand <= rightOperand
            "NOT_EQUALS" -> leftOperand != rightOperand
            "GREATER_THAN_OR_EQUAL_TO" -> leftOperand >= rightOperand
            else -> leftOperand >= rightOperand
        }
    }

}
