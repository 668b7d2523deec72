/*
 * Computes where one video layer is drawn and hands that to the drawer. renderLayer looks the
 * layer up by name and validates it. It then places the video rect inside the canvas according to
 * scaleType and converts it to GL clip space. Next it shifts the rect by the anchor position and
 * may mirror it. Finally it calls drawer.draw with rgb and alpha area transforms. Canvas size,
 * video size, scale type and scale factors are mutable fields read on every call, so callers set
 * them first.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource

class LayerRenderer(
    val context: Context,
    rawLayers: List<LayerConfig>,
    var drawer: LayerDrawer,
    val positionResolver: PlaybackListener8
) {
    /**
     * associateBy keeps the last layer when two layers share a name.
     */
    val layers: Map<String, LayerConfig> = rawLayers.associateBy { it.name }
    /**
     * Holds the non-null source keys of all layers; renderLayer returns silently for any name
     * found in this set, before the lookup.
     */
    val skippedLayers: HashSet<String> = ListUtils17.filterNotNull(
        layers.map { it.value.source?.sourceKey }
    ).toHashSet()
    var canvasWidth: Float = 0f
    var canvasHeight: Float = 0f
    var videoWidth: Float = 0f
    var videoHeight: Float = 0f
    var scaleType: DataSource.ScaleType = DataSource.ScaleType.ScaleToFill
    var scaleX: Float = 0f
    var scaleY: Float = 0f
    val mirrorEnabled: Boolean = LayoutDirectionUtils2.isRtl(context)

    fun renderLayer(layerName: String) {
        if (layerName in skippedLayers) return
        val layer = layers[layerName] ?: throw LayerException("no such layer: layerName=$layerName", null)

        // Both areas are checked before the type, so a layer missing either one throws this error
        // whatever its type.
        if (layer.getAlphaArea() == null || layer.getRgbArea() == null) {
            throw LayerException(
                "rgb area or alpha area is null: rgbArea=${layer.getRgbArea()}, alphaArea=${layer.getAlphaArea()}", null
            )
        }
        // Only type 2 passes; any other value throws.
        if (layer.getType() != 2) {
            throw LayerException("layer ${layer.getName()} is not a video layer", null)
        }

        val canvasRect = Rect3(0f, 0f, canvasWidth, canvasHeight)
        var videoRect = Rect3(0f, 0f, videoWidth, videoHeight)

        // Every case except ScaleToFill replaces videoRect with a rect fitted against canvasRect
        // on one axis option and then aligned on another. The Fill cases share the Shorter fit and
        // Longer centering, then add a final Start or End alignment on Y or X.
        when (scaleType) {
            DataSource.ScaleType.ScaleAspectFitCenter ->
                videoRect = canvasRect.fit(videoRect, FitAxis.Longer)
                    .align(videoRect, FitAxis.Shorter, FitAlignment.Center)
            DataSource.ScaleType.ScaleAspectFill ->
                videoRect = canvasRect.fit(videoRect, FitAxis.Shorter)
                    .align(videoRect, FitAxis.Longer, FitAlignment.Center)
            DataSource.ScaleType.TopFill ->
                videoRect = canvasRect.fit(videoRect, FitAxis.Shorter)
                    .align(videoRect, FitAxis.Longer, FitAlignment.Center)
                    .align(videoRect, FitAxis.Y, FitAlignment.Start)
            DataSource.ScaleType.BottomFill ->
                videoRect = canvasRect.fit(videoRect, FitAxis.Shorter)
                    .align(videoRect, FitAxis.Longer, FitAlignment.Center)
                    .align(videoRect, FitAxis.Y, FitAlignment.End)
            DataSource.ScaleType.LeftFill ->
                videoRect = canvasRect.fit(videoRect, FitAxis.Shorter)
                    .align(videoRect, FitAxis.Longer, FitAlignment.Center)
                    .align(videoRect, FitAxis.X, FitAlignment.Start)
            DataSource.ScaleType.RightFill ->
                videoRect = canvasRect.fit(videoRect, FitAxis.Shorter)
                    .align(videoRect, FitAxis.Longer, FitAlignment.Center)
                    .align(videoRect, FitAxis.X, FitAlignment.End)
            DataSource.ScaleType.TopFit ->
                videoRect = canvasRect.fit(videoRect, FitAxis.X)
                    .align(videoRect, FitAxis.Y, FitAlignment.Start)
            DataSource.ScaleType.BottomFit ->
                videoRect = canvasRect.fit(videoRect, FitAxis.X)
                    .align(videoRect, FitAxis.Y, FitAlignment.End)
            DataSource.ScaleType.LeftFit ->
                videoRect = canvasRect.fit(videoRect, FitAxis.Y)
                    .align(videoRect, FitAxis.X, FitAlignment.Start)
            DataSource.ScaleType.RightFit ->
                videoRect = canvasRect.fit(videoRect, FitAxis.Y)
                    .align(videoRect, FitAxis.X, FitAlignment.End)
            // videoRect keeps the full video size here.
            DataSource.ScaleType.ScaleToFill -> { /* no adjustment */ }
        }

        // Example: a normalized rect with x 0, y 0, width 1 and height 1 gives a glRect of x -1, y
        // -1, width 2, height 2; with y 0.25 and height 0.5 the glRect y becomes -0.5.
        val normalizedRect = videoRect.divide(videoWidth, videoHeight)
        // normalized rect to GL clip space, y flipped
        var glRect = Rect3(
            2f * (normalizedRect.x - 0.5f),
            -2f * (normalizedRect.y + normalizedRect.height - 0.5f),
            2f * normalizedRect.width,
            2f * normalizedRect.height
        )

        val rgbAnchor = layer.getRgbAnchor()
        // The x and y offsets come from the rgb anchor's first and second coordinates. A
        // missing anchor gives 0.
        val rgbOffset = rgbAnchor?.let { positionResolver.resolvePosition(it) }?.get(0) ?: 0f
        val rgbOffsetY = rgbAnchor?.let { positionResolver.resolvePosition(it) }?.get(1) ?: 0f
        // The offset is applied in clip space, after the y flip.
        glRect = glRect.offset(rgbOffset, rgbOffsetY)

        // mirrorEnabled is read once at construction, so a later layout direction change is not
        // seen here.
        if (mirrorEnabled) {
            if (layer.getMirrorLeft()) {
                // The axis is the rect's own horizontal centre; for x -1 and width 2 it is 0.
                glRect = glRect.mirrorX((glRect.x + glRect.x + glRect.width) / 2f)
            }
            if (layer.getMirrorRight()) {
                // Mirrors about 0 first, then about the centre of the resulting rect.
                glRect = glRect.mirrorX(0f)
                glRect = glRect.mirrorX((glRect.x + glRect.x + glRect.width) / 2f)
            }
        }

        // Both transforms use the same scaleX and scaleY, which stay 0f until a caller sets them.
        val rgbTransform = AreaTransform.create(layer.getRgbArea(), false).scaleBy(scaleX, scaleY)
        val alphaTransform = AreaTransform.create(layer.getAlphaArea(), false).scaleBy(scaleX, scaleY)
        drawer.draw(glRect, rgbTransform, alphaTransform)
    }
}
