/*
 * Pairs a required external link with a transaction token that may be null.
 */
package app.ui

data class ExternalLinkLaunchParam(
    val externalLink: String,
    val transactionToken: String?
)
