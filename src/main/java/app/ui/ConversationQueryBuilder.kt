/*
 * Turns a ConversationQuery into one parameterized SQL statement over conversation_list, and turns
 * a QueryInfo of per-table fragments into another. buildQuery walks the filters in order and
 * appends each value to the argument list at the moment its placeholder is written, so arguments
 * and ? marks stay aligned. The stranger, cursor and limit clauses add their arguments after every
 * filter argument. buildQueryInfoSql instead joins the select, join, where and order fragments
 * that each ChatInfoDefaults yields, with the values already in the text. The remaining functions
 * are string helpers that the two builders use.
 */
package app.ui

/**
 * Builds SQL queries over `conversation_list` and the tables joined to it.
 */
object ConversationQueryBuilder {

    /**
     * Builds a parameterized query over `conversation_list` from [query].
     * The criteria of one filter are joined with `and`, the filters with `or`.
     * `conversation_setting` is joined only when a filter needs category, tags or mute.
     */
    fun buildQuery(query: ConversationQuery): ParameterizedSql {
        // Positional arguments, in the order their placeholders appear in the SQL.
        val args = mutableListOf<String>()
        val requests = query.filters

        // These are the same three tests that hasFilters makes. The category, tag and mute terms
        // below read conversation_setting columns, and those columns are in the statement only
        // when this is true.
        val needsJoin = requests.any {
            it.criteria.isActive || it.tagFilter.isActive || it.muteStatus.flag != MuteAction.ALL
        }

        // One KvTableQueryInfo per filter with a KV criterion.
        val kvInfos = requests.mapNotNull { it.kvQuery }.map { KvTableQueryInfo(it, 1) }

        // Starts with every list column. With the join, the list id is also selected under
        // ConversationLookup.DEFAULT.idKey, so it keeps a name of its own next to
        // conversation_setting.*, whose id is null when a conversation has no setting row.
        val sb = StringBuilder("select conversation_list.*")
        // Category, tags and mute live in conversation_setting.
        if (needsJoin) sb.append(
            ", conversation_setting.*" +
                ", conversation_list.${ConversationColumn.COLUMN_ID.key} as ${(ConversationLookup.DEFAULT.idKey)}",
        )
        // Each KV info may add select columns; an empty fragment is skipped so that no dangling
        // comma appears.
        kvInfos.forEach { info -> info.getSelect().takeIf { it.isNotEmpty() }?.let { sb.append(", $it") } }

        sb.append(" from conversation_list")

        // A left join keeps conversations that have no setting row, with all of the setting
        // columns null.
        if (needsJoin) {
            sb.append(
                " left join conversation_setting on conversation_list.${ConversationColumn.COLUMN_ID.key}" +
                    " = conversation_setting.${ConversationSettingColumn.COLUMN_ID.key}",
            )
        }
        // Join fragments are appended with no separator, so each fragment must bring its own
        // leading space.
        kvInfos.forEach { info -> info.getTitle().takeIf { it.isNotEmpty() }?.let { sb.append(it) } }

        val wheres = mutableListOf<String>()
        run {
            // Holds one string per filter, in filter order. A filter that yields no terms becomes
            // an empty string and is dropped below.
            val perRequest = buildList {
                for (r in requests) {
                    val terms = buildList {
                        // The builder receives args so it can append its own value. A null result
                        // adds no term.
                        SqlConditionBuilder.buildObjectClause(
                            ConversationColumn.COLUMN_ID.key, r.conversationId, args,
                        )?.let { add(it) }
                        SqlConditionBuilder.buildShortIdClause(
                            ConversationColumn.COLUMN_SHORT_ID.key, r.shortId, args,
                        )?.let { add(it) }

                        // The primary category also matches 0 and null.
                        val categoryKey = ConversationSettingColumn.COLUMN_CATEGORY.key
                        val termsAllNeedQualified = when (val c = r.criteria) {
                            is AllConversationsCriteria -> null
                            is CategoryFilterCriteria -> {
                                val i = c.category
                                // Primary adds two arguments, its own value and then "0", in the
                                // same order as its two placeholders. Any other category adds one
                                // argument.
                                if (i == ConversationCategory.PRIMARY) {
                                    args.add(
                                        (ConversationCategory.PRIMARY.value).toString(),
                                    )
                                    args.add("0")
                                    "($categoryKey = ? or $categoryKey = ? or $categoryKey is null)"
                                } else {
                                    args.add(i.value.toString())
                                    "$categoryKey = ?"
                                }
                            }

                            is AnyOfCategories -> {
                                throw NullPointerException()
                            }

                            is NoneOfCategories -> {
                                throw NullPointerException()
                            }
                        }
                        termsAllNeedQualified?.let(::add)

                        val tf = r.tagFilter
                        if (tf.isActive) {
                            val tagConditions = mutableListOf<String>()
                            // Each required tag adds a like term that is and-joined with the rest.
                            // The %…% wrapping makes it a substring match, and escapeLike keeps
                            // any %, _ or \ in the tag literal, so the tag "a_b" binds "%a\_b%".
                            for (tag in tf.required) {
                                val token = "%${escapeLike(tag)}%"
                                args.add(token)
                                tagConditions.add("${ConversationSettingColumn.COLUMN_CONVERSATION_TAGS.key} like ? ESCAPE '\\'")
                            }
                            // Any-of tags become one parenthesised or-group, so at least one of
                            // them must occur. Their arguments are still added in the order the
                            // placeholders are emitted.
                            if (tf.anyOf.isNotEmpty()) {
                                tf.anyOf.joinToString(" or ") { tag ->
                                    val token = "%${escapeLike(tag)}%"
                                    args.add(token)
                                    "${ConversationSettingColumn.COLUMN_CONVERSATION_TAGS.key} like ? ESCAPE '\\' "
                                }.let { tagConditions.add("($it)") }
                            }
                            // Excluded tags also accept a null tag column. In SQL, NOT LIKE on
                            // null is null, so without that branch conversations with no tags
                            // would be dropped.
                            tf.excluded.forEach { tag ->
                                val token = "%${escapeLike(tag)}%"
                                args.add(token)
                                tagConditions.add("(${ConversationSettingColumn.COLUMN_CONVERSATION_TAGS.key} not like ? ESCAPE '\\' or ${ConversationSettingColumn.COLUMN_CONVERSATION_TAGS.key} is null)")
                            }
                            add(tagConditions.joinToString(" and "))
                        }

                        // UNREAD = unread_count > 0, READ = unread_count = 0.
                        val unreadKey = ConversationColumn.COLUMN_UNREAD_COUNT.key
                        when (r.readStatus.flag) {
                            ReadFlag.UNREAD -> add("$unreadKey > 0")
                            ReadFlag.READ -> add("$unreadKey = 0")
                            ReadFlag.ALL -> { /* no predicate */ }
                        }

                        val muteKey = ConversationSettingColumn.COLUMN_MUTE.key
                        // Mute binds "1" and unmute binds "0". ALL adds no term.
                        when (r.muteStatus.flag) {
                            MuteAction.MUTE -> {
                                args.add("1")
                                add("$muteKey = ?")
                            }

                            MuteAction.UNMUTE -> {
                                args.add("0")
                                add("$muteKey = ?")
                            }

                            MuteAction.ALL -> {
                                // no predicate
                            }
                        }

                        val type_key = ConversationColumn.COLUMN_CONVERSATION_TYPE.key
                        // Only a single type option adds a term, binding its numeric value. The
                        // default filter leaves the type unrestricted.
                        val termsOfTypeFilter = when (val tf = r.conversationType) {
                            is DefaultConversationFilter -> null

                            is AnyOfTypes -> throw NullPointerException()

                            is NoneOfTypes -> throw NullPointerException()

                            is ConversationTypeOption -> {
                                args.add(tf.option.value.toString())
                                "$type_key = ?"
                            }
                        }
                        termsOfTypeFilter?.let(::add)

                        // NOT_DELETED = last_msg_index > 0, DELETED = min_index > 0 and last_msg_index <= 0.
                        val minIndexKey = ConversationColumn.COLUMN_MIN_INDEX.key
                        val lastMsgKey = ConversationColumn.COLUMN_LAST_MSG_INDEX.key
                        when (r.deletedStatus.flag) {
                            DeleteState.DELETED -> add("$minIndexKey > 0 and $lastMsgKey <= 0")
                            DeleteState.NOT_DELETED -> add("$lastMsgKey > 0")
                            DeleteState.ALL -> { /* no predicate */ }
                        }

                        // The KV predicate becomes part of this filter's conjunction.
                        r.kvQuery?.let { kv ->
                            val kvBuilder = KvTableQueryInfo(kv, 1).getHint().trim()
                            if (kvBuilder.isNotEmpty()) add(kvBuilder)
                        }
                    }

                    // A filter with no terms yields "" and is removed below, so it neither narrows
                    // nor widens the result: filters "a" and (empty) give just "(a)". Negation
                    // wraps the whole conjunction, as in NOT (a and b).
                    val termOfRequest = if (terms.isEmpty()) {
                        ""
                    } else {
                        val andJoined = terms.joinToString(" and ")
                        if (r.negated.not()) andJoined
                        else buildString { append("NOT ("); append(andJoined); append(")") }
                    }
                    add(termOfRequest)
                }
            }.filter { it.isNotEmpty() }
            if (perRequest.isNotEmpty()) {
                // One filter is used as is. Several filters are each parenthesised and or-joined,
                // so "a and b" and "c" give "(a and b) or (c)". The group is wrapped once more so
                // that the stranger and cursor terms and-ed after it cannot bind into the last
                // or-branch.
                val outer = if (perRequest.size == 1) {
                    perRequest.first()
                } else {
                    perRequest.joinToString(" or ") { "($it)" }
                }
                wheres.add("($outer)")
            }
        }

        // Strangers are excluded unless the query includes them.
        if (query.includeStranger.not()) {
            // This argument comes after all filter arguments because the stranger term follows the
            // filter group in the where clause.
            args.add("0")
            wheres.add("${ConversationColumn.COLUMN_STRANGER.key} = ?")
        }
        // Long.MAX_VALUE means no cursor. Otherwise the query continues in sort order: direction
        // "DESC" with cursor 500 gives "column < ?" bound to "500". The direction is matched
        // exactly against "DESC", and every other value uses >.
        if (query.cursor != Long.MAX_VALUE) {
            val orderKey = query.order.column
            args.add(query.cursor.toString())
            val cmp = if (query.order.direction == "DESC") "<" else ">"
            wheres.add("$orderKey $cmp ?")
        }

        // The filter group, stranger term and cursor term are and-joined. When there are none, the
        // where keyword is left out.
        val whereClause = wheres.joinToString(" and ")
        if (whereClause.isNotEmpty()) sb.append(" where $whereClause")
        // Column and direction are spliced in as text because placeholders can stand only for
        // values, not for identifiers or keywords.
        sb.append(" order by ${query.order.column} ${query.order.direction}")
        // -1 means no limit. Otherwise the limit is the last placeholder, so its argument is
        // appended last.
        if (query.limit != -1) {
            args.add(query.limit.toString())
            sb.append(" limit ?")
        }
        // Runs of whitespace left by the fragments are collapsed before the closing semicolon is
        // added.
        return ParameterizedSql("${collapseWhitespace(sb.toString())};", args.toTypedArray())
    }

    /**
     * Builds a plain SQL string from the select, join, where and order parts of the
     * table infos in [info]; a negative [limit] means no limit.
     */
    fun buildQueryInfoSql(info: QueryInfo, limit: Int): String {
        // The list-table info always comes first, and the settings and KV infos are added only
        // when present. This list order sets the order of the select columns, joins and where
        // terms.
        val infos = buildList<ChatInfoDefaults> {
            add(info.convTableQueryInfo)
            info.settingsTableQueryInfo?.let { add(it) }
            info.convKvTableQueryInfo?.let { add(it) }
        }
        val sqls = infos.map { Sql(it.getSelect(), it.getTitle(), it.getHint(), it.getOrder(), it.getOrderPriority()) }
        val select = joinNonEmpty(", ", sqls.map { it.select })
        val join = joinNonEmpty(" ", sqls.map { it.join })
        val where = joinNonEmpty(" and ", sqls.map { it.where })
        // Only the order fragments are reordered, by ascending priority. sortedBy is stable, so
        // equal priorities keep list order, while priorities 2 and 1 put the second fragment
        // first.
        val order = joinNonEmpty(", ", sqls.sortedBy { it.orderPriority }.map { it.order })
        val head = "" + " select "
        // With no select fragment, the statement reads "select from conversation_list". The extra
        // spaces are normalised at the end.
        var sql = (if (select != null) "$head $select " else head) + " from conversation_list "
        if (join != null) sql = "$sql $join "
        if (where != null) sql = "$sql where $where "
        if (order != null) sql = "$sql order by $order "
        // Unlike buildQuery, this writes the limit into the text: 20 gives "… limit 20;", 0 gives
        // "limit 0", and any negative value omits the clause.
        return collapseWhitespace(if (limit >= 0) "$sql limit $limit" else sql) + ";"
    }

    /**
     * The backslash is doubled first so that the backslashes added for % and _ are not doubled
     * again. "50%_a" becomes "50\%\_a", which matches the ESCAPE '\' used in the like terms.
     */
    fun escapeLike(value: String): String = value
        .replace("\\", "\\\\")
        .replace("%", "\\%")
        .replace("_", "\\_")

    /** Joins the non-empty [items] with [separator]; null when none is left. */
    fun joinNonEmpty(separator: CharSequence, items: List<String>): String? {
        val nonEmpty = items.filter { it.isNotEmpty() }
        return if (nonEmpty.isEmpty()) null else nonEmpty.joinToString(separator)
    }

    /** Collapse runs of whitespace (incl. newlines) into a single space for a one-line SQL string. */
    fun collapseWhitespace(sql: String): String = sql.replace(Regex("\\s+"), " ").trim()

    /** Puts a line break before each major clause keyword, then collapses whitespace again. */
    fun formatSql(sql: String): String {
        // Regex.escape makes each keyword a literal, case-sensitive alternative.
        val clause = Regex(listOf("select", "left", "where", "from", "order by", "limit", "and", ";").joinToString("|") { Regex.escape(it) })
        return collapseWhitespace(clause.replace(sql) { "\n${it.value}" })
    }

    /**
     * True when [query] carries at least one filter with an active category,
     * tag or mute condition.
     */
    fun hasAnyFilter(query: ConversationQuery): Boolean = query.filters.any { hasFilters(it) }

    /**
     * These are the same three tests as needsJoin in buildQuery. Change both together, since the
     * settings join exists only when these hold.
     */
    fun hasFilters(p: ConversationFilter4): Boolean = p.criteria.isActive
        || p.tagFilter.isActive
        // a non-ALL mute status is itself an active condition.
        || p.muteStatus.flag != MuteAction.ALL
}
