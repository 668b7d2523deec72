/*
 * A one-argument function, in the shape InlineBgController.updateConfig accepts, that copies a
 * ColorBackground and a line-spacing value into an InlineBgConfig. Values given in percent are
 * divided by 100 to get fractions.
 */
package app.ui;

import android.graphics.Color;

import com.bytedance.android.livesdk.model.ColorBackground;
import com.bytedance.android.livesdk.model.EdgeInsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InlineBgConfigUpdater extends LambdaBase implements Function1 {
    public final ColorBackground background;
    public final float lineSpacing;

    public InlineBgConfigUpdater(ColorBackground colorBackground, float f) {
        super(1);
        this.background = colorBackground;
        this.lineSpacing = f;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object config) {
        InlineBgConfig config2 = (InlineBgConfig) config;
        ColorBackground colorBackground = this.background;
        // If parsing the color string throws, the fallback is 0, which is a fully transparent
        // color.
        int i = 0;
        try {
            i = Color.parseColor(colorBackground.color);
        } catch (Exception unused) {
        }
        config2.bgColor = i;
        ColorBackground colorBackground2 = this.background;
        EdgeInsets edgeInsets = colorBackground2.padding;
        // Padding arrives in percent, so 50 becomes 0.5. A null padding object gives 0 on every
        // side, and left and right map to start and end.
        config2.paddingTopPct = (edgeInsets != null ? edgeInsets.top : 0.0f) / 100.0f;
        config2.paddingBottomPct = (edgeInsets != null ? edgeInsets.bottom : 0.0f) / 100.0f;
        config2.paddingStartPct = (edgeInsets != null ? edgeInsets.left : 0.0f) / 100.0f;
        config2.paddingEndPct = (edgeInsets != null ? edgeInsets.right : 0.0f) / 100.0f;
        // Radius and line spacing are scaled the same way; for example, a line spacing of 20 is
        // stored as 0.2.
        config2.cornerRadiusPct = colorBackground2.radius / 100.0f;
        config2.lineSpacingPct = this.lineSpacing / 100.0f;
        return Unit.INSTANCE;
    }
}
