/*
 * Builds a preview hint from two fixed string resources and one string resource chosen by the
 * caller, resolving each through the application context after ServiceLocator5 is initialised.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.message.template.component.PreviewHintComponent;
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent;
import com.ss.android.ugc.tiktok.lite.R;

public final class PreviewHintFactory {
    public static final PreviewHintComponent createPreviewHint(int bodyResId) {
        ServiceLocator5.INSTANCE.ensureInit();
        Context ctx = AppContext.getContext();
        TextComponent title = new TextComponent(ctx.getString(R.string.ghj), null, null);
        TextComponent step1 = new TextComponent(ctx.getString(R.string.ghk), null, null);
        String body = ctx.getString(bodyResId);
        TextComponent step2 = new TextComponent(body, null, null);
        // The text components go in title, fixed step, caller-supplied step order.
        return new PreviewHintComponent(title, step1, step2, null, null, null, 56);
    }
}
