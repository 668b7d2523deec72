/*
 * Creates keva from ConversationIdUtils.getDefaultKeva() on first read, then reuses it.
 */
package app.ui

/**
 * 延迟初始化的实例持有者。
 */
object FanGroupKevaHolder {
    val keva: BinaryData9 by lazy { ConversationIdUtils.getDefaultKeva() }
}
