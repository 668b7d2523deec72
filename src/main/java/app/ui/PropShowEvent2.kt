/*
 * Search event for one effect at a list index plus search method, search id and panelUnfold
 * strings; equals, hashCode and toString all take the fields in the order searchMethod, searchId,
 * panelUnfold, effect, index, not the constructor order.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

class PropShowEvent2(
    @JvmField val index: Int,
    @JvmField val effect: Effect,
    @JvmField val searchMethod: String,
    @JvmField val searchId: String,
    @JvmField val panelUnfold: String,
) : SearchEvent4() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PropShowEvent2) {
            return false
        }
        if (searchMethod != other.searchMethod) {
            return false
        }
        if (searchId != other.searchId) {
            return false
        }
        if (panelUnfold != other.panelUnfold) {
            return false
        }
        if (effect != other.effect) {
            return false
        }
        // The plain Int index is compared last, after the four object fields.
        return index == other.index
    }

    /**
     * Index is added unhashed at the end; for example two events differing only by index 2 versus
     * 3 get hashes differing by exactly 1.
     */
    override fun hashCode(): Int {
        return (((searchMethod.hashCode() * 31 + searchId.hashCode()) * 31 + panelUnfold.hashCode()) * 31 +
            effect.hashCode()) * 31 + index
    }

    override fun toString(): String {
        return StringBuilderPool.release(
            StringBuilderPool.obtain().append("PropShow(searchMethod=").append(searchMethod)
                .append(", searchId=").append(searchId)
                .append(", panelUnfold=").append(panelUnfold)
                .append(", effect=").append(effect)
                .append(", index=").append(index)
                .append(')')
        )
    }
}
