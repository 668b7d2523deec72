/*
 * Immutable holder that carries a short video context and an AI create model together as one
 * value, storing both exactly as given, null included.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.AICreateModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public final class AICreateParams {
    public final ShortVideoContext context;
    public final AICreateModel model;
    public AICreateParams(ShortVideoContext shortVideoContext, AICreateModel aICreateModel) {
        this.context = shortVideoContext;
        this.model = aICreateModel;
    }
}
