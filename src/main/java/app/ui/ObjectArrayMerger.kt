/*
 * Extends the base merge so the caller's array arguments and the base result combine into one
 * array. The result is null only when both are null. Otherwise the args elements come first, then
 * the base result, spread out if it is an array.
 */
package app.ui

import java.util.ArrayList

class ObjectArrayMerger : ObjectVisitorBase {
    constructor()

    public override fun mergeResults(visitor: ObjectVisitor, context: ObjectContext, args: ArrayMergeArgs): Array<Any?>? {
        val obj: Any? = super.mergeResults(visitor, context, args)
        val asArray: Array<Any>? = args.ToArray()
        if (obj == null && asArray ==  null) {
            return null
        } else {
            val newArrayList: MutableList<Any?> = ArrayList<Any?>()
            if (asArray != null) {
                for ( obj1 in ArrayUtils.toList<Any?>(*asArray)) {
                    newArrayList.add(obj1)
                }
            }

            // For example, args [a, b] with base result [c] gives [a, b, c]; with base result x it
            // gives [a, b, x].
            if (obj is Array<*>) {
                for (obj1 in ArrayUtils.toList<Any?>(*obj)) {
                    newArrayList.add(obj1)
                }
            } else if (obj != null) {
                newArrayList.add(obj)
            }

            return newArrayList.toTypedArray()
        }
    }
}
