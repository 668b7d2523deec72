/*
 * Marker carrying a set of archive options, compared by value.
 */
package app.ui

data class ChatList(val scenes: Set<ArchiveOption>) : BulletinMarker
