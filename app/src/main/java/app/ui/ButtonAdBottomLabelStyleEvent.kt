/*
 * Carries an ad bottom label's text, colors and arrow resource for one aweme.
 */
package app.ui

public data class ButtonAdBottomLabelStyleEvent(
  public val awemeId: String?,
  public val buttonText: String?,
  public val buttonTextColorValue: String?,
  public val backgroundColorValue: String?,
  public val arrowResource: Int?,
) : MarkerInterface11
