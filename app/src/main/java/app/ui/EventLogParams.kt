/*
 * Groups three feed logging values into a data class that is Serializable.
 */
package app.ui

import java.io.Serializable

data class EventLogParams @JvmOverloads constructor(val feedEnterFrom: String, val feedFrom: String, val feedPageType: Int) : Serializable
