/*
 * Draws placeholder text in layers taken from its font style: each shadow if enabled, then each
 * stroke if enabled, then the filled text on top. Each layer is one call to the parent draw with
 * the paint set for that pass. A null font style means nothing is drawn at all.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bytedance.android.livesdk.model.message.PrivilegeDynamicEffectMessage;
import com.bytedance.mt.protector.impl.color.ColorProtector;

public final class PlaceholderTextView extends ScalableTextView {
    public final PrivilegeDynamicEffectMessage.Placeholder placeholder;

    @Override
    public final void onDraw(Canvas canvas) {
        PrivilegeDynamicEffectMessage.FontStyle fontStyle = placeholder.fontStyle;
        if (fontStyle != null) {
            if (fontStyle.enableShadow) {
                for (PrivilegeDynamicEffectMessage.FontStyle.ShadowConfig shadowConfig : fontStyle.shadowConfigList) {
                    // Color 0 is fully transparent, so this pass shows only the shadow and not the
                    // glyphs.
                    setTextColor(0);
                    float radius = shadowConfig.shadowRadius;
                    boolean isRtl = RtlUtils.isRtl(getContext());
                    float dx = shadowConfig.shadowDx;
                    // In right-to-left layouts the horizontal offset is mirrored; for example, dx
                    // 3 becomes -3.
                    if (isRtl) {
                        dx *= -1.0f;
                    }
                    setShadowLayer(radius, dx, shadowConfig.shadowDy, ColorProtector.parseColor(shadowConfig.shadowColor));
                    super.onDraw(canvas);
                }
                // Clears the shadow so the stroke and fill passes draw without it.
                setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            }
            if (fontStyle.enableStroke) {
                for (PrivilegeDynamicEffectMessage.FontStyle.StrokeConfig strokeConfig : fontStyle.strokeConfigList) {
                    // Each stroke pass uses its own width and color, and later passes are drawn
                    // over earlier ones.
                    getPaint().setStyle(Paint.Style.STROKE);
                    getPaint().setStrokeWidth(strokeConfig.strokeWidth);
                    setTextColor(ColorProtector.parseColor(strokeConfig.strokeColor));
                    super.onDraw(canvas);
                }
            }
            // Restores fill style after any stroke passes, so the last pass draws solid glyphs in
            // the font color.
            getPaint().setStyle(Paint.Style.FILL);
            setTextColor(ColorProtector.parseColor(fontStyle.fontColor));
            super.onDraw(canvas);
        }
    }

    public PlaceholderTextView(PrivilegeDynamicEffectMessage.Placeholder placeholder, Context context) {
        super(context, null);
        this.placeholder = placeholder;
    }
}
