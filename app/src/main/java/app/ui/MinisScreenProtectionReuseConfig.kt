/*
 * Holds one mutable, nullable web URL that starts as null, so it can be set after construction.
 */
package app.ui

data class MinisScreenProtectionReuseConfig(
    var webUrl: String? = null
)
