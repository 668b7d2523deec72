package app.ui

internal class EffectTextInitResSuspend(private val editText: EffectEditText) {

    suspend operator fun invoke() {
        TraceSection.begin("EffectEditText@7b22.initRes\$1")
        val self = editText
        val config = self.innerConfig

        // Loads the text resources off the main thread, then redraws the view.
        CoroutineLauncher4.withContext(Dispatchers2.io, BgResourceLoader(config, self, null))
        // Layout and redraw run only after withContext returns, so the loaded resources are in
        // place first.
        self.requestLayout()
        self.invalidate()
        TraceSection.end("EffectEditText@7b22.initRes\$1")
    }
}
