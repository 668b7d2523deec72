/*
 * Immutable pair of a nullable key and its nullable content value.
 */
package app.ui

data class BulletinExtraDB(val key: String?, val valueContent: String?)
