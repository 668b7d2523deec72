/*
 * Contract for preparing a normal publish, reporting completion through a callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface OnThisDayNormalPublishApi extends ComponentMarker {
    void prepareNormalPublish(Function0<Unit> onComplete);
}
