/*
 * Base activity for the shooting page that tracks whether it is live in the recording flag and
 * reports it through isRecording. The flag becomes true only after super.onCreate returns, and
 * turns false before finish or onDestroy hands off to the superclass, so code reached from those
 * super calls already sees false. The bar style is always the AnalyticsHolder singleton, and the
 * record page tag is the fixed string video_shoot_page.
 */
package app.ui;

import android.os.Bundle;

import shootbar.AnalyticsHolder;

public abstract class BaseShootActivity extends BarStyleActivity implements RecordingAware
{
    /**
     * Written by the lifecycle overrides below; it is public, so other code can also change what
     * isRecording returns.
     */
    public boolean recording;
    
    @Override
    public final EditLayoutHost getBarStyle() {
        return AnalyticsHolder.INSTANCE;
    }
    
    @Override
    public void finish() {
        this.recording = false;
        super.finish();
    }
    
    @Override
    public final boolean isRecording() {
        return this.recording;
    }
    
    @Override
    public void onDestroy() {
        this.recording = false;
        super.onDestroy();
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.recording = true;
    }
    
    @Override
    public final String getRecordPageTag() {
        return "video_shoot_page";
    }
}
