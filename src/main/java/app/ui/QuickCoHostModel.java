/*
 * Holds the mutable data of one quick co-host session: matched room and user, channel, invite and
 * match types, timing, retries and flags. Identity rests only on the final source reason. equals
 * and hashCode look at nothing else, so two models with the same source are equal whatever their
 * other fields hold.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.List;

public final class QuickCoHostModel {

    public long roomId;

    public long userId;

    public List<? extends ImageModel> imageList;

    public long channelId;

    public int inviteType;

    public boolean coHostEnabled;

    public int matchType;

    public boolean matched;

    public long matchTime;

    public int retryCount;

    public long startTime;

    public Number timeout;

    public StartQuickCoHostParams startParams;

    public boolean fromRecommend;

    public long expireTime;

    public boolean finished;

    public final AutoMatchFailReason source;

    public CoHostScene quickCoHostType;

    public boolean showEntrance;

    public boolean autoMatch;

    /**
     * Defaults are scene UNKNOWN, entrance shown and auto-match on. All other fields start at
     * zero, null or false.
     */
    public QuickCoHostModel(AutoMatchFailReason autoMatchFailReason) {
        this.source = autoMatchFailReason;
        this.quickCoHostType = CoHostScene.UNKNOWN;
        this.showEntrance = true;
        this.autoMatch = true;
    }

    /**
     * Logs the previous and the new scene before overwriting, even when they are the same.
     */
    public final void setType(CoHostScene scene) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("update quickCoHostType, prev = ");
        newBuilder.append(this.quickCoHostType);
        newBuilder.append(" curr = ");
        newBuilder.append(scene);
        Logger26.info("QuickCoHostModel", StringBuilderUtils.build(newBuilder));
        this.quickCoHostType = scene;
    }

    @Override
    public String toString() {
        // Only the source is printed; the other fields are omitted.
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("QuickCoHostModel(source=");
        newBuilder.append(this.source);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }

    @Override
    public boolean equals(Object other) {
        // Sources are compared by reference.
        return this == other || ((other instanceof QuickCoHostModel) && this.source == ((QuickCoHostModel) other).source);
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if the model was constructed with a null source.
        return this.source.hashCode();
    }
}
