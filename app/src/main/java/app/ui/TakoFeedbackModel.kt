/*
 * Serializable model with a tag, resource IDs for the navigation title, close drawable, submit
 * text and hint text, and a list of TakoModelChoice entries.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

public data class TakoFeedbackModel(
  public val tag: String,
  @StringRes
  public val naviTitle: Int,
  @DrawableRes
  public val naviCloseDrawable: Int,
  @StringRes
  public val submitTitle: Int,
  @StringRes
  public val hintTitle: Int,
  public val `data`: List<TakoModelChoice> = emptyList(),
) : Serializable
