/*
 * Exposes an item's edit model, its option type position and its cell key.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public interface OptionItemModel {
    VideoPublishEditModel getEditModel();
    OptionType4 getPosition();
    CellKey getType();
}
