/*
 * Contract for a comment area view: setters for avatar visibility, author font style and width
 * caps, plus getters for heights and sticker bounds.
 */
package app.ui;

import android.graphics.Rect;

public interface CommentAreaLayout {
    void setAvatarVisible(boolean visible);
    void setAuthorNameTuxFont(int style);
    void setAuthorNameMaxWidth(int maxWidth);
    void setCommentMaxWidth(int maxWidth);
    int getAreaHeight();
    int getActualCommentAreaHeight();
    Rect getStickerViewRect();
}
