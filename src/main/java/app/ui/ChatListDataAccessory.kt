/*
 * Pairs a typed field key with its nullable accessory value, which stays replaceable.
 */
package app.ui

data class ChatListDataAccessory<T>(val type: TypedItem2<T>, var accessory: T?)
