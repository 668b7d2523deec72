package app.ui

import kotlinx.coroutines.delay

// preCreateContainer
suspend fun preCreateContainer() {
    MethodTracer.begin("MixMallUtils@2261.preCreateContainer$2$1$2")
    val expiredTime = PreloadOptConfig.configLazy.value.expiredTime
    // The configured expired time is given in seconds
    delay((expiredTime ?: 0) * 1000L)
    GaidProvider.prefetch { }
    MethodTracer.end("MixMallUtils@2261.preCreateContainer$2$1$2")
}
