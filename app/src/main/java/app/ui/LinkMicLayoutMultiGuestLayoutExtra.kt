/*
 * Declares a stateless class whose equality treats every instance alike, with a constant hash of 0
 * and fixed descriptive text.
 */
package app.ui

class LinkMicLayoutMultiGuestLayoutExtra {
    // Construction always fails.
    init {
        throw NullPointerException()
    }

    override fun equals(other: Any?): Boolean = this === other || other is LinkMicLayoutMultiGuestLayoutExtra

    override fun hashCode(): Int = 0

    /**
     * Each printed value is a constant and is not read from any property.
     */
    override fun toString(): String =
        "LinkMicLayoutMultiGuestLayoutExtra(originLayoutStyle=0, currentLayoutStyle=0, originMaxPosition=0, " +
            "currentMaxPosition=0, enlargeStatus=0, currentPanelLayoutType=0, socialGame=null)"
}
