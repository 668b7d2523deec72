/*
 * The same player settings as AvatarPlayerParams, filled in by AvatarDoubleHolder.init for the
 * VirtualAvatarPlayer path; needPush also starts as true.
 */
package app.ui;

import android.content.Context;

public final class AvatarPlayerParamsLegacy {
    public PlayerResolution avatarAsset;
    public long avatarId;
    public LiveCore liveCore;
    public boolean needPush;
    public String filePath = "";
    public String mode = "";

    public AvatarPlayerParamsLegacy(Context context) {
        this.needPush = true;
    }
}
