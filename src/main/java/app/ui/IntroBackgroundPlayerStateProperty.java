/*
 * Exposes the playerState field of IntroBackgroundState as a shared property reference; get casts
 * its argument to IntroBackgroundState and returns that field.
 */
package app.ui;

public final class IntroBackgroundPlayerStateProperty extends StatePropertyReference {
    public static final IntroBackgroundPlayerStateProperty INSTANCE = new IntroBackgroundPlayerStateProperty();

    public IntroBackgroundPlayerStateProperty() {
        super(IntroBackgroundState.class, "playerState", "getPlayerState()Lcom/ss/android/ugc/aweme/theater/profile/intro/background/PlayerState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((IntroBackgroundState) obj).playerState;
    }
}
