/*
 * Empty abstract base for the values kept in the string-keyed LRU caches.
 */
package app.ui;

public abstract class CacheValue3 {}
