/*
 * Holds one chat list item's type, key and raw origin, with mutable per-key maps of accessories
 * and decorations.
 */
package app.ui

data class ChatListDataWrapper<T>(
    val type: TaggedItem<T>,
    val key: SerializableMarker,
    val origin: T,
    val accessoryMap: MutableMap<TypedItem2<*>, ChatListDataAccessory<*>> = mutableMapOf(),
    val decorationMap: MutableMap<ChatListItem4<*, *>, ChatListDataDecoration<*, *>> = mutableMapOf(),
) {
    /**
     * Takes origin as Any? and casts it to T, unchecked because T is erased.
     */
    constructor(
        type: TaggedItem<T>,
        key: SerializableMarker,
        origin: Any?
    ) : this(
        type = type,
        key = key,
        origin = origin as T,
        accessoryMap = mutableMapOf(),
        decorationMap = mutableMapOf()
    )
}
