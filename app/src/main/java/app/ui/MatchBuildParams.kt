/*
 * Groups a schema, the normalized URL with its authority and path, extra string pairs, and a flag
 * that enables match building.
 */
package app.ui

data class MatchBuildParams(
        val schema: String,
        val normalizedUrl: String,
        val normalizedAuthority: String,
        val normalizedPath: String,
        val extra: Map<String, String>,
        val enableMatchBuild: Boolean
)
