/*
 * Image-load listener tied to one message. It copies load metrics from the loader's JSON into that
 * message's tracker, while the plain loaded callback does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

import org.json.JSONObject;

public final class ImageLoadTracker3 implements ImageLoadListener13 {
    public final AlveVexMessage message;

    public ImageLoadTracker3(AlveVexMessage alveVexMessage) {
        this.message = alveVexMessage;
    }

    @Override
    public final void onImageLoaded(boolean success, String url, JSONObject jsonObject) {

    }

    @Override
    public final void onImageMetrics(JSONObject metrics) {

        String dataMessage = StringBuilderUtils.buildString(
                StringBuilderUtils.newStringBuilder()
                        .append("onImageSensibleLoaded imageMonitorData:")
                        .append(metrics));
        Logger4.info("inner_push_platform", dataMessage);

        // A missing isSuccess field reads as false, giving status 0.
        boolean success = metrics.optBoolean("isSuccess");
        if (success) {
            this.message.getTracker().imageLoadStatus = 1;
        } else {
            this.message.getTracker().imageLoadStatus = 0;
        }
        // Absent duration or from fields are stored as -1, which keeps them apart from real
        // values.
        this.message.getTracker().imageLoadDuration = metrics.optLong("duration", -1L);
        this.message.getTracker().imageLoadFrom = metrics.optInt("from", -1);
    }
}
