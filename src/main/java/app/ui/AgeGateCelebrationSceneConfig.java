/*
 * Scene configuration for an age-gate celebration screen. It stores six display parameters and
 * passes them to a new AgeGateCelebrationSettingFragment on each createScene call. It also
 * supplies a bundle that flags an immersive background.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.compliance.business.agegate.view.AgeGateCelebrationSettingFragment;

public final class AgeGateCelebrationSceneConfig implements SceneConfig4 {

    public final String text;

    public final int value;

    public final boolean flag;

    public final int secondaryValue;

    public final int style;

    public final boolean extraFlag;

    public AgeGateCelebrationSceneConfig(String str, int i, boolean z, int i2, int i3, boolean z2) {
        this.text = str;
        this.value = i;
        this.flag = z;
        this.secondaryValue = i2;
        this.style = i3;
        this.extraFlag = z2;
    }

    @Override
    public final AgeGateView createScene() {
        // The argument order differs from the constructor: value comes before text, and
        // secondaryValue comes before flag.
        return new AgeGateCelebrationSettingFragment(this.value, this.text, this.secondaryValue, this.flag, this.style, this.extraFlag);
    }

    @Override
    public final Bundle data() {
        // Each call returns a new bundle in which bg_base_immersive is always true.
        Bundle bundle = new Bundle();
        bundle.putBoolean("bg_base_immersive", true);
        return bundle;
    }
}
