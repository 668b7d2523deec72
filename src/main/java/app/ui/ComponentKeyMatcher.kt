/*
 * Matches a node to the source by key; a node that is not a LabelSource2 compares as a null key.
 */
package app.ui

import kotlin.jvm.functions.Function1

class ComponentKeyMatcher(val source: ComponentNode2) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return (value as FcpTreeNode?).let { (it as? LabelSource2)?.key } == source.key
    }
}
