/*
 * Spec list item that only stores the bound presenter, and onBind does nothing.
 */
package app.ui

import app.sizeguide.SizeGuideStyle

class BlockSpecItem : ExpandableSpecListener {
    var presenter: SizeGuideStyle? = null

    override fun bindPresenter(presenter: SizeGuideStyle) {
        this.presenter = presenter
    }

    override fun onBind() {

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Every instance equals every other one, which matches hashCode being built from the class
        // alone.
        return other is BlockSpecItem
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "SkcBlockSpecVO(id=null, image=null, text=null, hasStock=false, isSelected=false)"
    }
}
