/*
 * Looks up IInteractionService through ServiceLoader once, on first access, and returns that
 * cached instance afterwards.
 */
package app.ui

import com.ss.android.ugc.now.interaction.api.IInteractionService

/**
 * Lazily resolves the interaction service.
 */
object InteractionServiceHolder {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still load the service only
     * once.
     */
    val serviceLazy: Lazy<IInteractionService> =
        lazy { ServiceLoader.get(IInteractionService::class.java) }

    fun getService(): IInteractionService = serviceLazy.value
}
