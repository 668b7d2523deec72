/*
 * Reads a view's styled attributes and hands them to a subclass. The source is either a style
 * resource or a layout AttributeSet with a default style, resolved against getStyleableIds()
 * through the view's context. The values go to applyAttributes, and the TypedArray is recycled
 * right after. Subclasses must therefore read values inside applyAttributes and keep no reference
 * to the array.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public abstract class StyleableViewHelper<T extends View> extends StyleableHelperBase {
  public final T view;

  /**
   * The context is not used; the call only forwards to applyAttributes.
   */
  public final void applyStyle(Context context, TypedArray typedArray) {
    applyAttributes(typedArray);
  }

  public abstract void applyAttributes(TypedArray typedArray);

  public StyleableViewHelper(T t) {
    this.view = t;
  }

  public final void applyStyleResource(int styleRes) {
    Context context = this.view.getContext();
    TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleRes, getStyleableIds());
    applyStyle(context, obtainStyledAttributes);
    obtainStyledAttributes.recycle();
  }

  /**
   * defStyleAttr is the default style attribute and defStyleRes the default style resource.
   */
  public void applyAttributeSet(AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
    TypedArray obtainStyledAttributes =
        this.view.getContext().obtainStyledAttributes(
            attributeSet, getStyleableIds(), defStyleAttr, defStyleRes);
    applyAttributes(obtainStyledAttributes);
    obtainStyledAttributes.recycle();
  }
}
