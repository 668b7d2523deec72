/*
 * Abstract frame layout that is also its own click listener, giving subclasses a bindEntry hook
 * that receives position, quote info, event type, entry config, session id, interaction name,
 * source, an extra map and mute and block flags.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.im.strategy.businessconfig.LightInteractionEntryConf;

import java.util.Map;

public abstract class LightInteractionEntryView extends FrameLayout implements View.OnClickListener {
    public LightInteractionEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The base implementation ignores all arguments, so a subclass must override it to show
     * anything.
     */
    public void bindEntry(int position, LightInteractionQuoteInfo quoteInfo, ChatEventType eventType,
            LightInteractionEntryConf conf, String sessionId, String interactionName, String source,
            Map map, boolean muted, boolean blocked) {
    }
}
