/*
 * Holds SQL text with its bind parameters; toString, equals and hashCode use array contents rather
 * than array identity, so two instances with equal SQL and equal-valued params, or both null
 * params, count as equal.
 */
package app.ui

 class ParameterizedSql(val sql: String, val params: Array<String?>?) {

    override fun toString(): String {
        return "ParameterizedSql(sql=$sql, params=${params.contentToString()})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParameterizedSql) return false
        return sql == other.sql && params.contentEquals(other.params)
    }

    override fun hashCode(): Int {
        var result = sql.hashCode()
        result = 31 * result + params.contentHashCode()
        return result
    }
}
