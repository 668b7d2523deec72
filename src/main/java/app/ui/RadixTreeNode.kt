/*
 * Stores strings as a character tree walked from each string's last index toward index 0, so a
 * root path spells a string backward, while edge labels keep forward text order. insert adds
 * one-character edges. mergeSingleChildren and removeCommonPrefix then fold single-child runs into
 * longer keys and raise edgeLength to match. findChild reads the edgeLength characters ending at
 * an index as the key, and insert and matchLength descend through it.
 */
package app.ui

class RadixTreeNode {
    var children: MutableMap<String, RadixTreeNode>? = null

    /**
     * Number of characters findChild reads as a child key; it starts at 1 and only the two
     * compacting passes change it.
     */
    var edgeLength: Int = 1

    /**
     * True when an inserted string ends at this node.
     */
    var leaf: Boolean = false

    /**
     * When the only child is a non-leaf with children, its children move up with keys grandLabel +
     * label, e.g. {"b" -> {"a" -> A}} becomes {"ab" -> A} with edgeLength 2. Each call folds at
     * most one level per node before recursing.
     */
    fun mergeSingleChildren() {
        children?.let { map ->
            if (map.size == 1) {
                val (label, child) = map.entries.first()
                val grandChildren = child.children
                if (!child.leaf && !grandChildren.isNullOrEmpty()) {
                    val merged = mutableMapOf<String, RadixTreeNode>()
                    for ((grandLabel, grandChild) in grandChildren) {
                        merged[grandLabel + label] = grandChild
                    }
                    children = merged
                    // edgeLength comes from the first merged key only.
                    merged.keys.firstOrNull()?.let { newLabel ->
                        edgeLength = newLabel.length
                    }
                }
            }
        }
        children?.values?.forEach { it.mergeSingleChildren() }
    }

    /**
     * Example: children c->b->a and x->y give depth 1, new keys "bc" and "yx", and edgeLength 2.
     */
    fun removeCommonPrefix() {
        children?.let { map ->
            if (!map.isNullOrEmpty() && !leaf) {
                // Chains are collapsed by the shallowest single-child run among the children.
                // takeChain stops early where a chain branches.
                map.values
                    .map { it.countSingleChainDepth(0) }
                    .minOrNull()
                    ?.let { depth ->
                        if (depth > 0) {
                            val updated = mutableMapOf<String, RadixTreeNode>()
                            for ((label, child) in map) {
                                val (newLabel, newChild) = child.takeChain(depth, label)
                                updated[newLabel] = newChild
                            }
                            children = updated
                            edgeLength += depth
                        }
                    }
                children?.values?.forEach { it.removeCommonPrefix() }
            }
        }
    }

    /**
     * Markers show only when children is null, e.g. "#leaf##nilSubNodes#". Otherwise the
     * label=node list is returned without them, so an empty map prints "{[]}".
     */
    override fun toString(): String {
        val builder = StringBuilder()
        if (leaf) builder.append("#leaf#")
        if (children == null) builder.append("#nilSubNodes#")
        if (children?.isEmpty() == true) builder.append("#emptySubNodes#")
        children?.let { map ->
            val body = map.entries.joinToString(",") { (label, node) ->
                "$label=" + node.toString()
            }
            return "{[$body]}"
        }
        return builder.toString()
    }

    /**
     * Counts consecutive non-leaf, single-child nodes starting here; a leaf, a branch or null
     * children ends the count.
     */
    fun countSingleChainDepth(depth: Int): Int {
        val map = children
        return if (map != null && !leaf && map.size == 1) {
            map.values.first().countSingleChainDepth(depth + 1)
        } else {
            depth
        }
    }

    /**
     * Descends toward index 0 and subtracts edgeLength at each level on the way back. A 0 from a
     * deeper node therefore becomes minus the walked lengths, and Int.MAX_VALUE marks a missing
     * child or passing index 0. Example: after inserting "ab", text "ab" from index 1 matches "b",
     * then "a", then steps to -1, so the root returns Int.MAX_VALUE - 1.
     */
    fun matchLength(index: Int, text: String): Int {
        if (index < 0 || index >= text.length) return 0
        val ch = text[index]
        if ((children == null || leaf) && (CharUtils.isBlankChar(ch) || CharRangeChecks.isSpecialChar(ch))) {
            return 0
        }
        val child = findChild(index, text) ?: return Int.MAX_VALUE
        val nextIndex = index - edgeLength
        return if (nextIndex >= 0) {
            child.matchLength(nextIndex, text) - edgeLength
        } else {
            Int.MAX_VALUE
        }
    }

    /**
     * Inserting "ab" from index 1 yields "b" -> "a" with the "a" node marked leaf. An existing
     * child is reused, and a missing one is created with a one-character label.
     */
    fun insert(startIndex: Int, text: String) {
        if (startIndex < 0) return
        findChild(startIndex, text)?.let { child ->
            if (startIndex == 0) {
                child.leaf = true
            } else {
                child.insert(startIndex - child.edgeLength, text)
            }
            return
        }
        val newChild = RadixTreeNode()
        val label = text[startIndex].toString()
        // children is created lazily on the first new edge.
        if (children == null) {
            children = mutableMapOf()
        }
        children?.put(label, newChild)
        if (startIndex == 0) {
            newChild.leaf = true
        } else {
            newChild.insert(startIndex - 1, text)
        }
    }

    /**
     * Takes the edgeLength characters ending at index, clamped to the text start. For example,
     * edgeLength 2 at index 3 reads text[2..3].
     */
    fun findChild(index: Int, text: String): RadixTreeNode? {
        if (index < 0) return null
        val start = (index - edgeLength + 1).let { if (it < 0) 0 else it }
        val key = if (start == index) text[index].toString() else text.substring(start, index + 1)
        return children?.get(key)
    }

    /**
     * Takes up to depth single-child steps, prepending each label to prefix. It stops early at a
     * node without exactly one child and returns the key built so far with the node reached.
     */
    fun takeChain(depth: Int, prefix: String): Pair<String, RadixTreeNode> {
        if (depth <= 0) return prefix to this
        val map = children
        if (map == null || map.size != 1) return prefix to this
        val (label, child) = map.entries.first()
        return child.takeChain(depth - 1, label + prefix)
    }
}
