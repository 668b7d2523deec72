/*
 * A PanelState2 holding one button's string resource label and its click callback.
 */
package app.ui

import androidx.annotation.StringRes

public data class OneButton(
  @StringRes
  public val textRes: Int,
  public val onClick: () -> Unit,
) : PanelState2
