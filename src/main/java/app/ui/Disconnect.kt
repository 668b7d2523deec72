/*
 * Mirror event for a disconnect, carrying optional service info plus what and extra integer codes.
 */
package app.ui

import com.byted.cast.common.source.ServiceInfo

data class Disconnect(
    val serviceInfo: ServiceInfo?,
    val what: Int,
    val extra: Int
) : MirrorEvent()
