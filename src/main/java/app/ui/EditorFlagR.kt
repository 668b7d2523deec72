/*
 * Lazily holds the editor tools flag; getFlag returns its current value.
 */
package app.ui

object EditorFlagR {
  @JvmField
  val flag: LazyValue<Boolean> = createLazy { FlagProvider3.isEditorToolsEnabled }

  fun getFlag(): Boolean {
    val value = flag.value
    return value
  }
}
