/*
 * Lazily holds FlagProvider2's editor feature flag, which getFlag returns.
 */
package app.ui

object EditorFlagT {
  @JvmField
  val flag: LazyValue<Boolean> = createLazy { FlagProvider2.isEditorFeatureEnabled }

  fun getFlag(): Boolean = flag.value
}
