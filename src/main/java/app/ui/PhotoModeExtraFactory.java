/*
 * Zero-argument function object that returns a new PhotoModeExtraImpl on every invoke call.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.PhotoModeExtraImpl;

import kotlin.jvm.functions.Function0;

public final class PhotoModeExtraFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new PhotoModeExtraImpl();
    }

    public PhotoModeExtraFactory() {
        super(0);
    }
}
