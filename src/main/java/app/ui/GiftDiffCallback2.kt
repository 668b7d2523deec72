/*
 * Compares two snapshots of gift panel items for a list diff. Identity is decided by item id
 * alone, while sameness also needs equal name, description and image and left-logo URIs. Every
 * item is read through ListProtector.get using the positions the diff engine passes in.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector

class GiftDiffCallback2(
    @JvmField val oldItems: List<GiftPanelItem2<out BaseModel>>,
    @JvmField val newItems: List<GiftPanelItem2<out BaseModel>>
) : DiffCallbackBase2() {

    /**
     * Only ids are compared here, so an item that was renamed or re-imaged but kept its id still
     * counts as the same entry.
     */
    override fun areItemIdsEqual(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return ListProtector.get(oldItems, oldItemPosition).id == ListProtector.get(newItems, newItemPosition).id
    }

    override fun areItemsTheSame(odi: Int, ndi: Int): Boolean {
        val oi = ListProtector.get(oldItems, odi)
        val ni = ListProtector.get(newItems, ndi)
        // The count check applies only when both items carry a count. For example, old count 3 and
        // new count 5 returns false even if the name, text and images all match.
        if (oi is GiftItemWithCount && ni is GiftItemWithCount && oi.getCount() != ni.getCount()) return false;
        return isSameContent(oi, ni)
    }

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int =  newItems.size

    override fun getChangePayload(old: Int, new: Int): Any? {
        val oi = ListProtector.get(oldItems, old)
        val ni = ListProtector.get(newItems, new)

        if (isSameContent(oi, ni)) {
            return null
        }

        return null
    }

    companion object {
        @JvmStatic
        fun isSameContent(oi: GiftPanelItem2<*>, ni: GiftPanelItem2<*>): Boolean
        {
            // TextUtils.equals treats two null strings as equal, so two items that both lack a
            // description still pass this check.
            if (!TextUtils.equals(oi.name, ni.name) || !TextUtils.equals(oi.description, ni.description)) {
                return false
            }
            val image = oi.image
            val image1 = ni.image
            // Two images match when they are the same reference (which includes both being null)
            // or when both are non-null with equal uri. If only one side is null, the items
            // differ.
            if (!(image === image1
                        || image != null && image1 != null
                        && image.uri == image1.uri)) {
                return false
            }
            val leftLogo = oi.leftLogo
            val leftLogo1 = ni.leftLogo
            return leftLogo === leftLogo1
                    || leftLogo != null && leftLogo1 != null
                    && leftLogo.uri == leftLogo1.uri
        }
    }
}
