/*
 * Forwards one avatar's download progress, success and failure to the business ability's
 * progressSubject as DownloadStatus events tagged with this avatar's current flag. Success and
 * error also remove the avatar id from downloadingIds, while progress leaves it there.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common.AvatarBusinessAbilityImpl;

import webcast.data.multi_guest_social_data.Avatar;

public final class AvatarBusinessDownloadCallback extends AvatarProgressCallback {

    public final AvatarBusinessAbilityImpl businessAbility;
    public final Avatar avatar;
    /**
     * Not final, so the flag can change after construction, and each event uses the value read
     * when it is emitted.
     */
    public boolean isCurrent;

    public AvatarBusinessDownloadCallback(AvatarBusinessAbilityImpl ability, Avatar avatar, boolean isCurrent) {
        this.businessAbility = ability;
        this.avatar = avatar;
        this.isCurrent = isCurrent;
    }

    @Override
    public void onProgress(int progress) {
        if (businessAbility.progressSubject != null) {
            businessAbility.progressSubject.onNext(
                    new DownloadStatus(avatar, DownloadState.STATE_PROGRESS, progress, isCurrent));
        }
    }

    @Override
    public void onSuccess() {
        if (businessAbility.progressSubject != null) {
            businessAbility.progressSubject.onNext(
                    new DownloadStatus(avatar, DownloadState.STATE_SUCCESS, 100, isCurrent));
        }
        // Runs even when no subject is attached, so the id is removed either way.
        businessAbility.downloadingIds.remove(avatar.avatarId);
    }

    @Override
    public void onError(int errorCode) {
        if (businessAbility.progressSubject != null) {
            businessAbility.progressSubject.onNext(
                    new DownloadStatus(avatar, DownloadState.STATE_FAILED, 0, isCurrent));
        }
        businessAbility.downloadingIds.remove(avatar.avatarId);
    }
}
