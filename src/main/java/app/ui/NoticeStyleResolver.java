/*
 * Composed modifier factory that turns a NoticeStyle and an elevation into a shadow applied
 * through ModifierLayoutHelper.withOffset. The style selects a theme color and two dimensions.
 * These are converted to pixels with the current density and fed to a ShapeBuilder. The built
 * ShadowDrawable3 is remembered and wrapped in a ShadowLambda, which is itself remembered per
 * shadow instance. Every startReplaceableGroup is matched by an endGroup, including on the
 * throwing branch, and the nesting must stay balanced for the composer.
 */
package app.ui;

import app.lambdas.ShadowLambda;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function1;

public final class NoticeStyleResolver implements SuspendFunction3 {
    public final NoticeStyle style;
    public final float elevation;

    public NoticeStyleResolver(NoticeStyle style, float elevation) {
        super();
        this.style = style;
        this.elevation = elevation;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        Modifier2 $this$composed = (Modifier2) p1;
        Composer $composer = (Composer) p2;
        ((Number) p3).intValue();
        $composer.startReplaceableGroup(-1656481607);
        NoticeStyle style = this.style;
        float elevation = this.elevation;
        $composer.startReplaceableGroup(1188450823);
        ValueTriple triple;
        // Each style picks a shadow color and two dimensions
        switch(style) {
            case Blocking: {
                $composer.startReplaceableGroup(-360052964);
                long color = ((ColorValue) ((StateCell) ThemeProvider.current($composer).blockingColor).getValue()).value;
                triple = new ValueTriple<>(new ColorValue(color), new DimensionKt(24), new DimensionKt(120));
                $composer.endGroup();
                break;
            }
            case GlobalNotice: {
                $composer.startReplaceableGroup(-360049927);
                long color = ((ColorValue) ((StateCell) ThemeProvider.current($composer).globalNoticeColor).getValue()).value;
                triple = new ValueTriple<>(new ColorValue(color), new DimensionKt(12), new DimensionKt(50));
                $composer.endGroup();
                break;
            }
            case Floating: {
                $composer.startReplaceableGroup(-360047110);
                long color = ((ColorValue) ((StateCell) ThemeProvider.current($composer).floatingColor).getValue()).value;
                triple = new ValueTriple<>(new ColorValue(color), new DimensionKt(6), new DimensionKt(24));
                $composer.endGroup();
                break;
            }
            case Attached: {
                $composer.startReplaceableGroup(-360044262);
                long color = ((ColorValue) ((StateCell) ThemeProvider.current($composer).attachedColor).getValue()).value;
                triple = new ValueTriple<>(new ColorValue(color), new DimensionKt(2), new DimensionKt(10));
                $composer.endGroup();
                break;
            }
            // Attached and Subtle share the 2 and 10 dimensions and differ only in their theme
            // color.
            case Subtle: {
                $composer.startReplaceableGroup(-360041480);
                long color = ((ColorValue) ((StateCell) ThemeProvider.current($composer).subtleColor).getValue()).value;
                triple = new ValueTriple<>(new ColorValue(color), new DimensionKt(2), new DimensionKt(10));
                $composer.endGroup();
                break;
            }
            case Contrast: {
                $composer.startReplaceableGroup(-360038695);
                long color = ((ColorValue) ((StateCell) ThemeProvider.current($composer).contrastColor).getValue()).value;
                triple = new ValueTriple<>(new ColorValue(color), new DimensionKt(1), new DimensionKt(5));
                $composer.endGroup();
                break;
            }
            // Reached only by an enum value with no case above; the group is still closed before
            // the throw so the composer stays balanced.
            default:
                $composer.startReplaceableGroup(-360054189);
                $composer.endGroup();
                throw new NoWhenBranchException();
        }

        long color = ((ColorValue) triple.getFirst()).value;
        float blur = ((DimensionKt) triple.getSecond()).value;
        float spread = ((DimensionKt) triple.getThird()).value;
        // Both locals are read on each call; the density converts the chosen dimensions to pixels
        // below.
        Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        ConfigProvider2 density = (ConfigProvider2) $composer.consume(DensityLocal.current);
        $composer.startReplaceableGroup(-1224400529);
        // The non-short-circuit | makes all four changed calls run every time rather than stopping
        // at the first true.
        boolean styleChanged = $composer.changed(color) | $composer.changed(blur) | $composer.changed(spread) | $composer.changed(elevation);
        Object rememberedStyle = $composer.rememberedValue();
        if(styleChanged || rememberedStyle == ComposerCompanion.EMPTY) {
            ShapeBuilder builder = new ShapeBuilder();
            // For Floating, blur and spread are 6 and 24, so paddingTop gets density.toPx(6) and
            // paddingBottom gets density.toPx(24).
            builder.colorOverride = ColorUtils5.toColor(color);
            builder.paddingTop = Float.valueOf(density.toPx(blur));
            builder.paddingBottom = Float.valueOf(density.toPx(spread));
            // An elevation equal to NaN, as judged by DimensionKt.areEqual, gives 0 left padding;
            // any other value is converted to pixels.
            builder.paddingLeft = DimensionKt.areEqual(elevation, Float.NaN) ? 0.0F : Float.valueOf(density.toPx(elevation)).floatValue();
            // buildStyle needs the Context read from LocalContext above.
            rememberedStyle = builder.buildStyle(context);
            $composer.updateRemembered(rememberedStyle);
        }

        ShadowDrawable3 shadow = (ShadowDrawable3) rememberedStyle;
        $composer.endGroup();
        $composer.endGroup();
        $composer.startReplaceableGroup(5004770);
        // Keyed on the shadow instance, so rebuilding the style above also replaces the lambda.
        boolean shadowChanged = $composer.changedInstance(shadow);
        Object rememberedLambda = $composer.rememberedValue();
        if(shadowChanged || rememberedLambda == ComposerCompanion.EMPTY) {
            rememberedLambda = new ShadowLambda(shadow, 6);
            $composer.updateRemembered(rememberedLambda);
        }

        Function1 function = (Function1) rememberedLambda;
        $composer.endGroup();
        // withOffset attaches the remembered function to the incoming modifier, and the returned
        // modifier is the result.
        Modifier2 result = ModifierLayoutHelper.withOffset($this$composed, function);
        // Closes the outer group opened at the start, after all the inner groups have ended.
        $composer.endGroup();
        return result;
    }
}
