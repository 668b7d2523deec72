/*
 * Traces a container preload, ending the section only after await returns.
 */
package app.ui

private suspend fun preDecode(container: ServiceContainer) {
    TraceUtils.beginSection("ContainerCore@c01.preDecode\$1\$1")
    SparkPreloader.preload(container, null).await()
    TraceUtils.endSection("ContainerCore@c01.preDecode\$1\$1")
}
