/*
 * Describes one stream's place in a mixed layout: its owner ids, position and size, stacking
 * order, mute and SEI flags, spatial-audio coordinates, render mode, corner radius and optional
 * effect data. Every field is public and mutable, so callers set them directly and then pass lists
 * of regions on, for example to StreamMixer.mixStream or inside DisposableMixParams. The class has
 * two methods: setSpatialPosition and a toString that dumps most fields for logging.
 */
package app.ui;

public final class MixStreamRegion {
    public boolean auxStream;
    public boolean talking;
    public String interactId;
    public String streamId;
    public long userId = 0;
    /**
     * Defaults to -1 rather than 0, so an unset window differs from window index 0.
     */
    public int windowId = -1;
    public int status = 0;
    /**
     * X and Y have no initializer and start at 0.0. With W and H defaulting to 1.0, a fresh region
     * has origin (0,0) and size 1.0 by 1.0.
     */
    public double mixPositionX;
    public double mixPositionY;
    public double mixPositionW = 1.0d;
    public double mixPositionH = 1.0d;
    public int mediaType = 0;
    /**
     * Defaults to true, while both mute flags below default to false.
     */
    public boolean needWriteToSei = true;
    public boolean muteAudio = false;
    public boolean muteVideo = false;
    public int zOrder = 0;
    /**
     * All three spatial coordinates start at 0.0. setSpatialPosition overwrites all of them.
     */
    public float spatialPosX = 0.0f;
    public float spatialPosY = 0.0f;
    public float spatialPosZ = 0.0f;
    /**
     * Defaults to 1, not 0, and is carried as a raw int.
     */
    public int renderMode = 1;
    public double cornerRadius = 0.0d;
    public int streamIndex = 0;
    /**
     * Null unless a caller sets it. In that case toString prints null for mEffectDesc.
     */
    public MixExtraParams effectDesc = null;

    /**
     * Sets X and Y and always resets Z to 0.0, so any earlier Z is lost. For example, (0.3, -0.5)
     * gives (0.3, -0.5, 0.0).
     */
    public final void setSpatialPosition(float x, float y) {
        this.spatialPosX = x;
        this.spatialPosY = y;
        this.spatialPosZ = 0.0f;
    }

    @Override
    public final String toString() {
        // Most labels use an m-prefixed form that differs from the field names, for example
        // mZorder for zOrder and mIsAuxStream for auxStream. The string ids are wrapped in single
        // quotes.
        StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
        newStringBuilder.append("Region{mMediaType=");
        newStringBuilder.append(this.mediaType);
        newStringBuilder.append(", mInteractId='");
        newStringBuilder.append(this.interactId);
        newStringBuilder.append('\'');
        newStringBuilder.append(", mUserId=");
        newStringBuilder.append(this.userId);
        newStringBuilder.append(", mWindowId=");
        newStringBuilder.append(this.windowId);
        newStringBuilder.append(", mX=");
        newStringBuilder.append(this.mixPositionX);
        newStringBuilder.append(", mY=");
        newStringBuilder.append(this.mixPositionY);
        newStringBuilder.append(", mWidth=");
        newStringBuilder.append(this.mixPositionW);
        newStringBuilder.append(", mHeight=");
        newStringBuilder.append(this.mixPositionH);
        newStringBuilder.append(", mStatus=");
        newStringBuilder.append(this.status);
        newStringBuilder.append(", mTalking=");
        newStringBuilder.append(this.talking);
        newStringBuilder.append(", mNeedWriteToSei=");
        newStringBuilder.append(this.needWriteToSei);
        newStringBuilder.append(", mMuteAudio=");
        newStringBuilder.append(this.muteAudio);
        newStringBuilder.append(", mMuteVideo=");
        newStringBuilder.append(this.muteVideo);
        newStringBuilder.append(", mZorder=");
        newStringBuilder.append(this.zOrder);
        newStringBuilder.append(", spatialPosX=");
        newStringBuilder.append(this.spatialPosX);
        newStringBuilder.append(", spatialPosY=");
        newStringBuilder.append(this.spatialPosY);
        newStringBuilder.append(", spatialPosZ=");
        newStringBuilder.append(this.spatialPosZ);
        newStringBuilder.append(", renderMode=");
        newStringBuilder.append(this.renderMode);
        newStringBuilder.append(", cornerRadius=");
        newStringBuilder.append(this.cornerRadius);
        newStringBuilder.append(", mIsAuxStream=");
        newStringBuilder.append(this.auxStream);
        newStringBuilder.append(", mStreamId='");
        newStringBuilder.append(this.streamId);
        newStringBuilder.append('\'');
        newStringBuilder.append(", mStreamIndex=");
        newStringBuilder.append(this.streamIndex);
        newStringBuilder.append(", mCropInfo=");
        // The class has no crop field, so mCropInfo is always printed as null.
        newStringBuilder.append((Object) null);
        newStringBuilder.append(", mEffectDesc=");
        // Delegates to MixExtraParams.toString, which prints the wrapped JSON list.
        newStringBuilder.append(this.effectDesc);
        newStringBuilder.append('}');
        return StringBuilderUtils.build(newStringBuilder);
    }
}
