/*
 * Holds the starting context of a creation session: shoot way, ids, and the from-prop and
 * from-group values. Every string defaults to empty and resetFromShoot defaults to false.
 * EventState builds these and swaps them in whole rather than mutating them.
 */
package app.ui

data class CreationInitModel(
    val shootWay: String = "",
    val creationId: String = "",
    val groupId: String = "",
    val fromPropId: String = "",
    val fromPropResourceId: String = "",
    val fromGroupIdPropList: String = "",
    val fromGroupIdPropResourceList: String = "",
    val resetFromShoot: Boolean = false
) {
    /**
     * Returns a new instance that changes only the named arguments, because every parameter
     * defaults to the current value. For example, copyWith(creationId = "x") keeps the other seven
     * fields.
     */
    fun copyWith(
        shootWay: String = this.shootWay,
        creationId: String = this.creationId,
        groupId: String = this.groupId,
        fromPropId: String = this.fromPropId,
        fromPropResourceId: String = this.fromPropResourceId,
        fromGroupIdPropList: String = this.fromGroupIdPropList,
        fromGroupIdPropResourceList: String = this.fromGroupIdPropResourceList,
        resetFromShoot: Boolean = this.resetFromShoot
    ): CreationInitModel {
        return CreationInitModel(shootWay, creationId, groupId, fromPropId, fromPropResourceId, fromGroupIdPropList, fromGroupIdPropResourceList, resetFromShoot)
    }
}
