/*
 * Hero entry whose id defaults to -1 and text fields to null.
 */
package app.ui

data class GameLiveMlbbHeroInfo(
    val id: Long = -1,
    val name: String? = null,
    val relatedTagWithHero: String? = null,
)
