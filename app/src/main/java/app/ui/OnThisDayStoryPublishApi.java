/*
 * Contract for publishing a story, signalling completion through a supplied callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface OnThisDayStoryPublishApi extends ComponentMarker {
    void publishStory(Function0<Unit> onComplete);
}
