/*
 * Same three fields as PrivilegePageTabData, but toString prints the name PrivilegePageTabData
 * instead of its own class name.
 */
package app.ui

data class PrivilegePageTabDataCopy(
    val packageId: String,
    val tabName: String,
    val perkNum: Int
) {
    override fun toString(): String =
        "PrivilegePageTabData(packageId=$packageId, tabName=$tabName, perkNum=$perkNum)"
}
