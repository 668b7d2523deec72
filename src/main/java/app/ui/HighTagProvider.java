/*
 * Zero-argument function that runs only while FcpTagStandardizedFlag.isEnabled() is true. It
 * follows the video item params to the Aweme, then its standard component info, then its high tag,
 * and returns that tag converted by StandardTagConvertKt.toClientModel.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.banner.StandardComponentInfo;
import com.ss.android.ugc.aweme.feed.model.banner.StandardTagContainerStruct;

import kotlin.jvm.functions.Function0;

public final class HighTagProvider extends ArityLambda implements Function0 {
   public final VideoItemSource<VideoItemParams> videoParamsProvider;

   public HighTagProvider(VideoItemParamsHolder videoParamsProvider) {
      super(0);
      this.videoParamsProvider = videoParamsProvider;
   }

   @Override
   public Object invoke() {
      // If the flag is off or any link in the chain is null, invoke returns null instead of
      // throwing.
      if (FcpTagStandardizedFlag.isEnabled()) {
         // The params are fetched on every invoke, so the result reflects the provider's current
         // item.
         VideoItemParams params = this.videoParamsProvider.getVideoItemParams();
         if (params != null) {
            Aweme aweme = params.getAweme();
            if (aweme != null) {
               StandardComponentInfo standardComponentInfo = aweme.getStandardComponentInfo();
               if (standardComponentInfo != null) {
                  StandardTagContainerStruct highTag = standardComponentInfo.getHighTag();
                  if (highTag != null) {
                     return StandardTagConvertKt.toClientModel(highTag);
                  }
               }
            }
         }
      }

      return null;
   }
}
