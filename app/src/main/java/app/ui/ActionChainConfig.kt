/*
 * Immutable value holding one biz string; equality compares that string only.
 */
package app.ui

data class ActionChainConfig(val biz: String)
