/*
 * Orders contact items by localized name, putting names that start with a letter before all
 * others.
 */
package app.ui

object ContactNameComparator2 : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val contact1 = o1 as SelectorContactItem
        val contact2 = o2 as SelectorContactItem
        val contact1Name = localize(contact1.name)
        val contact2Name = localize(contact2.name)
        val firstLetter1 = contact1Name.firstOrNull()?.isLetter() ?: false
        val firstLetter2 = contact2Name.firstOrNull()?.isLetter() ?: false
        if (firstLetter1 && !firstLetter2) return -1 else if (!firstLetter1 && firstLetter2) return 1
        // When localized names match, the original names compared in lowercase decide the order.
        return if (contact1Name == contact2Name) {
            contact1.name.lowercase().compareTo(contact2.name.lowercase())
        } else {
            contact1Name.compareTo(contact2Name)
        }
    }
}
