/*
 * Factory methods that build ImageOverlayParams for three cases: an external whole-frame image, an
 * internal overlay placed over a mix region, and an internal overlay placed by an Android RectF.
 * Each one prefixes the name with external_ or internal_ to form the first constructor argument
 * and sets processing to NONE. Geometry, layering and render settings come either from fixed
 * defaults or from the caller's arguments.
 */
package app.ui;

import android.graphics.RectF;

public final class OverlayDefaults2 {

	public static ImageOverlayParams createExternalJob(String name, String imageUrl) {
    	// Passes an empty string as the second argument; the image URL is stored later through the
    	// imageUrl field.
    	ImageOverlayParams overlay = new ImageOverlayParams(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("external_").append(name)), "");
        overlay.renderMode = RenderMode2.RENDER_HIDDEN;
    	AlternateImageFillMode fillMode = AlternateImageFillMode.ALTERNATE_IMAGE_FILL_MODE;
        AlternateImageProcess processMode = AlternateImageProcess.ALTERNATE_IMAGE_PROCESS_NONE;
        overlay.fillMode = fillMode;
        overlay.processMode = processMode;
        // Width and height are set to 1.0 while x and y keep their constructed values, and zOrder
        // 0 is lower than the 1 used for mix-region overlays.
        overlay.width = 1.0f;
        overlay.height = 1.0f;
        overlay.zOrder = 0;
        overlay.imageUrl = imageUrl;
        // Only this factory sets mixedStreamRenderMode; the internal factories leave it at its
        // constructed value.
        overlay.mixedStreamRenderMode = MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_BOTTOM_CROP;
        return overlay;
    }
    
    public static ImageOverlayParams createInternalMixRegionJob(String name, MixRegionRect rect, RenderMode2 renderMode, AlternateImageFillMode alternateImageFillMode) {
    	// Passes rect.id as the second constructor argument, where the other factories pass an
    	// image URL or an empty string.
    	ImageOverlayParams overlay = new ImageOverlayParams(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("internal_").append(name)), rect.id);
        AlternateImageProcess alternateImageProcess = AlternateImageProcess.ALTERNATE_IMAGE_PROCESS_NONE;
        // The region's coordinates are cast to float, so a left of 120 becomes 120.0f.
        overlay.x = (float) rect.left;
        overlay.y = (float) rect.top;
        overlay.width = (float) rect.width;
        overlay.height = (float) rect.height;
        // Uses a fixed zOrder of 1 whatever the caller passes; the RectF variant takes its zOrder
        // as a parameter instead.
        overlay.zOrder = 1;
        overlay.renderMode = renderMode;
        overlay.fillMode = alternateImageFillMode;
        overlay.processMode = alternateImageProcess;
        return overlay;
    }
    
    public static ImageOverlayParams createInternalRectJob(String name, RectF rect, String imageUrl, int zOrder, RenderMode2 renderMode, AlternateImageFillMode fillMode) {
		ImageOverlayParams overlay = new ImageOverlayParams(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("internal_").append(name)), imageUrl);
        AlternateImageProcess alternateImageProcess = AlternateImageProcess.ALTERNATE_IMAGE_PROCESS_NONE;
        overlay.x = rect.left;
        overlay.y = rect.top;
        // RectF.width() and height() return right minus left and bottom minus top, so an inverted
        // rect yields negative sizes.
        overlay.width = rect.width();
        overlay.height = rect.height();
        overlay.zOrder = zOrder;
        overlay.renderMode = renderMode;
        overlay.fillMode = fillMode;
        overlay.processMode = alternateImageProcess;
        return overlay;
    }
}
