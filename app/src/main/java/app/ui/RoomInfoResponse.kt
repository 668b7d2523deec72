/*
 * Wraps a possibly null Message so two wrappers are equal when uuid, content, contentPB, msgId,
 * index, msgStatus and createdAt all match; two wrappers of null messages also compare equal.
 */
package app.ui

/**
 * 消息包装类，按消息的关键字段判断相等
 */
class RoomInfoResponse(private val info: Message?) {

    override fun equals(other: Any?): Boolean {
        return other is RoomInfoResponse &&
                other.info?.uuid == info?.uuid &&
                other.info?.content == info?.content &&
                other.info?.contentPB == info?.contentPB &&
                other.info?.msgId == info?.msgId &&
                other.info?.index == info?.index &&
                other.info?.msgStatus == info?.msgStatus &&
                other.info?.createdAt == info?.createdAt
    }

    override fun hashCode(): Int {
        return info.hashCode()
    }
}
