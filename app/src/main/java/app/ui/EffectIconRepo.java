/*
 * Each instance opens a Keva key-value repository named by the prefix shown.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class EffectIconRepo {
    public final Keva repo = KevaImpl.getRepo(
            "aime_effect_icon_",
            1
    );
}
