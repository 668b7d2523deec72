/*
 * Converts story background data between the feed BackgroundModel and the note BackGroundInfo, in
 * both directions. Each direction copies the type, image URL and gecko ID. The gradient data is
 * rebuilt from its colors and locations when it is present and left null otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.StoryNoteInfoModel;
import com.ss.android.ugc.aweme.feed.model.story.BackgroundModel;

public final class BackgroundModelConverter {
   public static final StoryNoteInfoModel.BackGroundInfo toNoteBackground(BackgroundModel model) {
      // A null model throws here, because it is dereferenced at once.
      int backgroundType = model.getBackgroundType();
      com.ss.android.ugc.aweme.feed.model.story.BackgroundModel.GradientImageData gradientImgData = model.getGradientImgData();
      StoryNoteInfoModel.GradientImageData data = null;
      if (gradientImgData != null) {
         data = new StoryNoteInfoModel.GradientImageData(gradientImgData.getColors(), gradientImgData.getLocations());
      }

      String backgroundImgUrl = model.getBackgroundImgUrl();
      String backgroundGeckoId = model.getBackgroundGeckoId();
      return new StoryNoteInfoModel.BackGroundInfo(backgroundType, data, backgroundImgUrl, backgroundGeckoId);
   }

   public static final BackgroundModel toBackgroundModel(StoryNoteInfoModel.BackGroundInfo info) {
      int backGroundImageType = info.getBackGroundImageType();
      StoryNoteInfoModel.GradientImageData gradientImgData = info.getGradientImgData();
      com.ss.android.ugc.aweme.feed.model.story.BackgroundModel.GradientImageData data = null;
      if (gradientImgData != null) {
         data = new com.ss.android.ugc.aweme.feed.model.story.BackgroundModel.GradientImageData(gradientImgData.getColors(), gradientImgData.getLocations());
      }

      String backgroundImgUrl = info.getBackgroundImgUrl();
      String backgroundGeckoId = info.getBackgroundGeckoId();
      // The third constructor argument gets null, since BackGroundInfo supplies only four values,
      // so whatever that slot holds does not survive a round trip through toNoteBackground.
      return new BackgroundModel(backGroundImageType, data, (String)null, backgroundImgUrl, backgroundGeckoId);
   }
}
