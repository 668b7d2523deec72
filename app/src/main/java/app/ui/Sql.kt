/*
 * Carries one table's select, join, where and order fragments, plus a priority that sets where its
 * order fragment goes.
 */
package app.ui

data class Sql(
    val select: String,
    val join: String,
    val where: String,
    val order: String,
    val orderPriority: Int,
)
