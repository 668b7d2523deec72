/*
 * Links Compose to the host. resolveColor turns a theme attribute into a packed color using the
 * composition's Context, and bindComposable sets composable content on a ComposeView through the
 * IHostCompose service.
 */
package app.ui;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.ComposeView;

import com.bytedance.android.livesdkapi.host.IHostCompose;

public final class HostComposeUtils {
    public static final long resolveColor(int resId, Composer composer) {
        composer.startReplaceableGroup(1099768694);
        Integer resolvedColor = ThemeAttrResolver2.resolveAttr(resId, (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
        // When ThemeAttrResolver2 returns null, the color int becomes 0 instead of throwing.
        int intValue = resolvedColor != null ? resolvedColor.intValue() : 0;
        long resolved2 = ColorUtils5.colorOf(intValue);
        // The replaceable group opened above must close before returning, or the composer's group
        // nesting would be unbalanced.
        composer.endReplaceableGroup();
        return resolved2;
    }

    public static final void bindComposable(ComposeView $this$bindComposable, ComposableLambda2 composableLambda) {
        ServiceLocator26.getService(IHostCompose.class).setComposeContent($this$bindComposable, composableLambda);
    }
}
