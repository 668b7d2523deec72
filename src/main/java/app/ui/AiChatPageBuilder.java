/*
 * Mutable builder that the block given to AiChatPageConfigFactory.build fills in. The constructor
 * gives payload, gating and callbacks defaults. appearance and tracking stay null until
 * configureAppearance and configureTracking run nested builder blocks and copy the results into
 * config objects.
 */
package app.ui;

import com.ss.android.ugc.tools.data.AIChatAppearance;
import com.ss.android.ugc.tools.data.AIChatCallbacks;
import com.ss.android.ugc.tools.data.AIChatFeatureGating;
import com.ss.android.ugc.tools.data.AIChatPayload;
import com.ss.android.ugc.tools.data.AIChatTrackingConfig;
import com.ss.android.ugc.tools.data.TitleBarAppearance;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AiChatPageBuilder {
    public AIChatPayload payload;
    public AIChatFeatureGating gating;
    public AIChatCallbacks callbacks;
    public AIChatAppearance appearance;
    public AIChatTrackingConfig tracking;

    public AiChatPageBuilder() {
        this.payload = new AIChatPayload(null, null);
        // Both gating switches start true.
        this.gating = new AIChatFeatureGating(true, true);
        this.callbacks = new AIChatCallbacks(null);
    }

    /**
     * Runs the caller's block on a fresh AiChatAppearanceBuilder, then requires a titleBar; guide
     * may still be null and is passed on as is.
     */
    public final void configureAppearance(Function1<? super AiChatAppearanceBuilder, Unit> block) {
        AiChatAppearanceBuilder builder = new AiChatAppearanceBuilder();
        block.invoke(builder);
        TitleBarAppearance titleBar = builder.titleBar;
        if (titleBar == null) {
            throw new IllegalArgumentException("titleBar is required");
        }
        this.appearance = new AIChatAppearance(titleBar, builder.inputArea, builder.postButton, builder.guide, builder.themeMode);
    }

    /**
     * No field is checked here, so tracking is set whenever the block returns normally, carrying
     * the builder's generated sessionId.
     */
    public final void configureTracking(Function1<? super AiChatTrackingBuilder, Unit> block) {
        AiChatTrackingBuilder builder = new AiChatTrackingBuilder();
        block.invoke(builder);
        this.tracking = new AIChatTrackingConfig(builder.sessionId, builder.pageName, builder.source, builder.entrance, builder.extras, builder.maxLines, builder.title, builder.description);
    }
}
