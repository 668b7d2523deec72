/*
 * Holds the editable name, description and avatar address of a board account, and toString renders
 * all three after a fixed label.
 */
package app.ui

data class AccountEditInfo(
    var name: String?,
    var description: String?,
    var avatarUrl: String?
) {
    override fun toString(): String {
        return StringBuilder("BulletinAccountEditInfo(")
            .append("name=").append(name)
            .append(", description=").append(description)
            .append(", avatarUrl=").append(avatarUrl)
            .append(')')
            .toString()
    }
}
