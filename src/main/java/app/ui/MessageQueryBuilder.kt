/*
 * Turns a MessageQuery2 into SQL text plus an ordered array of string bind values. It can build a
 * row SELECT with ORDER BY and an optional LIMIT, or a COUNT that shares the same FROM and WHERE.
 * Both builders first check whether any filter carries a KV key. They then add one LEFT JOIN
 * message_kv per distinct key through appendKvJoins and pass the resulting alias map to
 * appendWhereClause. All steps push onto one shared bindParameters list, so the order of appends
 * must match the order of ? placeholders: join keys first, then filter values, then the limit.
 * formatSql only reshapes SQL text for display and plays no part in building queries.
 */
package app.ui

/**
 * 🎯 MESSAGE QUERY BUILDER — builds parameterized SQL from MessageQuery2.
 *
 * Two modes:
 *   1. SELECT with ORDER BY + optional LIMIT
 *   2. COUNT with same WHERE
 *
 * KV property filters LEFT JOIN message_kv once per distinct key, and the
 * WHERE clause compares against the value column of that joined alias.
 */
object MessageQueryBuilder {

    // ── SQL assembly ────────────────────────────────────────────────

    fun buildSelectQuery(query: MessageQuery2): ParameterizedSql {
        // Collects bind values in placeholder order; appendKvJoins and appendWhereClause both
        // append to this same list, so they must run in the order the SQL text is written.
        val bindParameters = mutableListOf<String>()
        // A single filter with a non-empty KV key is enough to switch the query into join mode for
        // all filters.
        val needsKvJoin = query.filters.any { it.kvProperty.key != "" }

        val sql = buildString {
            append("SELECT ")
            if (needsKvJoin) {
                // Each msg row is joined to message_kv on the message id and a key, so several
                // matching kv rows would repeat that msg row; DISTINCT collapses those repeats,
                // and columns are qualified with msg because the joined aliases have columns too.
                append("DISTINCT msg.rowid, msg.*")
            } else {
                append("rowid, *")
            }
            append(" FROM msg")

            // Joins must be written before the WHERE clause because their key placeholders come
            // earlier in the text, and the returned aliases are what the WHERE conditions refer
            // to.
            val aliasMap = appendKvJoins(this, query.filters, bindParameters, needsKvJoin)

            appendWhereClause(this, query.filters, bindParameters, aliasMap)

            // Column and direction are pasted into the text rather than bound, because
            // placeholders can only stand for values, not identifiers or keywords.
            append(" ORDER BY ${query.order.column} ${query.order.direction}")
            // A limit of -1 means no LIMIT at all; any other value, zero included, is bound as the
            // last parameter, after every WHERE value.
            if (query.limit != -1) {
                bindParameters += query.limit.toString()
                append(" LIMIT ?")
            }
        }
        return ParameterizedSql(sql, bindParameters.toTypedArray())
    }

    fun buildCountQuery(query: MessageQuery2): ParameterizedSql {
        val bindParameters = mutableListOf<String>()
        // Uses the same join decision as buildSelectQuery so that the count matches the rows the
        // select would return.
        val needsKvJoin = query.filters.any { it.kvProperty.key != "" }

        val sql = buildString {
            append("SELECT COUNT(")
            if (needsKvJoin) {
                // Counting distinct message ids keeps joined rows from being counted more than
                // once, matching the DISTINCT in the select.
                append("DISTINCT msg.${MessageColumn.COLUMN_MSG_ID.key}")
            } else append("*")
            append(") FROM msg")

            val aliasMap = appendKvJoins(this, query.filters, bindParameters, needsKvJoin)

            appendWhereClause(this, query.filters, bindParameters, aliasMap)
        }
        return ParameterizedSql(sql, bindParameters.toTypedArray())
    }

    /**
     * Append LEFT JOIN message_kv clauses for each KV property filter.
     * Returns a map of { kvPropertyKey → alias } for use in WHERE clause.
     */
    fun appendKvJoins(
        sb: StringBuilder,
        filters: List<MessageFilter6>,
        bindParameters: MutableList<String>,
        needsKvJoin: Boolean,
    ): Map<String, String> {
        // When no join is needed, the empty map tells appendWhereClause that no KV aliases exist.
        if (!needsKvJoin) return emptyMap()

        // Only the first property per key is kept, so two filters on the same key share one join
        // and one alias.
        val uniqueProperties = filters
            .map { it.kvProperty }
            .filter { it.key != "" }
            .distinctBy { it.key }

        // Covers the case where the caller passed needsKvJoin as true but no filter has a
        // non-empty key.
        if (uniqueProperties.isEmpty()) return emptyMap()

        val aliasMap = mutableMapOf<String, String>()
        uniqueProperties.forEachIndexed { index, kvProperty ->
            val alias = index.toString()
            // The alias is the position in uniqueProperties, so keys get "0", "1", … in first-seen
            // order, e.g. keys [a, b, a] map to a→"0", b→"1".
            aliasMap[kvProperty.key] = alias
            // The key is added before the join text because its ? sits in this join's ON clause,
            // ahead of any WHERE placeholders.
            bindParameters += kvProperty.key
            sb.append(" LEFT JOIN message_kv AS $alias ON msg.${MessageColumn.COLUMN_MSG_ID.key} = $alias.${KvColumns.COLUMN_MSG_ID.key} AND $alias.${KvColumns.COLUMN_KEY.key} = ?")
        }
        return aliasMap
    }

    /**
     * Appends the WHERE clause to a StringBuilder and populates bind parameters.
     * Shared by both SELECT and COUNT query builders.
     */
    fun appendWhereClause(
        sb: StringBuilder,
        filters: List<MessageFilter6>,
        bindParameters: MutableList<String>,
        aliasMap: Map<String, String>,
    ) {
        // Each filter becomes one clause; its conditions are combined with AND, and a filter that
        // yields no conditions is dropped by mapNotNull.
        val whereClause = if (filters.isNotEmpty()) {
            filters.mapNotNull { filter ->
                val conditions = mutableListOf<String>()

                // ── Column-backed conditions ──
                SqlConditionBuilder.buildEqualsClause(MessageColumn.COLUMN_MSG_ID.key, filter.messageUuid, bindParameters)
                    ?.let { conditions += it }
                SqlConditionBuilder.buildStringClause(MessageColumn.COLUMN_SERVER_ID.key, filter.serverId, bindParameters)
                    ?.let { conditions += it }
                SqlConditionBuilder.buildEqualsClause(MessageColumn.COLUMN_CONVERSATION_ID.key, filter.conversationId, bindParameters)
                    ?.let { conditions += it }
                SqlConditionBuilder.buildStringClause(MessageColumn.COLUMN_CONVERSATION_SHORT_ID.key, filter.conversationShortId, bindParameters)
                    ?.let { conditions += it }
                SqlConditionBuilder.buildStringClause(MessageColumn.COLUMN_SENDER.key, filter.senderUid, bindParameters)
                    ?.let { conditions += it }

                // ── Integer clauses: build range conditions explicitly ──
                fun buildIntRangeCondition(
                    key: String, intCondition: IntCondition,
                ): String? {
                    // Returns null when nothing is set, so the caller adds no condition for this
                    // column.
                    if (!intCondition.hasAnyCondition()) return null
                    val parts = mutableListOf<String>()
                    if (intCondition.equals != null) {
                        bindParameters += intCondition.equals.toString()
                        parts += "$key = ?"
                    }
                    if (intCondition.greaterThan != null) {
                        // For example, greaterThan 5 inclusive with lessThan 10 exclusive yields
                        // "(key >= ? and key < ?)" with "5" and "10" appended in that order.
                        val op = if (intCondition.greaterThanInclusive) ">=" else ">"
                        bindParameters += intCondition.greaterThan.toString()
                        parts += "$key $op ?"
                    }
                    if (intCondition.lessThan != null) {
                        val op = if (intCondition.lessThanInclusive) "<=" else "<"
                        bindParameters += intCondition.lessThan.toString()
                        parts += "$key $op ?"
                    }
                    if (intCondition.anyOf.isNotEmpty()) {
                        val placeholders = intCondition.anyOf.joinToString(", ") { "?" }
                        intCondition.anyOf.forEach { bindParameters += it.toString() }
                        parts += "$key$placeholders)"
                    }
                    if (intCondition.noneOf.isNotEmpty()) {
                        val placeholders = intCondition.noneOf.joinToString(", ") { "?" }
                        intCondition.noneOf.forEach { bindParameters += it.toString() }
                        parts += "$key NOT IN ($placeholders)"
                    }
                    // A null isNotNull adds no check, true requires a value, false requires NULL;
                    // no bind value is added either way.
                    if (intCondition.isNotNull != null) {
                        parts += if (intCondition.isNotNull) "$key IS NOT NULL" else "$key IS NULL"
                    }
                    // A single part is returned without parentheses; two or more are wrapped so
                    // the AND group stays together when it is combined with other conditions.
                    return when {
                        parts.isEmpty() -> null
                        parts.size == 1 -> parts[0]
                        else -> parts.joinToString(" and ", prefix = "(", postfix = ")")
                    }
                }

                // msgType uses the local range builder, while the following integer columns go
                // through SqlConditionBuilder.buildIntClause.
                buildIntRangeCondition(MessageColumn.COLUMN_MSG_TYPE.key, filter.msgType)
                    ?.let { conditions += it }

                // inner_index, order_index, create_time, ttl — use MessageColumn keys
                SqlConditionBuilder.buildIntClause(MessageColumn.COLUMN_INNER_INDEX.key, filter.index, bindParameters)
                    ?.let { conditions += it }
                SqlConditionBuilder.buildIntClause(MessageColumn.COLUMN_ORDER_INDEX.key, filter.orderIndex, bindParameters)
                    ?.let { conditions += it }
                SqlConditionBuilder.buildIntClause(MessageColumn.COLUMN_CREATE_TIME.key, filter.createTime, bindParameters)
                    ?.let { conditions += it }
                SqlConditionBuilder.buildIntClause(MessageColumn.COLUMN_TTL.key, filter.ttl, bindParameters)
                    ?.let { conditions += it }

                // ── Enum conditions ──
                SqlConditionBuilder.buildEnumClause(MessageColumn.COLUMN_STATUS.key, filter.sendStatus.toValueFilter(), bindParameters)
                    ?.let { conditions += it }
                // A read status value of -1 is passed as AnyIntValue, and any other value becomes
                // an equality test.
                val readStatus = filter.readStatus
                SqlConditionBuilder.buildEnumClause(
                    MessageColumn.COLUMN_READ_STATUS.key,
                    if (readStatus.value != -1) IntValueEquals(readStatus.value) else AnyIntValue,
                    bindParameters,
                )?.let { conditions += it }
                // The deleted condition is skipped entirely for value -1, so neither the deleted
                // nor the net_status check is added.
                if (filter.deleted.value != -1) {
                    SqlConditionBuilder.buildEnumClause(
                        MessageColumn.COLUMN_DELETED.key,
                        if (filter.deleted.value != -1) IntValueEquals(filter.deleted.value) else AnyIntValue,
                        bindParameters,
                    )?.let { conditions += it }
                    // Rows that are not deleted must also have net_status = 0
                    val deletedState = DeletedState.values().firstOrNull { it.value == filter.deleted.value }
                    // Only the NOT_DELETED state adds the extra net_status = 0 requirement, with
                    // "0" bound right after the deleted value.
                    if (deletedState == DeletedState.NOT_DELETED) {
                        bindParameters += "0"
                        conditions += "${MessageColumn.COLUMN_NET_STATUS.key} = ?"
                    }
                }

                // ── Scene conditions (IN/NOT IN) ──
                val scene = filter.scene
                // Scene values are strings, so the lists are added to bindParameters directly
                // instead of being converted one by one.
                if (scene.anyOf.isNotEmpty() || scene.noneOf.isNotEmpty()) {
                    val sceneKey = MessageColumn.COLUMN_SCENE.key
                    val sceneParts = mutableListOf<String>()
                    if (scene.anyOf.isNotEmpty()) {
                        val placeholders = scene.anyOf.joinToString(", ") { "?" }
                        bindParameters += scene.anyOf
                        sceneParts += "$sceneKey$placeholders)"
                    }
                    if (scene.noneOf.isNotEmpty()) {
                        val placeholders = scene.noneOf.joinToString(", ") { "?" }
                        bindParameters += scene.noneOf
                        sceneParts += "$sceneKey NOT IN ($placeholders)"
                    }
                    if (sceneParts.isNotEmpty()) {
                        // Follows the same rule as the integer helper: one part stays bare, and
                        // several parts are parenthesized and joined with "and".
                        conditions += if (sceneParts.size == 1) {
                            sceneParts[0]
                        } else {
                            sceneParts.joinToString(" and ", prefix = "(", postfix = ")")
                        }
                    }
                }

                // ── KV-elevated conditions (reference aliased column) ──
                val kvClauses = mutableListOf<String>()
                // Every key seen here was registered by appendKvJoins from the same filters, so a
                // missing alias means the map and the filters disagree, and error() stops the
                // build.
                if (filter.kvProperty.key != "") {
                    val alias = aliasMap[filter.kvProperty.key]
                        ?: error("KV alias not found for key '${filter.kvProperty.key}' — this should not happen")
                    // All KV conditions test the value column of this filter's own joined alias,
                    // so different keys never compare against each other's rows.
                    val kvColumn = "$alias.${KvColumns.COLUMN_VALUE.key}"
                    filter.kvProperty.apply {
                        // The conversation id filter is only applied when it reports itself
                        // active, and the filter type then picks the SQL form.
                        if (conversationIdFilter.isActive) {
                            val filterColumn = "$alias.${KvColumns.COLUMN_VALUE.key}"
                            when (val cidFilter = conversationIdFilter) {
                                is EqualsValue -> {
                                    bindParameters += cidFilter.value
                                    kvClauses += "$filterColumn = ?"
                                }
                                is StringInCondition -> {
                                    if (cidFilter.values.isNotEmpty()) {
                                        val inList = cidFilter.values.joinToString(", ") { "?" }
                                        bindParameters += cidFilter.values
                                        kvClauses += "$filterColumn$inList)"
                                    }
                                }
                                // This filter kind is rejected for KV properties
                                is NotInValuesCheck -> throw NullPointerException()
                                is StringIsNullCondition -> {
                                    // The null check adds no bind value, so bindParameters and the
                                    // placeholders stay in step.
                                    kvClauses += "$filterColumn IS NULL"
                                }
                                is AnyConversationId -> { /* Wildcard — no SQL clause */ }
                            }
                        }
                        // === Boolean state filter ===
                        val boolFilter = when (booleanState) {
                            // booleanState 0 requires that the key has no value row (IS NULL), 1
                            // requires one (IS NOT NULL), and any other number adds no condition.
                            0 -> false
                            1 -> true
                            else -> null
                        }
                        when (boolFilter) {
                            true -> kvClauses += "$kvColumn IS NOT NULL"
                            false -> kvClauses += "$kvColumn IS NULL"
                            null -> { /* No filter — any value present */ }
                        }
                    }

                    // Without other KV clauses, require the KV key to exist
                    conditions += when {
                        // With a LEFT JOIN, a message without this key still appears with NULL
                        // columns, so when no other KV clause is given, IS NOT NULL keeps only
                        // messages that have the key.
                        kvClauses.isEmpty() -> "$kvColumn IS NOT NULL"
                        kvClauses.size == 1 -> kvClauses[0]
                        else -> kvClauses.joinToString(" AND ", prefix = "(", postfix = ")")
                    }
                }

                // Combine column + KV conditions with AND
                if (conditions.isNotEmpty()) {
                    val filterClause = conditions.joinToString(" AND ")
                    // Negation wraps the whole AND group for this filter, so NOT applies to all of
                    // its conditions at once, not to each one separately.
                    if (filter.negated) {
                        "NOT ($filterClause)"
                    } else {
                        filterClause
                    }
                } else null
            }.let { clauses ->
                when (clauses.size) {
                    0 -> ""
                    1 -> clauses[0]
                    else -> clauses.joinToString("") { "($it)" }
                }
            }
        } else ""

        // When no filter produced a condition, no WHERE keyword is written and the query matches
        // every row.
        if (whereClause.isNotEmpty()) {
            sb.append(" WHERE $whereClause")
        }
    }

    // ── SQL formatting ──────────────────────────────────────────────

    fun formatSql(sql: String): String {
        val keywords = listOf("SELECT", "LEFT JOIN", "WHERE", "FROM", "ORDER BY", "LIMIT", "AND", "", ";")

        var result = sql.replace(Regex(""), " ").trim()
        // Each keyword match, found without regard to case, gets a newline inserted before it, so
        // the output breaks lines at clause boundaries.
        keywords.forEach { kw ->
            result = result.replace(kw, "\n$kw", ignoreCase = true)
        }
        return result
    }
}
