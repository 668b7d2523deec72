/*
 * Content of an elements-style panel: title, description, optional header and buttons, and flags
 * for the detail icon, close icon and users list, carried in GuideOutPushParam as
 * panelElementsConfig. equals and hashCode are value-based over all seven properties and rely on
 * the header's and buttons' own equals, so configs built from equal parts compare equal.
 */
package app.ui

// elements ui
class PanelElementsConfig(
    val title: String = "",
    val description: String = "",
    val header: HeaderView4? = null,
    val showDetailIcon: Boolean = false,
    val showCloseIcon: Boolean = false,
    val showUsersList: Boolean = false,
    val buttons: PanelButtons2? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PanelElementsConfig) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (header != other.header) return false
        if (showDetailIcon != other.showDetailIcon) return false
        if (showCloseIcon != other.showCloseIcon) return false
        if (showUsersList != other.showUsersList) return false
        if (buttons != other.buttons) return false
        return true
    }

    override fun hashCode(): Int {
        // Fields are hashed in the order equals checks them, with 0 for a null header or buttons;
        // each Boolean contributes 1231 or 1237.
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + showDetailIcon.hashCode()
        result = 31 * result + showCloseIcon.hashCode()
        result = 31 * result + showUsersList.hashCode()
        result = 31 * result + (buttons?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PanelElementsConfig(title=$title, description=$description, header=$header, showDetailIcon=$showDetailIcon, showCloseIcon=$showCloseIcon, showUsersList=$showUsersList, buttons=$buttons)"
    }
}
