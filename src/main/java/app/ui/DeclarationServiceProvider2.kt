/*
 * Supplies the declaration service from the pluggable SPI lookup, giving null instead of throwing
 * if the lookup fails.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.ogc.declaration.IDeclarationService

class DeclarationServiceProvider : () -> IDeclarationService? {
    override fun invoke(): IDeclarationService? =
        runCatching { pluggableSpi(IDeclarationService::class.java) }.getOrNull()
}
