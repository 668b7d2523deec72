/*
 * Inside a trace section, takes a CpuSnapshot on the default dispatcher, then passes it and the
 * flag to an IO-dispatcher update.
 */
package app.ui

suspend fun markCpuUsage(enabled: Boolean) {
    TraceSection.begin("CpuInfoUtils@97b0.markCpuUsage\$1")
    val cpuSnapshot = CoroutineLauncher4.withContext(Dispatchers2.getDefault(), CpuUsageCollector(null)) as CpuSnapshot
    CoroutineLauncher4.withContext(IoDispatcher.getIO(), CpuUsageUpdate(cpuSnapshot, enabled, null))
    TraceSection.end("CpuInfoUtils@97b0.markCpuUsage\$1")
}
