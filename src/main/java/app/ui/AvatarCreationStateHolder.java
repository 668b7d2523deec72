/*
 * Holds the latest social avatar status in a MutableStateFlow and exposes it to readers as a
 * read-only StateFlow. updateState replaces the value, but if the incoming state has no avatar
 * data it rebuilds the state and keeps the avatar data already held.
 */
package app.ui;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.jetbrains.annotations.NotNull;

public final class AvatarCreationStateHolder {

    /**
     * Starts at status -6 with no avatar data, so updates without data keep null until one
     * arrives.
     */
    @NotNull
    public final MutableStateFlow<SocialAvatarStatusState> mutableState = StateFlowKt.MutableStateFlow(new SocialAvatarStatusState(-6, null, null, false, null, null, null, null, 254));

    /**
     * Readers see this view of the same flow and cannot set its value.
     */
    @NotNull
    public final StateFlow<SocialAvatarStatusState> stateFlow = FlowKt.asStateFlow(mutableState);

    public final void updateState(@NotNull SocialAvatarStatusState statusState) {
        if (statusState.avatarData == null) {
            // Keep the current avatar data when the update carries none
            this.mutableState.setValue(new SocialAvatarStatusState(statusState.status, this.mutableState.getValue().avatarData, statusState.detail, false, null, null, statusState.extraInfo, null, 184));
        } else {
            this.mutableState.setValue(statusState);
        }
    }
}
