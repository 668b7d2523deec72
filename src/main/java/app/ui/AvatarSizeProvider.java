/*
 * Computes the avatar size in whole pixels from dimension o5. It reads through ResUtils when
 * ST.isOpen() is true, otherwise through the assem context's resources. A missing dimension,
 * context or Resources gives 0.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem;

import kotlin.jvm.functions.Function0;

public final class AvatarSizeProvider extends LambdaBase implements Function0 {
    public final FeedAvatarDefaultAssem avatarAssem;

    public AvatarSizeProvider(FeedAvatarDefaultAssem avatarAssem) {
        super(0);
        this.avatarAssem = avatarAssem;
    }

    @Override
    public final Object invoke() {
        float floatValue;
        int size;
        if (ST.isOpen()) {
            Float dimension = ResUtils.getDimension(com.ss.android.ugc.tiktok.lite.R.dimen.o5);
            if (dimension == null) {
                size = 0;
            } else {
                floatValue = dimension;
                // The cast truncates toward zero; for example, 47.6 becomes 47.
                size = (int) floatValue;
            }
        } else {
            Context context = avatarAssem.getAssemContext();
            if (context == null) {
                size = 0;
            } else {
                Resources resources = context.getResources();
                if (resources == null) {
                    size = 0;
                } else {
                    floatValue = resources.getDimension(com.ss.android.ugc.tiktok.lite.R.dimen.o5);
                    size = (int) floatValue;
                }
            }
        }
        // The int is boxed because invoke returns Object.
        return size;
    }
}
