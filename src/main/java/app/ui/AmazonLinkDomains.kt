/*
 * Holds a fixed, read-only list of shortlink and storefront host names, including some subdomain
 * forms, and a separate lazily created ApiWrapper2 that is built only once, on first access.
 */
package app.ui

/**
 * amazon域名
 */
object AmazonLinkDomains {

    /**
     * Entries are bare host names with no scheme, path or port.
     */
    val amazonDomains = listOf(
        "amzn.to", "a.co", "amz.onl", "amzn.eu",
        "amzn.in", "amzn.ae", "amznsa.com", "amzneg.com", "amzn.asia", "amzn.sg", "z.cn",
        "amazon.ae", "amazon.ca", "amazon.cn",
        "amazon.co.jp", "amazon.co.uk", "amazon.com", "amazon.com.au", "amazon.com.br",
        "amazon.com.mx", "amazon.com.tr", "amazon.de", "amazon.es", "amazon.fr",
        "amazon.in", "amazon.it", "amazon.nl", "amazon.tr", "amazonservices.com",
        "giveaway.amazon.com", "kindle.amazon.com", "smile.amazon.com",
        "webstore.amazon.co.uk", "webstore.amazon.com",
    )

    val amazonDomainsLazy = lazy { ApiWrapper2() }
}
