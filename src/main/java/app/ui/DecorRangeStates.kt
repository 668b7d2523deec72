package app.ui

/**
 * 当前元素默认都存在一个范围点位从出现到消失
 */
internal class DecorRangeStates {

    // 装饰元素未启用时使用的状态
    val startState: Lazy<Any> = lazy { ConfigFlags4() }

    // 装饰元素启用时使用的状态
    val endState: Lazy<Any> = lazy { DisplayFlags() }
}
