/*
 * When invoked, resolves the FeedItemHolder entry from the view model's data channel through cd0.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.feed.adapter.widget.survey.PreviewSurveyViewModel;

import kotlin.jvm.functions.Function0;

public final class PreviewSurveyDataChannelProvider extends LambdaBase implements Function0 {
   public final PreviewSurveyViewModel viewModel;

   public PreviewSurveyDataChannelProvider(PreviewSurveyViewModel viewModel) {
      super(0);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      DataChannel dataChannel = this.viewModel.getDataChannel();
      Object result;
      // A view model without a data channel yields null instead of failing.
      if (dataChannel != null) {
         result = dataChannel.cd0(FeedItemHolder.class);
      } else {
         result = null;
      }

      return result;
   }
}
