/*
 * Function bound to the shared DarkUrlHolder that, on each invoke, looks up the avatar animation
 * config in settings and returns its cameraBorder URL.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.socialavatar.experiment.SAAnimationConfig;

import kotlin.jvm.functions.Function0;

public final class DarkUrlFunction extends FunctionReferenceBase implements Function0 {
    public DarkUrlFunction(DarkUrlHolder darkUrlHolder) {
        super(0, darkUrlHolder, DarkUrlHolder.class, "frontUrlDark", "frontUrlDark()Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke() {
        // Calling getClass on the receiver throws NullPointerException at once if the bound
        // receiver is null.
        this.receiver.getClass();
        SAAnimationConfig sAAnimationConfig;
        try {
            // A null lookup result or any Throwable from the lookup falls back to the default
            // config, so a settings failure never propagates out of invoke.
            sAAnimationConfig = (SAAnimationConfig) SettingsManager.getInstance().getValue("social_avatar_creation_assets", SAAnimationConfig.class, SocialAvatarAnimationConfigHolder.defaultConfig);
            if (sAAnimationConfig == null) {
                sAAnimationConfig = SocialAvatarAnimationConfigHolder.defaultConfig;
            }
        } catch (Throwable unused) {
            sAAnimationConfig = SocialAvatarAnimationConfigHolder.defaultConfig;
        }
        return sAAnimationConfig.cameraBorder;
    }
}
