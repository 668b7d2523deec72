package app.ui

import com.ss.android.ugc.aweme.comment.viewerlist.adapter.VideoViewerCell
import com.ss.android.ugc.now.interaction.assem.CommentCell
import com.ss.android.ugc.now.interaction.assem.LikeCell
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS202S0000000_24
import kotlin.jvm.internal.AwS551S0100000_24

// Binder shared by several cell types; [kind] selects the behaviour.
class CellDispatchProvider : BaseBinder3 {
    val kind: Int
    @JvmField
    var label: Any
    @JvmField
    var cellFunction: Any
    @JvmField
    var dataSource: Any

    constructor(cell: VideoViewerCell, kind: Int) : super() {
        this.kind = kind
        label = AFwS202S0000000_24.`get$arr$`(104)
        cellFunction = AwS551S0100000_24(cell, 385)
        dataSource = LikeCellTextState(cell, 1)
    }

    constructor(cell: CommentCell, kind: Int) : super() {
        this.kind = kind
        label = AFwS202S0000000_24.`get$arr$`(314)
        cellFunction = AwS551S0100000_24(cell, 1949)
        dataSource = LikeCellTextState(cell, 2)
    }

    constructor(cell: LikeCell, kind: Int) : super() {
        this.kind = kind
        label = AFwS202S0000000_24.`get$arr$`(317)
        cellFunction = AwS551S0100000_24(cell, 2051)
        dataSource = LikeCellTextState(cell, 3)
    }

    companion object {
        fun getLabel0(`this`: CellDispatchProvider): Function0<String> {
            return `this`.label as Function0<String>
        }
        fun setCellFunction0(`this`: CellDispatchProvider, function0: Function0<String>) {
            `this`.cellFunction = function0
        }
        fun getCellFunction0(`this`: CellDispatchProvider): Function0<String> {
            return `this`.cellFunction as Function0<String>
        }
        fun getDataSource0(`this`: CellDispatchProvider): ClickListener12 {
            return `this`.dataSource as LikeCellTextState
        }
        fun getEmptyMap0(`this`: CellDispatchProvider): Map<*, *>? {
            return null
        }
        fun getLabel1(`this`: CellDispatchProvider): Function0<String> {
            return `this`.label as Function0<String>
        }
        fun setCellFunction1(`this`: CellDispatchProvider, function0: Function0<String>) {
            `this`.cellFunction = function0
        }
        fun getCellFunction1(`this`: CellDispatchProvider): Function0<String> {
            return `this`.cellFunction as Function0<String>
        }
        fun getDataSource1(`this`: CellDispatchProvider): ClickListener12 {
            return `this`.dataSource as LikeCellTextState
        }
        fun getEmptyMap1(`this`: CellDispatchProvider): Map<*, *>? {
            return null
        }
        fun getLabel2(`this`: CellDispatchProvider): Function0<String> {
            return `this`.label as Function0<String>
        }
        fun setCellFunction2(`this`: CellDispatchProvider, function0: Function0<String>) {
            `this`.cellFunction = function0
        }
        fun getCellFunction2(`this`: CellDispatchProvider): Function0<String> {
            return `this`.cellFunction as Function0<String>
        }
        fun getDataSource2(`this`: CellDispatchProvider): ClickListener12 {
            return `this`.dataSource as LikeCellTextState
        }
        fun getEmptyMap2(`this`: CellDispatchProvider): Map<*, *>? {
            return null
        }
    }

    override fun getLabel(): Function0<String> {
        return when (kind) {
            0 -> getLabel0(this)
            1 -> getLabel1(this)
            2 -> getLabel2(this)
            else -> super.getLabel()
        }
    }
    override fun getCellFunction(): Function0<String> {
        return when (kind) {
            0 -> getCellFunction0(this)
            1 -> getCellFunction1(this)
            2 -> getCellFunction2(this)
            else -> super.getCellFunction()
        }
    }
    override fun getDataSource(): ClickListener12 {
        return when (kind) {
            0 -> getDataSource0(this)
            1 -> getDataSource1(this)
            2 -> getDataSource2(this)
            else -> super.getDataSource()
        }
    }
    override fun getEmptyMap(): Map<*, *>? {
        return when (kind) {
            0 -> getEmptyMap0(this)
            1 -> getEmptyMap1(this)
            2 -> getEmptyMap2(this)
            else -> super.getEmptyMap()
        }
    }
    override fun setCellFunction(function0: Function0<String>) {
        when (kind) {
            0 -> setCellFunction0(this, function0)
            1 -> setCellFunction1(this, function0)
            2 -> setCellFunction2(this, function0)
            else -> super.setCellFunction(function0)
        }
    }
}
