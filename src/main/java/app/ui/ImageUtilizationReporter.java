/*
 * Adds pixel-utilization figures for a loaded image to a monitoring event. putUtilizationRates
 * reads pixel counts and size strings from the source object and writes rounded waste and
 * utilization rates, plus the raw values, into the target. The singleton also holds a coroutine
 * scope on the IO dispatcher.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImageUtilizationReporter {
    public static final ImageUtilizationReporter INSTANCE = new ImageUtilizationReporter();
    public static final ScopeHolder scope = CoroutineScopeFactory.createScope(CoroutineDispatchers.ioDispatcher);

    /**
     * A null source leaves the target untouched. Missing counts read as -1, and both rates stay
     * -1.0 unless both counts are positive. Example: 400 applied px and 100 needed px give waste
     * (400-100)/100 = 3.00 and utilization 100/400 = 0.25.
     */
    public static void putUtilizationRates(JSONObject jSONObject, JSONObject jSONObject2) throws JSONException {
        if (jSONObject == null) {
            return;
        }
        long optLong = jSONObject.optLong("applied_image_px_count", -1);
        long optLong2 = jSONObject.optLong("view_needed_image_px_count", -1);
        String optString = jSONObject.optString("applied_image_size", "");
        String optString2 = jSONObject.optString("view_size", "");
        String optString3 = jSONObject.optString("intended_image_size", "");
        double d2 = -1.0d;
        double d3 = (optLong <= 0 || optLong2 <= 0) ? -1.0d : (optLong - optLong2) / (double) optLong2;
        if (optLong > 0 && optLong2 > 0) {
            d2 = (double) optLong2 / optLong;
        }
        // Rates are rounded to two decimals by formatting with %.2f and parsing the text back to a
        // double.
        jSONObject2.put("image_waste_rate", CastDoubleProtector.parseDouble(CommonUtils.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(d3)}, 1))));
        jSONObject2.put("image_utilization_rate", CastDoubleProtector.parseDouble(CommonUtils.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(d2)}, 1))));
        jSONObject2.put("applied_image_px", optLong);
        jSONObject2.put("view_needed_px", optLong2);
        jSONObject2.put("applied_image_size", optString);
        jSONObject2.put("view_size", optString2);
        jSONObject2.put("intended_size", optString3);
    }

    public ImageUtilizationReporter() {
    }
}
