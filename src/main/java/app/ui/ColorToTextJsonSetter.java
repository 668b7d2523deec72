/*
 * Keeps a JSON style string in a ColorTextHolder in step with a color: after each change the
 * packed ARGB int is written into that JSON as a textColor array of four fractions.
 */
package app.ui;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ColorToTextJsonSetter extends JsonStickerSetter<Integer> {
    public final ColorTextHolder colorHolder;

    public ColorToTextJsonSetter(Object obj, ColorTextHolder holder) {
        super(obj);
        this.colorHolder = holder;
    }

    @Override
    public final void afterChange(Object obj, KProperty kProperty, Object obj2) {
        try {
            int intValue = ((Number) obj2).intValue();
            String str = this.colorHolder.text;
            // A null or empty text becomes an empty object first, so the parse below starts from
            // {} instead of failing.
            if (str == null || str.length() == 0) {
                this.colorHolder.text = "{}";
            }
            ColorTextHolder holder = this.colorHolder;
            JSONObject opt = new JSONObject(this.colorHolder.text);
            // RGBA channels, each normalized to the range 0..1
            List list = ListFactory.listOf(new Integer[]{Color.red(intValue), Color.green(intValue),
                    Color.blue(intValue), Color.alpha(intValue)});
            ArrayList<Double> channels = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(list, 10));
            for (Number number : (List<Number>) list) {
                channels.add(Double.valueOf(number.intValue() / 255.0));
            }
            // Only textColor is replaced and other keys survive; for example 0xFF0080FF yields red
            // 0.0, green 128/255 (about 0.502), blue 1.0 and alpha 1.0.
            holder.text = ViewUtils5.toJsonString(opt.put("textColor", new JSONArray(channels)));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the caught Throwable unchanged, including a checked JSONException from malformed
     * text, without wrapping or declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
