/*
 * Adds playlist information to anchor parameters. No anchor info entries are added.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo;

import java.util.LinkedHashMap;
import java.util.List;

public final class PlaylistAnchorExtra implements AnchorExtension {
  @Override
  public void appendAnchorInfo(BaseShortVideoContext baseShortVideoContext,
      List<CreateAnchorInfo> list) {
  }

  @Override
  public void appendAnchorParams(BaseShortVideoContext baseShortVideoContext,
      LinkedHashMap<String, String> linkedHashMap, List<CreateAnchorInfo> list) {
    String str = baseShortVideoContext.playlist_id;
    // When either the id or the name is null, neither key is written and the map is left
    // unchanged. Otherwise put overwrites any existing values.
    if (str == null || baseShortVideoContext.playlist_name == null) {
      return;
    }
    linkedHashMap.put("playlist_id", str);
    linkedHashMap.put("playlist_name", baseShortVideoContext.playlist_name);
  }
}
