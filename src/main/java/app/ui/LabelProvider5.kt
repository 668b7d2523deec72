package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionListChooseAssem
import com.ss.android.ugc.aweme.relation.auth.widget.cell.AuthMaFPowerCell
import com.ss.android.ugc.aweme.relation.ffp.ui.search.SearchFriendCell
import com.ss.android.ugc.profile.business.ur.following.ui.assem.RelationSearchCell
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS187S0000000_12
import kotlin.jvm.internal.AwS406S0200000_12
import kotlin.jvm.internal.AwS539S0100000_12

open class LabelProvider5 : BaseBinder3 {
    val kind: Int
    var holder: Any? = null
    var supplier: Any? = null
    public constructor(
        row: RowHolder,
        contentView: ViewGroup,
        assem: CollectionListChooseAssem,
        kind: Int
    ) : super() {
        this.kind = kind
        this.supplier = AwS406S0200000_12(row, contentView, 27)
        this.holder = ChooseHandler(row, assem)
    }
    public constructor(clickHolder: ClickHolder, kind: Int) : super() {
        this.kind = kind
        this.supplier = AFwS187S0000000_12.`get$arr$`(744)
        this.holder = ExposeHandler(clickHolder, 7)
    }
    public constructor(cell: AuthMaFPowerCell, kind: Int) : super() {
        this.kind = kind
        this.supplier = AwS539S0100000_12(cell, 354)
        this.holder = ExposeHandler(cell, 0)
    }
    public constructor(cell: SearchFriendCell, kind: Int) : super() {
        this.kind = kind
        this.supplier = AwS539S0100000_12(cell, 437)
        this.holder = ExposeHandler(cell, 1)
    }
    public constructor(cell: RelationSearchCell, kind: Int) : super() {
        this.kind = kind
        this.supplier = AwS539S0100000_12(cell, 950)
        this.holder = ExposeHandler(cell, 4)
    }

    final override fun getLabelSupplier(): Function0<String?> {
        return when (this.kind) {
            0, 1, 2, 3, 4 -> this.supplier as Function0<String?>
            else -> super.getLabelSupplier()
        }
    }

    final override fun getLabelHolder(): LabelHolder {
        return when (this.kind) {
            0 -> this.holder as ChooseHandler
            1, 2, 3, 4 -> this.holder as ExposeHandler
            else -> super.getLabelHolder()
        }
    }

    final override fun setLabelSupplier(supplier: Function0<String?>) {
        when (this.kind) {
            0, 1, 2, 3, 4 -> this.supplier = supplier
            else -> super.setLabelSupplier(supplier)
        }
    }
}
