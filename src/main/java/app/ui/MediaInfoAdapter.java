/*
 * Implements PropertyStore by forwarding each keyed query to sticker calls reached through
 * editorHolder.editor.v4(). Coordinates and bounding boxes are passed through FloatConverter, and
 * byte results are wrapped in ByteBuffers written to the caller's array. The editor is read from
 * the holder on every call, so each query uses whatever editor the holder has at that moment.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEMediaJniJNI;

import java.nio.ByteBuffer;

public final class MediaInfoAdapter implements PropertyStore {
    public final EditorHolder editorHolder;

    public MediaInfoAdapter(EditorHolder editorHolder) {
        this.editorHolder = editorHolder;
    }

    @Override
    public final float[] getFloatArray(String key) {
        // The x and y of the initial position are converted separately with convertX and convertY,
        // giving a two-element {x, y} array.
        var position = editorHolder.editor.v4().getInitPosition(key);
        return new float[]{
                FloatConverter.convertX(NLEMediaJniJNI.NLEPosition_x_get(position.LIZ, position)),
                FloatConverter.convertY(NLEMediaJniJNI.NLEPosition_y_get(position.LIZ, position))};
    }

    @Override
    public final int getIntValue(String key) {
        return editorHolder.editor.v4().beginInfoStickerPin(key);
    }

    @Override
    public final boolean isEnabled(String key) {
        return editorHolder.editor.v4().isInfoVisible(key);
    }

    @Override
    public final String getStringValue(String key) {
        return editorHolder.editor.v4().getInfoTemplateParams(key);
    }

    @Override
    public final void readPinDataInto(String key, ByteBuffer[] buffersOut) {
        var data = editorHolder.editor.v4().getPinData(key);
        // An empty array leaves buffersOut[0] untouched, so the caller keeps whatever it put in
        // that slot.
        if (data.length != 0) {
            buffersOut[0] = ByteBuffer.wrap(data);
        }
    }

    @Override
    public final float getFloatParam(String key) {
        return editorHolder.editor.v4().getInfoScale(key);
    }

    @Override
    public final float[] getVectorValue(String key) {
        // Preset to zeros so that if the fetch throws, {0,0,0,0} is returned. Slots are filled in
        // x, y, x, y order, and a throw partway leaves the earlier slots already filled.
        var bounds = new float[]{0f, 0f, 0f, 0f};
        try {
            var box = editorHolder.editor.v4().getInfoBoundingBox(key, true);
            bounds[0] = FloatConverter.convertX(box.LIZIZ());
            bounds[1] = FloatConverter.convertY(box.LIZ());
            bounds[2] = FloatConverter.convertX(box.LIZJ());
            bounds[3] = FloatConverter.convertY(box.LIZLLL());
        } catch (Exception ignored) {
        }
        return bounds;
    }

    @Override
    public final boolean isDynamic(String key) {
        return editorHolder.editor.v4().isDynamic(key);
    }

    @Override
    public final void readInto(String key, ByteBuffer[] buffersOut) {
        // Same empty-array rule as readPinDataInto, applied to the pin mapping data.
        var data = editorHolder.editor.v4().getPinMappingData(key);
        if (data.length != 0) {
            buffersOut[0] = ByteBuffer.wrap(data);
        }
    }

    @Override
    public final float getRotation(String key) {
        return editorHolder.editor.v4().getRotate(key);
    }

    @Override
    public final void removeKey(String key) {
        editorHolder.editor.v4().cancelInfoStickerPin(key);
    }
}
