/*
 * Reads cacheFileTwitchDirFile once, on first use of cachedValue, and reuses it after that.
 */
package app.ui

val cachedValue by lazy { cacheFileTwitchDirFile }
