/*
 * Zero-argument function returning the Keva repository named quick_share_button_keva; each call
 * asks Keva.getRepo again, with nothing cached in this class.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuickShareKevaRepoProvider extends Lambda implements Function0 {

    public QuickShareKevaRepoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("quick_share_button_keva");
    }
}
