/*
 * Bundles the five callbacks of the carousel's bottom function bar and gives the bundle value
 * semantics, so two bundles compare, hash and print by their callbacks.
 */
package app.ui

import android.content.Context
import android.view.View

class CarouselBottomFuncActions(
    val onClickFavorite: (Context) -> Unit,
    val onClickCancel: () -> Unit,
    val onClickViewAll: () -> Unit,
    val onClickMore: ThreeArgCallback<Context?, View?, List<MenuAction3>?, Unit?>,
    val onVisibilityChanged: (Boolean) -> Unit
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CarouselBottomFuncActions) {
            return false
        }

        val v = other
        // Equal only when all five callbacks compare equal in pairs; lambdas without their own
        // equals compare by identity, so two bundles built from fresh lambdas are unequal.
        return this.onClickFavorite == v.onClickFavorite && this.onClickCancel == v.onClickCancel && this.onClickViewAll == v.onClickViewAll && this.onClickMore == v.onClickMore && this.onVisibilityChanged == v.onVisibilityChanged
    }

    override fun hashCode(): Int {
        // Multiplies by 31 and adds over the same five fields that equals uses, so equal bundles
        // always hash alike.
        return ((((onClickFavorite.hashCode() * 31 + onClickCancel.hashCode()) * 31 + onClickViewAll.hashCode()) * 31 + onClickMore.hashCode()) * 31 + onVisibilityChanged.hashCode())
    }

    override fun toString(): String {
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("CameraEffectCarouselBottomFuncComponentActions(onClickFavorite=").append(onClickFavorite).append(", onClickCancel=").append(onClickCancel).append(", onClickViewAll=").append(onClickViewAll).append(", onClickMore=").append(onClickMore).append(", onVisibilityChanged=").append(onVisibilityChanged).append(')'))
    }
}
