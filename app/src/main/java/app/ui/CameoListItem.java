package app.ui;

import java.util.List;

/**
 * Read-only view of one list entry: view type, cover url, title, avatars.
 */
public interface CameoListItem {
    int getViewType();

    String getCoverUrl();

    String getTitle();

    List<String> getAvatarList();
}
