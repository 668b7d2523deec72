/*
 * Icon4 variant that carries a plain list of URL strings.
 */
package app.ui

data class RemoteUrls(val urls: List<String>) : Icon4
