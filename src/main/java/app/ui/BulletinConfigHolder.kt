/*
 * Exposes one shared BulletinMultiTypeConfig, created through LazyFactory.createLazy, from this
 * singleton object.
 */
package app.ui

object BulletinConfigHolder {
    val deferredValue = LazyFactory.createLazy {
        BulletinMultiTypeConfig()
    }
}
