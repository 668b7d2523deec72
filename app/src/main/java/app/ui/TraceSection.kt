package app.ui

/** Trace sections under a second set of names; each opens or closes a TraceLogger section. */
object TraceSection {
    @JvmStatic fun begin(name: String?) = TraceLogger.begin(name)

    @JvmStatic fun end(name: String?) = TraceLogger.end(name)

    @JvmStatic fun beginSection(name: String?) = begin(name)

    @JvmStatic fun endSection(name: String?) = end(name)

    @JvmStatic fun endSection() = end(null)

    @JvmStatic fun beginSimple(name: String?) = begin(name)

    @JvmStatic fun beginAndName(name: String?) = begin(name)

    @JvmStatic fun traceBegin(name: String?) = begin(name)

    @JvmStatic fun beginOldStr(name: String?) = begin(name)

    @JvmStatic fun beginTrace(name: String?) = begin(name)

    @JvmStatic fun enter(name: String?) = begin(name)

    @JvmStatic fun beginFromAnnotation(name: String?) = begin(name)

    @JvmStatic fun beginIfOpen(name: String?) = begin(name)

    @JvmStatic fun beginSync(name: String?) = begin(name)

    @JvmStatic fun beginow(name: String?) = begin(name)

    @JvmStatic fun beginFun(name: String?) = begin(name)

    @JvmStatic fun reset(name: String?) = begin(name)

    @JvmStatic fun endSimple(name: String?) = end(name)

    @JvmStatic fun traceEnd(name: String?) = end(name)

    @JvmStatic fun endTrace(name: String?) = end(name)

    @JvmStatic fun leave(name: String?) = end(name)

    @JvmStatic fun endFromAnnotation(name: String?) = end(name)

    @JvmStatic fun endIfOpen(name: String?) = end(name)

    @JvmStatic fun endSync(name: String?) = end(name)

    @JvmStatic fun endow(name: String?) = end(name)

    @JvmStatic fun endFun(name: String?) = end(name)

    /** Runs block inside the section name. */
    @JvmStatic inline fun <T> trace(name: String?, block: () -> T): T = TraceLogger.section(name, block)

    @JvmStatic inline fun <T> section(name: String?, block: () -> T): T = TraceLogger.section(name, block)

    @JvmStatic inline fun <T> traceSuspend(name: String?, block: () -> T): T = TraceLogger.section(name, block)
}
