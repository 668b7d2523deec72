/*
 * Coroutine body that applies the host activity's button type through ButtonTypeMapper between
 * trace begin and end markers.
 */
package app.ui

/**
 * HorizontalTopLayoutHelper.buttonTypeMapping 中启动的协程体。
 */
suspend fun HostActivity.buttonTypeMappingSuspend() {
    TraceLogger.begin("HorizontalTopLayoutHelper@b54c.buttonTypeMapping$1$1$1")
    ButtonTypeMapper.applyButtonType(this)
    TraceLogger.end("HorizontalTopLayoutHelper@b54c.buttonTypeMapping$1$1$1")
}
