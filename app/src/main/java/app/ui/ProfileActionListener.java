/*
 * Callback contract with five operations: show an avatar component at an optional boxed size,
 * observe a LifecycleOwner, show a cover image, report a typed result string, and bind a
 * MusicDetail.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.music.model.MusicDetail;

public interface ProfileActionListener {
    void showAvatar(AvatarComponentView component, Integer size);
    void observeLifecycle(LifecycleOwner owner);
    void showCover(UrlModel cover);
    void reportResult(int type, String value, String result);
    void bindMusic(MusicDetail musicDetail);
}
