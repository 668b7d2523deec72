/*
 * Stores a label supplier and a click action picked by the constructor, then routes the styleCode,
 * labelSupplier, clickListener and setLabelSupplier overrides on kind. Kinds 0 to 4 read or write
 * the stored fields, and any other kind falls back to the superclass. The caller must pass a kind
 * that matches the action the constructor stores.
 */
package app.ui

import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.favorite.assem.NearbyFavoriteListCell
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionRecommendNameCell
import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomentsData
import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.MyMomentsMainElementsAssem
import kotlin.jvm.internal.AwS396S0200000_2
import kotlin.jvm.internal.AwS529S0100000_2

// kind selects which of the merged cell variants this instance implements
open class ComponentBinder : BaseBinder3 {
    val kind: Int
    /**
     * Returned by labelSupplier for kinds 0 to 4; setLabelSupplier may replace it later.
     */
    var labelProvider: Any? = null
    /**
     * Its runtime type must match the cast clickListener applies: ActionCallback5 for kinds 0, 1
     * and 4, MomentsPrimaryBinder for 2, MomentsSecondaryBinder for 3.
     */
    var action: Any? = null

    constructor(view: AvatarComponentView, function: Function2<*, *, *>, kind: Int) {
        this.kind = kind
        this.labelProvider = AwS396S0200000_2(view, 65)
        this.action = ActionCallback5(function, 2)
    }

    constructor(cell: NearbyFavoriteListCell, kind: Int) {
        this.kind = kind
        this.labelProvider = AwS529S0100000_2(cell, 239)
        this.action = ActionCallback5(cell, 0)
    }

    constructor(cell: CollectionRecommendNameCell, kind: Int) {
        this.kind = kind
        this.labelProvider = AwS529S0100000_2(cell, 244)
        this.action = ActionCallback5(cell, 1)
    }

    constructor(assem: MyMomentsMainElementsAssem, data: MyMomentsData, kind: Int) {
        this.kind = kind
        // Only kind 2 gets the primary binder; any other kind, such as 3, gets the secondary one.
        when (kind) {
            2 -> {
                this.labelProvider = AwS529S0100000_2(assem, 912)
                this.action = MomentsPrimaryBinder(assem, data)
            }
            else -> {
                this.labelProvider = AwS529S0100000_2(assem, 913)
                this.action = MomentsSecondaryBinder(assem, data)
            }
        }
    }

    final override fun styleCode(): Int = when (kind) {
        2, 3 -> 0
        else -> super.styleCode()
    }

    final override fun labelSupplier(): (() -> String)? = when (kind) {
        0, 1, 2, 3, 4 -> labelProvider as (() -> String)?
        else -> super.labelSupplier()
    }

    /**
     * Each kind's cast must match the stored action; a moments instance built with kind 4 holds
     * MomentsSecondaryBinder, so this cast would throw.
     */
    final override fun clickListener(): ClickListener12? = when (kind) {
        0, 1, 4 -> action as ActionCallback5?
        2 -> action as MomentsPrimaryBinder?
        3 -> action as MomentsSecondaryBinder?
        else -> super.clickListener()
    }

    /**
     * For kinds outside 0 to 4 the field stays unchanged and the superclass takes the supplier.
     */
    final override fun setLabelSupplier(function: (() -> String)?) {
        when (kind) {
            0, 1, 2, 3, 4 -> labelProvider = function
            else -> super.setLabelSupplier(function)
        }
    }
}
