/*
 * Returns true for a LabelSource2 node whose key equals source.key, and any other node matches
 * only a null source key.
 */
package app.ui

import kotlin.jvm.functions.Function1

class ComponentKeyFilter(val source: ComponentNode2) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return (value as FcpTreeNode?).let { (it as? LabelSource2)?.key } == source.key
    }
}
