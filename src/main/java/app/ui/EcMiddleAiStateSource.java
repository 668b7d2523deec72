/*
 * Interface exposing two observable boolean streams for a middle AI state.
 */
package app.ui;

import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData;

public interface EcMiddleAiStateSource {
    NextLiveData<Boolean> getEcMiddleAIStateObservable();

    NextLiveData<Boolean> observeMiddleAiState();
}
