/*
 * Function0 that returns the image monitor scene names as a String array, read from a watch-live
 * setting.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.watchlive.LiveImageMonitorSceneSetting;

import kotlin.jvm.functions.Function0;

public final class LiveImageMonitorSceneGetter extends LambdaBase<String[]> implements Function0<String[]> {
    public LiveImageMonitorSceneGetter() {
        super(0);
    }

    @Override
    public final String[] invoke() {
        // Returns the setting's array exactly as the setting gives it, with no copy or conversion
        // done here.
        return LiveImageMonitorSceneSetting.INSTANCE.getValue();
    }
}
