package app.ui

import com.bytedance.bpea.basics.Cert

/**
 * Data for BPEA Privacy API.
 */
data class BpeaData(var bpeaAction: String = "", val bpeaCert: Cert? = null, val decryptCert: Cert? = null)
