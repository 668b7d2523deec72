/*
 * Compares an old and a new effect list for a diff. Items count as the same when the models are
 * equal. Contents count as the same when their names are equal.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.effect.EffectModel
import kotlin.jvm.internal.Intrinsics

class EffectListDiffCallback(
    val oldList: List<EffectModel>,
    val newList: List<EffectModel>
) : DiffCallbackBase() {
    override fun getOldSize(): Int = oldList.size

    override fun getNewSize(): Int = newList.size

    override fun areItemsSame(oldIndex: Int, newIndex: Int): Boolean =
        Intrinsics.areEqual(
            ListProtector.get(oldList, oldIndex),
            ListProtector.get(newList, newIndex)
        )

    /**
     * An equal model whose name differs therefore counts as changed content.
     */
    override fun areContentsSame(oldIndex: Int, newIndex: Int): Boolean =
        Intrinsics.areEqual(
            ListProtector.get(oldList, oldIndex).name,
            ListProtector.get(newList, newIndex).name
        )
}
