/*
 * Handles the result of the request that EmergencyConfigLoader.fetchConfig starts. Both outcomes
 * log an event and count down the shared latch, which lets the blocked caller return. On success,
 * a non-empty body is also written under the app's external emergency_channel directory, and the
 * body is then parsed with Gson into EmergencyConfigLoader.config.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.app.crash.emergencychannel.EmergencyConfig;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

public final class EmergencyConfigCallback implements ResponseCallback {
    public final Context context;
    public final CountDownLatch latch;

    public EmergencyConfigCallback(Context context, CountDownLatch countDownLatch) {
        this.context = context;
        this.latch = countDownLatch;
    }

    @Override
    public final void onError(int i, String message) {
        EventLogger25.log("emergency_channel_request_failed", StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                .append("fetch emergency channel config failed,code:").append(i).append(" msg:").append(message)), new EmptyCallbackB());
        this.latch.countDown();
    }

    @Override
    public final void onSuccess(String str) {
        EventLogger25.log("emergency_channel_request_success", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("fetch emergency channel config success, response:").append(str)), new EmptyCallbackB());

        Context context = this.context;
        if (!TextUtils.isEmpty(str)) {
            // The path is stored statically, so readCachedConfig later opens this same file.
            EmergencyConfigLoader.configPath = StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                    .append(context.getExternalFilesDir("emergency_channel")).append("/").append("emergency_config"));

            // Write failures are ignored; parsing below still runs, so the in-memory config can
            // change even when no cached copy was saved.
            try (ConfigFileWriter configFileWriter = new ConfigFileWriter(EmergencyConfigLoader.configPath)) {
                configFileWriter.write(str);
            } catch (IOException e) {
                // ignore
            }
        }

        EmergencyConfigLoader.config = (EmergencyConfig) GsonProtectorUtils.fromJson(EmergencyConfigLoader.gson, str, EmergencyConfig.class);
        this.latch.countDown();
    }
}
