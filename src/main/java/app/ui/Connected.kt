/*
 * Mirror event reporting a connection, with optional service info and an extra integer code.
 */
package app.ui

import com.byted.cast.common.source.ServiceInfo

data class Connected(
    val serviceInfo: ServiceInfo?,
    val extra: Int
) : MirrorEvent()
