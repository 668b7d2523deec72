/*
 * Preloads one template on a worker thread. run wraps doPreload in a trace span and rethrows any
 * throwable that ExceptionFilter does not report as handled. doPreload builds a TemplateRequest3
 * and passes it to MynaPreloadUtil.fetchTemplate, with SDK error reporting on.
 */
package app.ui

import com.tiktok.myna.preload.MynaTemplatePreloadInfo
import kotlin.jvm.internal.AwS269S0000000_32

class PreloadTemplateRunnable2(
    @JvmField val info: MynaTemplatePreloadInfo,
    @JvmField val channel: String,
    @JvmField val biz: String,
    @JvmField val loader: ResourceLoader4,
    @JvmField val preloadAsync: Boolean,
    @JvmField val callback: PreloadCallback20?
) : Runnable {

    override fun run() {
        TraceLogger.begin("MynaPreloadUtil@d8bb.doPreloadTemplate\$optPreloadRunnable\$1\$run\$1")
        try {
            doPreload()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th
            }
        }
        TraceLogger.end("MynaPreloadUtil@d8bb.doPreloadTemplate\$optPreloadRunnable\$1\$run\$1")
    }

    fun doPreload() {
        try {
            // A null or empty info.name falls back to a name derived from channel.
            val templateName = info.name.let { if (it.isNullOrEmpty()) ElementNameUtils.extractName(this.channel) else info.name }

            // If the resolved name is empty, nothing is fetched and no callback fires.
            if (templateName.length > 0) {
                MynaPreloadUtil.fetchTemplate(
                    loader,
                    TemplateRequest3(
                        this.biz,
                        this.channel,
                        templateName,
                        TemplateLoadConfigs.create()
                    ),
                    true,
                    this.preloadAsync,
                    this.callback
                )
                return
            }
        } catch (exc: Exception) {
            val sb = AbstractTokenSource.acquire()
            sb.append("preloadTemplate exception, ")
            sb.append(info.url)
            sb.append(' ')
            sb.append(exc.message)
            val sb2 = AbstractTokenSource.release(sb)

            // Code 7001 marks a failure while setting up the preload; fetchTemplate reports its
            // own failures with 7002 or 7003.
            callback?.onStart(7001, info.name, info.url, null, sb2)

            BridgeLogger.logError(AwS269S0000000_32(sb2, exc, 1))
            ReflectionUtil.assert(exc, sb2)
        }
    }
}
