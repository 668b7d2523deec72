/*
 * Decides whether a tree of filter nodes matches a map of string fields. evaluate recurses through
 * composite nodes, joining children with AND (all) or OR (any), and passes leaves to evaluateLeaf.
 * That method parses both the field and the rule value by the leaf's ValueType, then applies its
 * CompareOp, with ordering checks going through compareNumbers. A missing field, an unparsable
 * value or an exception while comparing all give false rather than an error.
 */
package app.ui

import com.bytedance.mt.protector.impl.PatternProtector
import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

/**
 * Filter 评估器
 *
 * 根据数据上下文评估过滤规则链，判断一个 Filter 是否命中。
 */
object FilterEvaluator {

  /**
   * 评估过滤规则链是否命中当前数据
   *
   * @param filter 过滤规则链
   * @param eventData 当前数据的字段映射
   * @return true 表示命中，false 表示未命中
   */
  fun evaluate(filter: FilterNode, eventData: Map<String, String>): Boolean {
    return when (filter) {
      is LeafFilterNode -> evaluateLeaf(filter, eventData)
      is CompositeFilterNode -> {
        // An empty composite never matches; without this check, AND over no children would be
        // true.
        if (filter.children.isEmpty()) return false
        when (filter.operator) {
          LogicalOperator.AND -> filter.children.all { evaluate(it, eventData) }
          LogicalOperator.OR -> filter.children.any { evaluate(it, eventData) }
        }
      }
    }
  }

  /**
   * 评估单个叶子过滤规则
   */
  private fun evaluateLeaf(leaf: LeafFilterNode, eventData: Map<String, String>): Boolean {
    val valueType = leaf.valueType
    val compareOp = leaf.compareOp

    // 从 eventData 中取实际值
    val actualValueString = eventData[leaf.key] ?: return false
    // A missing key or a field that fails to parse misses for every operator, so "abc" under INT
    // is false even for NOT_EQUAL.
    val actualValue = parseValue(actualValueString, valueType) ?: return false

    // 取规则值：IN / NOT_IN 为按类型转换后的列表，其余为解析后的单个值
    val filterValue: Any = if (compareOp == CompareOp.IN || compareOp == CompareOp.NOT_IN) {
      // 从 leaf.value 获取 list
      val filterList = leaf.value
      if (filterList !is List<*>) return false
      if (filterList.isEmpty()) return false
      // 将 filterList 转换为对应类型的 List
      val typedFilterList = filterList.mapNotNull { item ->
        when (valueType) {
          ValueType.INT -> when (item) {
            is Number -> item.toInt()
            is String -> item.toIntOrNull()
            else -> null
          }
          ValueType.LONG -> when (item) {
            is Number -> item.toLong()
            is String -> item.toLongOrNull()
            else -> null
          }
          ValueType.FLOAT -> when (item) {
            is Number -> item.toDouble()
            is String -> item.toDoubleOrNull()
            else -> null
          }
          ValueType.STRING -> item?.toString()
        }
      }
      // mapNotNull drops items that fail to convert, so a size mismatch means there was a bad
      // item: ["1","x"] under INT gives [1], size 1 against 2, and the leaf misses.
      if (typedFilterList.size != filterList.size) return false // some items failed to parse
      typedFilterList
    } else {
      // Non-list rule values are turned into a string and parsed the same way as the field, so
      // both sides end up as the same type.
      parseValue(leaf.value.toString(), valueType) ?: return false
    }

    return try {
      when (compareOp) {
        CompareOp.EQUAL -> actualValue == filterValue
        CompareOp.NOT_EQUAL -> actualValue != filterValue
        // Ordering applies only to numeric types; STRING ordering always misses.
        CompareOp.GREATER_THAN, CompareOp.LESS_THAN, CompareOp.GREATER_EQUAL, CompareOp.LESS_EQUAL ->
          when (valueType) {
            ValueType.INT -> compareNumbers(actualValue as Int, filterValue as Int, compareOp)
            ValueType.LONG -> compareNumbers(actualValue as Long, filterValue as Long, compareOp)
            ValueType.FLOAT -> compareNumbers(actualValue as Double, filterValue as Double, compareOp)
            ValueType.STRING -> false
          }
        // contains uses equals, so membership relies on the list items having been converted to
        // the field's type; for example, Long 5 matches Long 5 but not Int 5.
        CompareOp.IN -> filterValue is List<*> && filterValue.contains(actualValue)
        CompareOp.NOT_IN -> filterValue is List<*> && !filterValue.contains(actualValue)
        CompareOp.REGEX -> when (valueType) {
          ValueType.STRING -> {
            val pattern = filterValue as? String ?: return false
            val actual = actualValue as? String ?: return false
            // Any exception from compiling or matching is turned into false by the catch below.
            PatternProtector.compile(pattern).matcher(actual).matches()
          }
          else -> false
        }
      }
    } catch (e: Exception) {
      LogUtils.log("FilterEvaluator comparison failed: ${e.message}")
      false
    }
  }

  /**
   * 按 ValueType 解析字符串值为对应类型，解析失败返回 null
   */
  private fun parseValue(s: String, t: ValueType): Any? {
    // Only NumberFormatException is turned into null here, and callers treat null as a miss.
    return when (t) {
      ValueType.INT -> try {
        CastIntegerProtector.parseInt(s)
      } catch (e: NumberFormatException) {
        null
      }
      ValueType.LONG -> try {
        CastLongProtector.parseLong(s)
      } catch (e: NumberFormatException) {
        null
      }
      ValueType.FLOAT -> try {
        CastDoubleProtector.parseDouble(s)
      } catch (e: NumberFormatException) {
        null
      }
      ValueType.STRING -> s
    }
  }

  /**
   * 比较数字/浮点类型的大小关系（统一按 double 比较）
   */
  private fun compareNumbers(actual: Number, filter: Number, op: CompareOp): Boolean {
    return when (op) {
      // Both operands are converted to Double first, so Int 3 against Int 5 compares 3.0 < 5.0.
      CompareOp.GREATER_THAN -> actual.toDouble() > filter.toDouble()
      CompareOp.LESS_THAN -> actual.toDouble() < filter.toDouble()
      CompareOp.GREATER_EQUAL -> actual.toDouble() >= filter.toDouble()
      CompareOp.LESS_EQUAL -> actual.toDouble() <= filter.toDouble()
      else -> false
    }
  }
}
