/*
 * Receives timeout, progress, received-avatar and final-status callbacks for an avatar request.
 */
package app.ui;

import webcast.data.multi_guest_social_data.Avatar;

public interface AvatarListener2 {
    void onTimeout(long timeout);

    void onAvatarResult(int status, Avatar avatar);

    void onProgress(int progress);

    void onAvatarReceived(Avatar avatar);
}
