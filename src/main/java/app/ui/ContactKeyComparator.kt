package app.ui

/**
 * ContactKeyComparator — Comparator for contact items sorted by index key.
 *
 * Rules:
 *   - Exact match → 0
 *   - "#" sorts after every other key
 *   - Otherwise natural string comparison
 */
object ContactKeyComparator : Comparator<ContactListItem> {

    override fun compare(a: ContactListItem, b: ContactListItem): Int {
        val keyA = a.key
        val keyB = b.key

        if (keyA == keyB) return 0
        if (keyA == "#") return 1     // "#" goes last
        if (keyB == "#") return -1
        // String.compareTo is case-sensitive, so uppercase keys sort before lowercase ones.
        return keyA.compareTo(keyB)
    }
}
