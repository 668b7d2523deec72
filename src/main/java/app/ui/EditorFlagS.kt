/*
 * Same source as EditorFlagK, exposed as a JVM field and through getFlag.
 */
package app.ui

object EditorFlagS {
  @JvmField
  val flag: LazyValue<Boolean> = createLazy { FlagProvider.isEditorUiEnabled }

  fun getFlag(): Boolean = flag.value
}
