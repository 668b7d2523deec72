/*
 * This callback extracts a primary and a secondary color from a bitmap, with two tuning values
 * chosen by AnchorFinishEncourageV2ABSetting. It hands both colors to FinishEncourageUtils, then
 * recycles the bitmap and records the recycle point; onReset does nothing.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.livesetting.broadcast.AnchorFinishEncourageV2ABSetting;
import com.bytedance.fly_main_color.FlyMainColor;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class FinishEncourageColorCallback implements FinishEncourageCallback {

    public FinishEncourageColorCallback() {
    }

    @Override  // app.ui.FinishEncourageCallback
    public void onReset() {
    }

    @Override  // app.ui.FinishEncourageCallback
    public void processBitmap(Bitmap bitmapData) {
        try {
            if (bitmapData != null && !bitmapData.isRecycled()) {
                FlyMainColor colorService = FlyMainColor.INSTANCE;

                BitmapSource3 bitmapSource = new BitmapSource3(bitmapData,null);
                MainColorConfig2 colorConfig = colorService.load(bitmapSource);

                AnchorFinishEncourageV2ABSetting setting = AnchorFinishEncourageV2ABSetting.INSTANCE;
                // With the setting on, the third and fourth values are 0.06 and 0.2; with it off
                // they are 0.11 and 0.3. The other values match the fixed ones in
                // GameFinishColorCoroutine.
                colorConfig.setBlendParams(0.04f, 0.12f, setting.isEnable() ? 0.06f : 0.11f, setting.isEnable() ? 0.2f : 0.3f, 0.02f);
                colorConfig.setChromaWeight(5f);
                colorConfig.setLightnessBias(2f);
                // The colors are passed as Integers, so either may be null when extraction yields
                // none.
                FinishEncourageUtils.setColors(colorConfig.getPrimaryColor(), colorConfig.getSecondaryColor());
                bitmapData.recycle();
                // The recycle point is recorded right after recycling, and both happen only once
                // the colors have been read.
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmapData);
            }
        } catch (Exception bit) {
            // Any exception is logged and swallowed; if it is thrown before the recycle call, the
            // bitmap stays unrecycled.
            ViewUtils5.logException(bit);
        }
    }
}
