/*
 * Carries an optional chanel name and file name, both null by default.
 */
package app.ui

data class CommentGeckoConfig(val chanel: String? = null, val fileName: String? = null)
