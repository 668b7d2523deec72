/*
 * Exposes a lazily created value as an Int title id, converting it from Number.
 */
package app.ui

internal object DefaultTitleIdHolder {
  private val titleIdLazy = LazyFactory.createLazy(LazyInitializers.get(5))

  @JvmStatic
  internal fun getTitleId(): Int = (titleIdLazy.value as Number).toInt()
}
