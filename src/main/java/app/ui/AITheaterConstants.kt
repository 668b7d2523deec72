package app.ui

/**
 * holder is built once, when this object is first used.
 */
object AITheaterConstants {

    /** 由 [ValueHolders.create] 按初始化函数构建的共享实例 */
    val holder = ValueHolders.create { }

}
