/*
 * Collects settings for a loading view: avatars, progress, remaining time and rotating text. Every
 * field has a getter and a plain setter. Each field also has a chaining method of the same name,
 * except the avatar config, whose chaining method is avatarConfig; both styles write the same
 * field. build and buildSelf return this object itself, so changes made after building still
 * affect what was returned.
 */
package app.ui;

import java.util.List;

import kotlin.Pair;

import X._0o4L;

public final class LoadingAvatarConfigBuilder implements SelfBuilder {
    /**
     * Starts true, like showAvatarAnimation here and showTextRotation in the constructor.
     */
    public boolean showRedDot = true;
    /**
     * Defaults to 0 because nothing assigns it until it is set.
     */
    public int startProgress;
    public boolean showTextRotation;
    /**
     * Stays null until set, even though showTextRotation starts true.
     */
    public List<String> textRotationActions;
    public boolean showAvatarAnimation = true;
    /**
     * Pairs a raw remaining time with its display text, the same shape that
     * GenerationLoadingApi.updateRemainTime accepts.
     */
    public Pair<Long, String> startRemainTime;

    public AvatarStackBuilder avatarHollowChainConfig;

    public List<String> usernames;

    public LoadingAvatarConfigBuilder() {
        this.showTextRotation = true;
        // Each builder gets its own AvatarStackBuilder, which avatarConfig or
        // setAvatarHollowChainConfig replace whole rather than merge into.
        this.avatarHollowChainConfig = new AvatarStackBuilder();
        // Default list value; usernames and setUsernames replace it and also accept null, since no
        // setter checks its argument.
        this.usernames = _0o4L.INSTANCE;
        // Until startRemainTime is set, the pair holds -1 with no text.
        this.startRemainTime = new Pair<>(-1L, null);
    }

    @Override
    public SelfBuilder build() {
        return buildSelf();
    }

    public LoadingAvatarConfigBuilder buildSelf() {
        return this;
    }

    public final LoadingAvatarConfigBuilder avatarConfig(AvatarStackBuilder cfg) {
        this.avatarHollowChainConfig = cfg;
        return this;
    }

    public final LoadingAvatarConfigBuilder showAvatarAnimation(boolean showAvatarAnimation) {
        this.showAvatarAnimation = showAvatarAnimation;
        return this;
    }

    public final LoadingAvatarConfigBuilder showRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
        return this;
    }

    public final LoadingAvatarConfigBuilder showTextRotation(boolean showTextRotation) {
        this.showTextRotation = showTextRotation;
        return this;
    }

    /**
     * No range check is made: any int is stored, including negatives or values above 100.
     */
    public final LoadingAvatarConfigBuilder startProgress(int startProgress) {
        this.startProgress = startProgress;
        return this;
    }

    /**
     * Stores the pair as given, so passing null replaces the -1 default with null.
     */
    public final LoadingAvatarConfigBuilder startRemainTime(Pair<Long, String> startRemainTime) {
        this.startRemainTime = startRemainTime;
        return this;
    }

    public final LoadingAvatarConfigBuilder textRotationActions(List<String> textRotationActions) {
        this.textRotationActions = textRotationActions;
        return this;
    }

    public final LoadingAvatarConfigBuilder usernames(List<String> usernames) {
        this.usernames = usernames;
        return this;
    }

    public final AvatarStackBuilder getAvatarHollowChainConfig() {
        return this.avatarHollowChainConfig;
    }

    public final boolean getShowAvatarAnimation() {
        return this.showAvatarAnimation;
    }

    public final boolean getShowRedDot() {
        return this.showRedDot;
    }

    public final boolean getShowTextRotation() {
        return this.showTextRotation;
    }

    public final int getStartProgress() {
        return this.startProgress;
    }

    public final Pair<Long, String> getStartRemainTime() {
        return this.startRemainTime;
    }

    public final List<String> getTextRotationActions() {
        return this.textRotationActions;
    }

    public final List<String> getUsernames() {
        return this.usernames;
    }

    public final void setAvatarHollowChainConfig(AvatarStackBuilder avatarHollowChainConfig) {
        this.avatarHollowChainConfig = avatarHollowChainConfig;
    }

    public final void setShowAvatarAnimation(boolean showAvatarAnimation) {
        this.showAvatarAnimation = showAvatarAnimation;
    }

    public final void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
    }

    public final void setShowTextRotation(boolean showTextRotation) {
        this.showTextRotation = showTextRotation;
    }

    public final void setStartProgress(int startProgress) {
        this.startProgress = startProgress;
    }

    public final void setStartRemainTime(Pair<Long, String> startRemainTime) {
        this.startRemainTime = startRemainTime;
    }

    public final void setTextRotationActions(List<String> textRotationActions) {
        this.textRotationActions = textRotationActions;
    }

    public final void setUsernames(List<String> usernames) {
        this.usernames = usernames;
    }

}
