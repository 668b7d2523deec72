package app.ui

import kotlin.jvm.internal.AFwS186S0000000_11

object FcpConfigKeys {
    @JvmField
    val sceneKey: LazyValue
    @JvmField
    val genreTypeKey: LazyValue
    @JvmField
    val treeStructureKey: LazyValue
    @JvmField
    val nextComponentsKey: LazyValue
    @JvmField
    val containerKey: LazyValue
    @JvmField
    val realtimeConfigKey: LazyValue
    @JvmField
    val originRankKey: LazyValue
    @JvmField
    val disabledComponentKey: LazyValue

    init {
        sceneKey = LazyFactory2.createValue(AFwS186S0000000_11.`get$arr$`(410))
        genreTypeKey = LazyFactory2.createValue(AFwS186S0000000_11.`get$arr$`(411))
        treeStructureKey = LazyFactory2.createValue(ArrayAccessor2.getArr(277))
        nextComponentsKey = LazyFactory2.createValue(ArrayAccessor2.getArr(278))
        containerKey = LazyFactory2.createValue(ArrayAccessor2.getArr(276))
        realtimeConfigKey = LazyFactory2.createValue(ArrayAccessor2.getArr(280))
        originRankKey = LazyFactory2.createValue(ArrayAccessor2.getArr(279))
        disabledComponentKey = LazyFactory2.createValue(AFwS186S0000000_11.`get$arr$`(412))
    }
}
