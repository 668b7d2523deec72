/*
 * Lazily holds FlagProvider.isEditorUiEnabled, the same source that EditorFlagS reads.
 */
package app.ui

object EditorFlagK {
  val flag: LazyValue<Boolean> = createLazy { FlagProvider.isEditorUiEnabled }
}
