/*
 * Exposes the playerState field of CameoPlayerUiState as a shared property reference; get casts
 * its argument to that state type and returns the field.
 */
package app.ui;

public final class ProfileIntroPlayerStateProperty extends StatePropertyReference {
    public static final ProfileIntroPlayerStateProperty INSTANCE = new ProfileIntroPlayerStateProperty();

    public ProfileIntroPlayerStateProperty() {
        super(CameoPlayerUiState.class, "playerState", "getPlayerState()Lcom/ss/android/ugc/aweme/aiuikit/api/pages/preview/player/PlayerState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CameoPlayerUiState) obj).playerState;
    }
}
