/*
 * Event that pairs a PoiEventType with optional AddPoiAccomplishedEventData, compared and hashed
 * by both fields.
 */
package app.ui

/**
 * A POI event with its type and optional payload.
 */
public class PoiEvent(
    public val type: PoiEventType,
    public val `data`: AddPoiAccomplishedEventData?,
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiEvent) return false
        if (type != other.type) return false
        if (`data` != other.`data`) return false
        return true
    }

    /**
     * The hash is 31 * hash(type) + hash(data), where a null data adds 0.
     */
    public override fun hashCode(): Int {
        var result = type.hashCode()
        result = result * 31 + (`data`?.hashCode() ?: 0)
        return result
    }

    /**
     * The printed name is PoiEvents, not the class name.
     */
    public override fun toString(): String =
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PoiEvents(type=").append(type).append(", data=").append(`data`).append(')'))
}
