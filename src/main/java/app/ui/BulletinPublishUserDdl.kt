/*
 * Builds a CREATE TABLE IF NOT EXISTS statement for bulletin_publish_user from
 * BulletinPublishUserColumn entries in declaration order, each as name, SQL type and space-joined
 * constraints, which are omitted when blank.
 */
package app.ui

object BulletinPublishUserDdl {
  fun createTableSql(): String {
    val columns = BulletinPublishUserColumn.values().joinToString(", ") { column ->
      val sqlType = column.type.toSql()
      val constraints = column.constraints.joinToString(" ")
      if (constraints.isBlank()) {
        "${column.columnName} $sqlType"
      } else {
        "${column.columnName} $sqlType $constraints"
      }
    }
    return "CREATE TABLE IF NOT EXISTS bulletin_publish_user ($columns)"
  }
}
