/*
 * Turns a loaded Bitmap into color results for a bridge call and reports them through a
 * CompletionBlock. The image loader drives it through the BitmapLoadCallback methods, and each of
 * them switches on kind: 0 extracts a palette of colors, and 1 extracts one dominant color,
 * optionally from a sub-rectangle. Both paths create an extractor from a BitmapSource and apply
 * the same tuning values with the same defaults. Each then sends either a result model built for a
 * handler's container ID or a failure message. The three Object fields change role with kind, so
 * each path's casts must match how the instance was built.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.bytedance.fly_main_color.FlyMainColor;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.util.ArrayList;
import java.util.Arrays;

public class ColorExtractCallback implements BitmapLoadCallback {
    /**
     * Every result, failure, cancel and error is delivered through this block; progress is not.
     */
    public Object completionBlock;
    /**
     * For kind 0 this is the ColorExtractConfig holding the tuning values; for kind 1 it is the
     * MainColorParams handler whose SDK context supplies the container ID.
     */
    public Object colorConfig;
    /**
     * For kind 0 this is the LoadImageHandler that supplies the container ID; for kind 1 it is the
     * RegionColorConfig holding the region and tuning values.
     */
    public Object bridgeContext;

    /**
     * kind selects the path in every callback: 0 for the color list, 1 for the main color; any
     * other value makes all callbacks do nothing.
     */
    public ColorExtractCallback(Object completionBlock, Object colorConfig, Object bridgeContext, int kind) {
        this.kind = kind;
        this.completionBlock = completionBlock;
        this.colorConfig = colorConfig;
        this.bridgeContext = bridgeContext;
    }

    /**
     * Kind 0 path: builds one hex string per palette entry and succeeds only when the list is
     * non-empty. Any exception from the casts, the extractor or model creation is caught and
     * reported as a failure with its message appended.
     */
    public static final void extractColorsFromBitmap(ColorExtractCallback self, Bitmap bitmap) {
        try {
            if (bitmap == null) {
                BridgeCallbacks.fail((CompletionBlock) self.completionBlock, 0, "load bitmap failed", null, 4);
                return;
            }
            // No Rect is passed, so the whole bitmap is sampled.
            MainColorConfig extractor = FlyMainColor.INSTANCE.createExtractor(new BitmapSource(bitmap, null));

            // Each unset tuning value falls back to a default: chroma 0 to 0.4, lightness 0 to 1,
            // strategy threshold 1.
            Number chromaForm = ((ColorExtractConfig) self.colorConfig).getChromaForm();
            float chromaFormF = chromaForm != null ? chromaForm.floatValue() : 0.0f;

            Number chromaTo = ((ColorExtractConfig) self.colorConfig).getChromaTo();
            float chromaToF = chromaTo != null ? chromaTo.floatValue() : 0.4f;

            Number lightnessFrom = ((ColorExtractConfig) self.colorConfig).getLightnessFrom();
            float lightnessFromF = lightnessFrom != null ? lightnessFrom.floatValue() : 0.0f;

            Number lightnessTo = ((ColorExtractConfig) self.colorConfig).getLightnessTo();
            float lightnessToF = lightnessTo != null ? lightnessTo.floatValue() : 1.0f;

            Number strategyThreshold = ((ColorExtractConfig) self.colorConfig).getStrategyThreshold();
            float strategyThresholdF = strategyThreshold != null ? strategyThreshold.floatValue() : 1.0f;

            extractor.setBlendParams(chromaFormF, chromaToF, lightnessFromF, lightnessToF, strategyThresholdF);

            Number colorMergingTolerance = ((ColorExtractConfig) self.colorConfig).getColorMergingTolerance();
            // The merging tolerance is passed as the chroma weight, defaulting to 4.
            extractor.setChromaWeight(colorMergingTolerance != null ? colorMergingTolerance.floatValue() : 4.0f);

            Number lightnessAddition = ((ColorExtractConfig) self.colorConfig).getLightnessAddition();
            // The lightness addition becomes the lightness bias, defaulting to 0; all tuning is
            // set before the palette is read.
            extractor.setLightnessBias(lightnessAddition != null ? lightnessAddition.floatValue() : 0.0f);

            int[] colorArray = extractor.getPaletteCopy();
            ArrayList<String> colorList = new ArrayList<>(colorArray.length);
            for (int i : colorArray) {
                // Masking with 0xffffff drops the alpha byte, and %06X pads to six uppercase hex
                // digits with no leading #, so 0xFF12AB34 gives 12AB34 and 0xFF0000FF gives
                // 0000FF.
                String colorStr = StringFormats.format("%06X", Arrays.copyOf(new Object[]{Integer.valueOf(i & 0xffffff)}, 1));
                colorList.add(colorStr);
            }
            // An empty palette falls through to the got-no-colors failure.
            if (!colorList.isEmpty()) {
                BridgeMethodBase handler = (LoadImageHandler) self.bridgeContext;
                BridgeSdkContext sdkContext = handler.IBridgeSdkContext;
                // When the handler has no SDK context, the model is created with a null container
                // ID.
                ColorListResult result = (ColorListResult) XModelFactory.createModel(sdkContext != null ? sdkContext.getContainerID() : null, ReflectionFactoryHolder.createKClass(ColorListResult.class));
                result.setColors(colorList);
                BridgeCallbacks.success((CompletionBlock) self.completionBlock, result);
                return;
            }
            BridgeCallbacks.fail((CompletionBlock) self.completionBlock, 0, "got no colors", null, 4);
        } catch (Exception e) {
            // If the exception has no message, StringBuilder appends the text null.
            StringBuilder stringBuilder = StringBuilderUtils.obtain();
            stringBuilder.append("get color error, ");
            stringBuilder.append(e.getMessage());
            BridgeCallbacks.fail((CompletionBlock) self.completionBlock, 0, StringBuilderUtils.build(stringBuilder), null, 4);
        }
    }

    /**
     * Kind 1 path: reads the region and tuning from bridgeContext, samples either the region or
     * the whole bitmap, and succeeds with one #RRGGBB string, reporting exceptions as the colors
     * path does.
     */
    public static final void extractMainColorFromBitmap(ColorExtractCallback self, Bitmap bitmap) {
        try {
            if (bitmap == null) {
                BridgeCallbacks.fail((CompletionBlock) self.completionBlock, 0, "load bitmap failed", null, 4);
                return;
            }
            MainColorConfig calculator;
            ColorRegion region = ((RegionColorConfig) self.bridgeContext).getRegion();

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // Stays null, meaning the whole bitmap, unless the region passes the bounds check; for
            // a 100x80 bitmap, x=90 w=20 gives 110 > 100 and is ignored, while x=10 w=20 gives
            // Rect(10, y, 30, y+h).
            Rect rect = null;
            if (region != null) {
                // Each coordinate is unboxed, so a null one throws and is reported through the
                // catch below.
                int x = region.getX().intValue();
                int y = region.getY().intValue();
                int w = region.getW().intValue();
                int h = region.getH().intValue();
                // The region is only used when it lies fully inside the bitmap
                if (w > 0 && h > 0 && x >= 0 && y >= 0 && x < width && y < height
                        && x + w <= width && y + h <= height) {
                    rect = new Rect(x, y, x + w, y + h);
                }
            }
            calculator = FlyMainColor.INSTANCE.createExtractor(new BitmapSource(bitmap, rect));

            // These are the same tuning keys and defaults as the colors path, read here from the
            // RegionColorConfig.
            Number chromaForm = ((RegionColorConfig) self.bridgeContext).getChromaForm();
            float chromaFormF = chromaForm != null ? chromaForm.floatValue() : 0.0f;

            Number chromaTo = ((RegionColorConfig) self.bridgeContext).getChromaTo();
            float chromaToF = chromaTo != null ? chromaTo.floatValue() : 0.4f;

            Number lightnessFrom = ((RegionColorConfig) self.bridgeContext).getLightnessFrom();
            float lightnessFromF = lightnessFrom != null ? lightnessFrom.floatValue() : 0.0f;

            Number lightnessTo = ((RegionColorConfig) self.bridgeContext).getLightnessTo();
            float lightnessToF = lightnessTo != null ? lightnessTo.floatValue() : 1.0f;

            Number strategyThreshold = ((RegionColorConfig) self.bridgeContext).getStrategyThreshold();
            float strategyThresholdF = strategyThreshold != null ? strategyThreshold.floatValue() : 1.0f;

            calculator.setBlendParams(chromaFormF, chromaToF, lightnessFromF, lightnessToF, strategyThresholdF);

            Number colorMergingTolerance = ((RegionColorConfig) self.bridgeContext).getColorMergingTolerance();
            calculator.setChromaWeight(colorMergingTolerance != null ? colorMergingTolerance.floatValue() : 4.0f);

            Number lightnessAddition = ((RegionColorConfig) self.bridgeContext).getLightnessAddition();
            calculator.setLightnessBias(lightnessAddition != null ? lightnessAddition.floatValue() : 0.0f);

            // A null dominant color leads to the get-no-color failure.
            Integer dominantColor = calculator.getDominantColor();
            if (dominantColor != null) {
                int i = dominantColor.intValue();
                // The container ID comes from colorConfig here, not from bridgeContext as in the
                // colors path.
                BridgeMethodBase handler = (MainColorParams) self.colorConfig;
                BridgeSdkContext sdkContext = handler.IBridgeSdkContext;
                MainColorResult result = (MainColorResult) XModelFactory.createModel(sdkContext != null ? sdkContext.getContainerID() : null, ReflectionFactoryHolder.createKClass(MainColorResult.class));
                // Same alpha masking as the palette, but with a leading #, so 0xFF12AB34 becomes
                // #12AB34.
                String colorStr = StringFormats.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(i & 0xffffff)}, 1));
                result.setMainColor(colorStr);
                BridgeCallbacks.success((CompletionBlock) self.completionBlock, result);
                return;
            }
            BridgeCallbacks.fail((CompletionBlock) self.completionBlock, 0, "get no color", null, 4);
        } catch (Exception e) {
            StringBuilder stringBuilder = StringBuilderUtils.obtain();
            stringBuilder.append("get color error, ");
            stringBuilder.append(e.getMessage());
            BridgeCallbacks.fail((CompletionBlock) self.completionBlock, 0, StringBuilderUtils.build(stringBuilder), null, 4);
        }
    }

    /**
     * Cancel and failure report the same messages for both kinds, and the Throwable is not
     * included in the failure message.
     */
    public static final void onCanceledForColors(ColorExtractCallback self) {
        BridgeCallbacks.fail((CompletionBlock) self.completionBlock, 0, "load bitmap canceled", null, 4);
    }

    public static final void onCanceledForMain(ColorExtractCallback self) {
        BridgeCallbacks.fail((CompletionBlock) self.completionBlock, 0, "load bitmap canceled", null, 4);
    }

    public static final void onFailedForColors(ColorExtractCallback self, Throwable th) {
        BridgeCallbacks.fail((CompletionBlock) self.completionBlock, 0, "load bitmap failed", null, 4);
    }

    public static final void onFailedForMain(ColorExtractCallback self, Throwable th) {
        BridgeCallbacks.fail((CompletionBlock) self.completionBlock, 0, "load bitmap failed", null, 4);
    }

    /**
     * Progress updates are ignored for both kinds.
     */
    public static final void onProgressForColors(ColorExtractCallback self, float f) {
    }

    public static final void onProgressForMain(ColorExtractCallback self, float f) {
    }

    /**
     * Assigned once in the constructor; values other than 0 and 1 match no case below.
     */
    public final int kind;
    
    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        switch (kind) {
            case 0:
                extractColorsFromBitmap((ColorExtractCallback) this, bitmap);
                break;
            case 1:
                extractMainColorFromBitmap((ColorExtractCallback) this, bitmap);
                break;
        }
    }

    @Override
    public final void onCanceled() {
        switch (kind) {
            case 0:
                onCanceledForColors((ColorExtractCallback) this);
                break;
            case 1:
                onCanceledForMain((ColorExtractCallback) this);
                break;
        }
    }

    @Override
    public final void onFailed(Throwable th) {
        switch (kind) {
            case 0:
                onFailedForColors((ColorExtractCallback) this, th);
                break;
            case 1:
                onFailedForMain((ColorExtractCallback) this, th);
                break;
        }
    }

    @Override
    public final void onProgress(float f) {
        switch (kind) {
            case 0:
                onProgressForColors((ColorExtractCallback) this, f);
                break;
            case 1:
                onProgressForMain((ColorExtractCallback) this, f);
                break;
        }
    }
}
