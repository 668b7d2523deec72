/*
 * Forwards each DSP host call to an implementation looked up through pluggableSpi.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.hostinject.IMusicAddToDspCoreHostApi

object MusicAddToDspHostApiProxy : IMusicAddToDspCoreHostApi {
    override fun isDspEnabled(): Boolean = spi.isDspEnabled()

    override fun getDspToken(): String = spi.getDspToken()

    override fun getDspConfig(): DspConfig = spi.getDspConfig()

    /**
     * Resolved when the object initializes; a null lookup throws IllegalArgumentException on first
     * access.
     */
    val spi: IMusicAddToDspCoreHostApi = pluggableSpi(
        IMusicAddToDspCoreHostApi::class.java
    ) ?: throw IllegalArgumentException("Required value was null.")
}
