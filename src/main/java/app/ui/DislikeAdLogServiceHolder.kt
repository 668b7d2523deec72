/*
 * Exposes the service through a property delegate that LazyFactory2 builds from a resource array.
 */
package app.ui

/** 懒加载的不喜欢广告日志服务 */
object DislikeAdLogServiceHolder {
    val service: DislikeAdLogService by LazyFactory2.create(SearchResourceArrays.getArray(258))
}
