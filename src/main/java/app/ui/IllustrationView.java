/*
 * Image view that sets its drawable from the illustration attribute given in XML. The attribute
 * may hold a theme attribute reference, which is resolved through the cached resolver with the
 * current resource mode, or a direct resource id. A resolved id of -1 leaves no drawable set.
 * Runtime failures during drawing go to a bitmap checker and are then rethrown.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.app.R;

public class IllustrationView extends BaseImageView {
  public IllustrationView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public IllustrationView(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, 0);
    TypedArray obtainStyledAttributes =
        getContext()
            .obtainStyledAttributes(attributeSet, R.styleable.LiveIllustrationView, 0, 0);
    Context context2 = getContext();
    int i2 = R.styleable.LiveIllustrationView_illustration;
    if (obtainStyledAttributes.hasValue(i2)) {
      TypedValue obtainTypedValue = ThemeAttributeResolver.obtainTypedValue();
      obtainStyledAttributes.getValue(i2, obtainTypedValue);
      int i3;
      // Type 2 is TypedValue.TYPE_ATTRIBUTE, so data holds an attribute id to resolve against the
      // theme rather than a drawable resource id.
      if (obtainTypedValue.type == 2) {
        i3 = ThemeAttributeResolver.resolveCachedAttribute(
            StaticInstanceHolder.instance.getResourceMode(), obtainTypedValue.data, context2);
      } else {
        i3 = obtainTypedValue.resourceId;
      }
      if (i3 != -1) {
        DrawableBuilder drawableBuilder = new DrawableBuilder();
        drawableBuilder.resourceId = i3;
        setImageDrawable(drawableBuilder.build(getContext()));
      }
    }
    // Recycling comes after every read, since the TypedArray must not be used afterwards.
    obtainStyledAttributes.recycle();
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    ViewCleaner.clean(this);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    try {
      super.onDraw(canvas);
    } catch (RuntimeException e) {
      BitmapCrashChecker.doCheck(e, this);
      // Rethrowing keeps the original failure propagating after the check has run.
      throw e;
    }
  }
}
