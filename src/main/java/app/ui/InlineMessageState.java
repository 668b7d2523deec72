/*
 * Per-user holder pairing a userId with a Keva repo named by a fixed prefix plus
 * CurrentUserHelperKt.getCurrentUserId(), not by the given userId.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.bytedance.keva.Keva;

public final class InlineMessageState
{
    public final Keva keva;
    public final String userId;

    public InlineMessageState(@NonNull String userId) {
        this.userId = userId;
        this.keva = Keva.getRepo(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("dm_guide_user_change_group_name_")
                .append(CurrentUserHelperKt.getCurrentUserId())));
    }
}
