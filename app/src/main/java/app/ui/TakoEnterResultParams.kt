/*
 * Holds the flags, all false by default, and one optional callback that every processor in an
 * enter chain reads and writes while handling one entry.
 */
package app.ui

data class TakoEnterResultParams(
  var showedDisclaimerDialog: Boolean = false,

  var showPinnedDisclaimer: Boolean = false,

  var showingDialogWithTos: Boolean = false,

  var showFloatingSug: Boolean = false,

  var showBotDisclaimer: Boolean = false,

  var showedMemoryGuideDialog: Boolean = false,

  var showedLanguageStyleGuideDialog: Boolean = false,

  var needShowNewOnboardingAssem: Boolean = false,

  var showPinnedMessageInvoke: (() -> Unit)? = null,

  var showCarrySug: Boolean = false,

  )
