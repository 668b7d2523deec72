/*
 * Serializable holder for one mutable avatar of any type, which is null by default.
 */
package app.ui

import java.io.Serializable

data class LeftViewVO(var avatar: Any? = null) : Serializable
