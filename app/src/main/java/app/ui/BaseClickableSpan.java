/*
 * Abstract base for clickable text spans; it adds no members to the platform class.
 */
package app.ui;

import android.text.style.ClickableSpan;

public abstract class BaseClickableSpan extends ClickableSpan {
}
