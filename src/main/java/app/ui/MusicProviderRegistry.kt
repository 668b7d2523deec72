/*
 * Holds the init params, a mutable provider list and a lazily read SelectedMusicProvider enabled
 * flag.
 */
package app.ui

class MusicProviderRegistry(
    override val diContainer: DiContainer
) : DiContainerOwner {
    
    val params: InitParams by diInject()
    val providers: MutableList<MusicListSource> = mutableListOf()
    val providersLazy: Lazy<Boolean> = lazy { SelectedMusicProvider.isEnabled() }
}
