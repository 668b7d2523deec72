/*
 * Immutable author-block settings built by AddSongEntranceContent.render: the avatar padding,
 * image and size, the nickname text and its style.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;

public final class AuthorStyle
{
    public final float avatarPadding;
    public final float nicknameSpacing;
    public final UrlModel avatarUrl;
    public final int avatarSize;
    public final String nickname;
    public final TextStyle7 nicknameStyle;

    public AuthorStyle(float avatarPadding, UrlModel avatarUrl, int avatarSize, String nickname, TextStyle7 nicknameStyle)
    {
        this.avatarPadding = avatarPadding;
        // Nickname spacing is fixed at 4 and is not a constructor argument.
        this.nicknameSpacing = 4.0F;
        this.avatarUrl = avatarUrl;
        this.avatarSize = avatarSize;
        this.nickname = nickname;
        this.nicknameStyle = nicknameStyle;
    }
}
