/*
 * List item that wraps one ArtistMusicAwemeResponse and exposes it through the public final field
 * response.
 */
package app.ui;

import com.ss.android.ugc.aweme.api.ArtistMusicAwemeResponse;

public final class ArtistAwemeResult implements ListItemModel {
   public final ArtistMusicAwemeResponse response;

   public ArtistAwemeResult(ArtistMusicAwemeResponse response) {
      this.response = response;
   }
}
