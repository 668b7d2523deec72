/*
 * Handles a bitmap rendered for a canvas sticker and registers the sticker with the editor's
 * sticker helper. The selector picks either an image attribution-link sticker or a text sticker.
 * The three objects given at construction are the sticker view, the effect info that supplies the
 * canvas size and the editor source, and a Function0 run once the sticker id is set. Both paths
 * save the bitmap path on the sticker model, then either lay out the sticker and add a new track
 * clip, whose returned id becomes both stickerId and model uuid, or reuse the existing uuid as the
 * id.
 */
package Y;

import app.ui.BitmapDescriptor;
import app.ui.BitmapDescriptorWithStyle;
import app.ui.CanvasStickerItem;
import app.ui.CanvasTextSticker;
import app.ui.Consumer2;
import app.ui.EditorSession;
import app.ui.EffectInfo7;
import app.ui.FileUtils5;
import app.ui.NleModelProvider;
import app.ui.StringBuilderUtils;
import app.ui.StringParser;
import app.ui.ToolsLog;
import app.ui.TrackClip;
import app.ui.TraceLogger;

import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;

import kotlin.jvm.functions.Function0;

public class StickerAddConsumer implements Consumer2 {
    // Chooses which callback this instance runs.
    public final int selector;
    /**
     * Cast to CanvasStickerItem for selector 0 and to CanvasTextSticker for selector 1; a
     * mismatched object throws ClassCastException.
     */
    public Object stickerView;
    /**
     * Cast to EffectInfo7; the first and second items of its size pair are the canvas dimensions
     * used as scale denominators.
     */
    public Object effectInfo;
    /**
     * Cast to Function0 and invoked after the sticker id is settled, on both branches.
     */
    public Object onAdded;

    public StickerAddConsumer(Object obj, Object obj2, Object obj3, int i) {
        this.selector = i;
        this.stickerView = obj;
        this.effectInfo = obj2;
        this.onAdded = obj3;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                acceptAttributionLinkBitmap(this, obj);
                return;
            case 1:
                acceptTextStickerBitmap(this, obj);
                return;
            default:
                return;
        }
    }

    public static final void acceptAttributionLinkBitmap(StickerAddConsumer stickerAddConsumer, Object obj) {
        TraceLogger.begin("CanvasEmbeddedAttributionLinkStickerView@a3a7.addStickerInternal$1");
        BitmapDescriptor bitmapDescriptor = (BitmapDescriptor) obj;
        StickerItemModel stickerItemModel = ((CanvasStickerItem) stickerAddConsumer.stickerView).stickerModel;
        // The model path is set before the check below, so the isEmptyPath test sees the path of
        // the new bitmap.
        stickerItemModel.path = bitmapDescriptor.path;
        EffectInfo7 effectInfo = (EffectInfo7) stickerAddConsumer.effectInfo;
        CanvasStickerItem canvasStickerItem = (CanvasStickerItem) stickerAddConsumer.stickerView;
        canvasStickerItem.bitmapDescriptor = bitmapDescriptor;
        // A new clip is added only when the item is not locked and either
        // StringParser.isNotEmpty(uuid) is false or isEmptyPath(path) is false; a locked item
        // always takes the reuse branch.
        if (!canvasStickerItem.locked && (!StringParser.isNotEmpty(stickerItemModel.uuid) || !FileUtils5.isEmptyPath(((CanvasStickerItem) stickerAddConsumer.stickerView).stickerModel.path))) {
            CanvasStickerItem canvasStickerItem2 = (CanvasStickerItem) stickerAddConsumer.stickerView;
            // Layout runs first because the clip position below is read from the offsetX and
            // offsetY it leaves on the item.
            canvasStickerItem2.layoutSticker(bitmapDescriptor, effectInfo.getSize());
            String offsets = StringBuilderUtils.build(StringBuilderUtils.NewBuilder().append("addStickerOnBitmapRender,xOffset:").append(canvasStickerItem2.offsetX)
                    .append(",yOffset:").append(canvasStickerItem2.offsetY));
            ToolsLog.debug(StringBuilderUtils.build(StringBuilderUtils.NewBuilder().append("CanvasEmbeddedSticker->").append(offsets)));
            TrackClip trackClip = new TrackClip(true, 7);
            CanvasStickerItem canvasStickerItem3 = (CanvasStickerItem) stickerAddConsumer.stickerView;
            trackClip.path = bitmapDescriptor.path;
            trackClip.x = canvasStickerItem3.offsetX;
            trackClip.y = canvasStickerItem3.offsetY;
            // Scale is bitmap size over canvas size; for example, a 540-wide bitmap on a 1080-wide
            // canvas gives scaleX 0.5, and a zero canvas size gives an infinite or NaN scale
            // instead of an exception.
            trackClip.scaleX = bitmapDescriptor.width / ((Number) effectInfo.getSize().getFirst()).floatValue();
            trackClip.scaleY = bitmapDescriptor.height / ((Number) effectInfo.getSize().getSecond()).floatValue();
            trackClip.layerWeight = ((CanvasStickerItem) stickerAddConsumer.stickerView).stickerModel.layerWeight;
            // The editor is looked up by effect source; without one, an IllegalArgumentException
            // is thrown before onAdded runs and before the trace span ends.
            EditorSession editor = NleModelProvider.getEditor(effectInfo.getEffectSource());
            if (editor != null) {
                CanvasStickerItem canvasStickerItem4 = (CanvasStickerItem) stickerAddConsumer.stickerView;
                // The helper's returned id is stored as stickerId and copied into the model uuid,
                // so both hold the same value.
                canvasStickerItem4.stickerId = editor.getStickerHelper().addSticker(trackClip);
                ((CanvasStickerItem) stickerAddConsumer.stickerView).stickerModel.uuid = canvasStickerItem4.stickerId;
            } else {
                "Required value was null.".toString();
                throw new IllegalArgumentException("Required value was null.");
            }
        } else {
            ((CanvasStickerItem) stickerAddConsumer.stickerView).stickerId = ((CanvasStickerItem) stickerAddConsumer.stickerView).stickerModel.uuid;
        }
        ((Function0) stickerAddConsumer.onAdded).invoke();
        TraceLogger.end("CanvasEmbeddedAttributionLinkStickerView@a3a7.addStickerInternal$1");
    }

    /**
     * Mirrors the image path for text stickers, using CanvasTextSticker, a styled bitmap
     * descriptor and its own debug logger.
     */
    public static final void acceptTextStickerBitmap(StickerAddConsumer stickerAddConsumer, Object obj) {
        TraceLogger.begin("VECanvasEmbeddedTextStickerView@97f5.addStickerInternal$1");
        BitmapDescriptorWithStyle bitmapDescriptorWithStyle = (BitmapDescriptorWithStyle) obj;
        StickerItemModel stickerItemModel = ((CanvasTextSticker) stickerAddConsumer.stickerView).stickerModel;
        stickerItemModel.path = bitmapDescriptorWithStyle.path;
        EffectInfo7 effectInfo = (EffectInfo7) stickerAddConsumer.effectInfo;
        CanvasTextSticker canvasTextSticker = (CanvasTextSticker) stickerAddConsumer.stickerView;
        canvasTextSticker.bitmapDescriptorWithStyle = bitmapDescriptorWithStyle;
        if (!canvasTextSticker.locked && (!StringParser.isNotEmpty(stickerItemModel.uuid) || !FileUtils5.isEmptyPath(((CanvasTextSticker) stickerAddConsumer.stickerView).stickerModel.path))) {
            CanvasTextSticker canvasTextSticker2 = (CanvasTextSticker) stickerAddConsumer.stickerView;
            canvasTextSticker2.layoutSticker(bitmapDescriptorWithStyle, effectInfo.getSize());
            CanvasTextSticker.logDebug(StringBuilderUtils.build(StringBuilderUtils.NewBuilder().append("addStickerOnBitmapRender,xOffset:").append(canvasTextSticker2.offsetX)
                    .append(",yOffset:").append(canvasTextSticker2.offsetY)));
            // Built with different constructor arguments than the image-sticker clip.
            TrackClip trackClip = new TrackClip(false, 15);
            CanvasTextSticker canvasTextSticker3 = (CanvasTextSticker) stickerAddConsumer.stickerView;
            trackClip.path = bitmapDescriptorWithStyle.path;
            trackClip.x = canvasTextSticker3.offsetX;
            trackClip.y = canvasTextSticker3.offsetY;
            // Scale is computed the same way as for image stickers: bitmap width and height
            // divided by the canvas size pair.
            trackClip.scaleX = bitmapDescriptorWithStyle.width / ((Number) effectInfo.getSize().getFirst()).floatValue();
            trackClip.scaleY = bitmapDescriptorWithStyle.height / ((Number) effectInfo.getSize().getSecond()).floatValue();
            trackClip.layerWeight = ((CanvasTextSticker) stickerAddConsumer.stickerView).stickerModel.layerWeight;
            // A missing editor throws here as well, so neither the id assignment nor the onAdded
            // callback happens.
            EditorSession editor = NleModelProvider.getEditor(effectInfo.getEffectSource());
            if (editor != null) {
                CanvasTextSticker canvasTextSticker4 = (CanvasTextSticker) stickerAddConsumer.stickerView;
                canvasTextSticker4.stickerId = editor.getStickerHelper().addSticker(trackClip);
                ((CanvasTextSticker) stickerAddConsumer.stickerView).stickerModel.uuid = canvasTextSticker4.stickerId;
            } else {
                "Required value was null.".toString();
                throw new IllegalArgumentException("Required value was null.");
            }
        } else {
            ((CanvasTextSticker) stickerAddConsumer.stickerView).stickerId = ((CanvasTextSticker) stickerAddConsumer.stickerView).stickerModel.uuid;
        }
        ((Function0) stickerAddConsumer.onAdded).invoke();
        TraceLogger.end("VECanvasEmbeddedTextStickerView@97f5.addStickerInternal$1");
    }
}
