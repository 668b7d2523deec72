/*
 * Immutable value describing how a social avatar upload should proceed: whether the uploading flow
 * is reported, whether generation runs directly, and an estimated waiting time. Equality, hash
 * code and string form are all built from these same three fields. The masked constructor only
 * sets needReportUploadingFlow, and it always fixes the other two fields at false and 0.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SocialAvatarUploadingInfo {
    public final boolean needReportUploadingFlow;
    public final boolean directlyGenerate;
    public final long estimatedWaitingTime;

    public SocialAvatarUploadingInfo(boolean needReportUploadingFlow, boolean directlyGenerate, long estimatedWaitingTime) {
        this.needReportUploadingFlow = needReportUploadingFlow;
        this.directlyGenerate = directlyGenerate;
        this.estimatedWaitingTime = estimatedWaitingTime;
    }

    // Bit 0 of defaultsMask selects the default value for needReportUploadingFlow
    public SocialAvatarUploadingInfo(boolean needReportUploadingFlow, int defaultsMask) {
        // With mask 7, bit 0 is set, so the argument is ignored and the field becomes false. With
        // mask 6, bit 0 is clear, so the passed value is kept. Other bits have no effect here.
        this((defaultsMask & 1) != 0 ? false : needReportUploadingFlow, false, 0L);
    }

    public SocialAvatarUploadingInfo() {
        // The mask 7 used here makes the no-argument instance (false, false, 0).
        this(false, 7);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocialAvatarUploadingInfo)) {
            return false;
        }
        SocialAvatarUploadingInfo socialAvatarUploadingInfo = (SocialAvatarUploadingInfo) obj;
        return this.needReportUploadingFlow == socialAvatarUploadingInfo.needReportUploadingFlow && this.directlyGenerate == socialAvatarUploadingInfo.directlyGenerate && this.estimatedWaitingTime == socialAvatarUploadingInfo.estimatedWaitingTime;
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes with the usual multiply-by-31 scheme. Any field added to
        // equals must also be added here, or equal objects could hash differently.
        return (((ViewUtils5.hashBoolean(this.needReportUploadingFlow) * 31) + ViewUtils5.hashBoolean(this.directlyGenerate)) * 31) + ViewUtils5.hashLong(this.estimatedWaitingTime);
    }

    @Override
    @NotNull
    public final String toString() {
        // The builder comes from obtain, and the finished text comes from release, so these two
        // calls must stay paired.
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("SocialAvatarUploadingInfo(needReportUploadingFlow=");
        sb.append(this.needReportUploadingFlow);
        sb.append(", directlyGenerate=");
        sb.append(this.directlyGenerate);
        sb.append(", estimatedWaitingTime=");
        sb.append(this.estimatedWaitingTime);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
