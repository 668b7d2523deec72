/*
 * Holds the mutable suppliers and flags of the beauty panel, which an initializer strategy fills
 * in place. Three properties are lateinit, so reading them before
 * BeautyParamsInitializer.fillState has run throws. The constructor only sets panelSource,
 * emptyTag, sourceTag and titleEnabledSupplier.
 */
package app.ui

/**
 * 美颜面板的状态——由初始化策略写入各字段。
 */
class BeautyPanelState2 {
    /**
     * Unset until fillState assigns it; that happens together with beautyItems, while cachedItems
     * is only set by a subclass invoke.
     */
    lateinit var progressSupplier: () -> Int
    var labelSupplier: () -> String = { "" }
    var hintSupplier: () -> String = { "" }
    var visibleSupplier: () -> Boolean = { false }
    var enabledSupplier: () -> Boolean = { false }
    var intSupplier: () -> Int = { 0 }
    /**
     * Starts at -1, but fillState replaces it with a supplier returning 0.
     */
    var indexSupplier: () -> Int = { -1 }
    var flagSupplier: () -> Boolean = { false }
    var resetSupplier: () -> Boolean = { false }
    /**
     * Both data source lambdas are read-only no-ops that no strategy can replace.
     */
    val dataSourceKey: () -> Unit = {}
    val dataSourceKey2: () -> Unit = {}
    lateinit var beautyItems: LambdaBase
    var showBeautyPanel: Boolean = false
    var canApplyBeauty: Boolean = false
    var selectedDefault: Boolean = true
    var isRecordFlow: Boolean = false
    var hasDefaultBeauty: Boolean = false
    var enableDownloadUpdate: Boolean = false
    lateinit var cachedItems: LambdaBase
    var panelVisible: Boolean = false
    var isOnline: Boolean = false
    var floatSupplier: () -> Float = { 0.0f }
    var panelSource: BeautyPanelSource
    val emptyTag: String
    var sourceTag: String
    var titleEnabledSupplier: () -> Boolean

    constructor() {
        this.panelSource = EmptyBeautyPanelSource("")
        this.emptyTag = ""
        // Starts as "record" and is overwritten with the initializer's sourceTag by fillState.
        this.sourceTag = "record"
        this.titleEnabledSupplier = { false }
    }
}
