/*
 * Pairs a domain with a nullable certType, and toString prints the label BPEASpace.
 */
package app.ui

data class BpeaSpace(val domain: String, val certType: String?) {
    override fun toString(): String {
        return "BPEASpace(domain=$domain, certType=$certType)"
    }
}
