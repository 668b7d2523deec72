/*
 * Pairs any object, possibly null, with a CacheHolder9 context.
 */
package app.ui

data class ObjWrapper(val originObj: Any?, val context: CacheHolder9)
