package app.ui

import kotlin.jvm.internal.AFwS213S0000000_32

internal object DefaultProvider6 : ListenerProvider {

    private val listenerLazy: Lazy<EventListener20> = LazyFactory2.createLazy(AFwS213S0000000_32.`get$arr$`(322))

    override fun provideListener(): EventListener20 {
        return listenerLazy.value
    }
}
