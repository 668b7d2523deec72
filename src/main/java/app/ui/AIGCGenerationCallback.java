/*
 * Declares what an AIGC generation component offers: panel and loading visibility, starting
 * generation with a task callback, moving on to video edit and reading the creative model.
 * generateAigc and goToVideoEdit take a Continuation and return Object, which is how Kotlin
 * suspend functions appear to Java.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam;

import kotlin.Unit;

public interface AIGCGenerationCallback extends ComponentMarker {
    void hideGenerationPanel();

    void setLoadingVisible(boolean z);

    void setVisibilityEnabled(boolean z);

    Object generateAigc(AIGCGenerationParam aIGCGenerationParam, boolean z, AigcTaskCallback aigcTaskCallback, Continuation<? super Unit> continuation);

    Object goToVideoEdit(Continuation<? super Unit> continuation);

    CreativeModel getCreativeModel();

    void onGenerationStarted();
}
