/*
 * Singleton RewardRenderer. canHandle tests a URL against the lynxview scheme, and bindView hands
 * each click to a new AdClickHandler. getCreativeId pulls the id from an Aweme's raw ad, and
 * observeVisibility subscribes the callback to the current activity stack entry. clear and release
 * do nothing.
 */
package app.ui;

import Y.SwitchConsumer3;

import android.content.Context;
import android.view.View;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.text.u;

public final class AdHostUtils implements RewardRenderer {

    public static final AdHostUtils INSTANCE = new AdHostUtils();

    @Override
    public final boolean canHandle(String url) {
        // A null URL is never handled, so u.LJJIII is called only with a real string.
        if (url != null) {
            return u.LJJIII(url, "aweme://lynxview", false);
        }
        return false;
    }

    @Override
    public final void bindView(int a, int b, Context ctx, View view) {
        AdClickHandler handler = new AdClickHandler();
        handler.handleClick(ctx, null, view, a, b, null, null);
    }

    @Override
    public final void clear() {
    }

    @Override
    public final String getCreativeId(Object param) {
        // Anything other than an Aweme, or an Aweme without a raw ad or creative id, gives null; a
        // creative id of 123 returns "123".
        if (param instanceof Aweme) {
            Aweme aweme = (Aweme) param;
            if (aweme != null) {
                CommonAdData raw = aweme.getAwemeRawAd();
                if (raw != null) {
                    Long id = raw.getCreativeId();
                    if (id != null) {
                        return id.toString();
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final Disposable8 observeVisibility(BooleanCallback10 callback) {
        return (Disposable8) ActivityStack2.getStack().current().subscribe(new SwitchConsumer3(callback, 26));
    }

    @Override
    public final void release() {
    }
}
