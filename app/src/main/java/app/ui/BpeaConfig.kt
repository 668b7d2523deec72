/*
 * Immutable settings: an enabled flag, off by default, plus two optional certificates defaulting
 * to null.
 */
package app.ui

import com.bytedance.bpea.basics.Cert

data class BpeaConfig(
    val enabled: Boolean = false,
    val initCert: Cert? = null,
    val coldStartCert: Cert? = null,
)
