/*
 * Identifies a service by its class plus an optional key, which may be null.
 */
package app.ui

data class ServiceIdentifier(val serviceClazz: Class<*>, val serviceKey: String?)
