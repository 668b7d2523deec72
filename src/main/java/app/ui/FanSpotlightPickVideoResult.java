/*
 * Wraps a fan spotlight pick-video response in an immutable list item model with one public final
 * field.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.FanSpotlightPickVideoResponse;

public final class FanSpotlightPickVideoResult implements ListItemModel3 {
  public final FanSpotlightPickVideoResponse response;

  public FanSpotlightPickVideoResult(FanSpotlightPickVideoResponse response) {
    this.response = response;
  }
}
