/*
 * Success handler for a poll vote made from the space feed view model. It copies the poll returned
 * in the response onto the voted option's post. It passes that post to the view model's feed
 * manager when one exists, then runs the success callback, with trace begin and end markers around
 * the whole sequence.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.SpacePoll;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.pgc_sub.PGCPollVoteResponse;

public final class PollVoteConsumer<T> implements Consumer2 {
   public final SubSpaceFeedVM vm;
   public final PollOptionItem option;
   public final Function0<Unit> onSuccess;

   public PollVoteConsumer(SubSpaceFeedVM vm, PollOptionItem option, UnitSupplierC onSuccess) {
      this.vm = vm;
      this.option = option;
      this.onSuccess = onSuccess;
   }

   @Override
   public final void accept(Object response) {
      TraceLogger.begin("SubSpaceFeedVM@f727.votePoll$1");
      PGCPollVoteResponse.ResponseData data = (PGCPollVoteResponse.ResponseData) ((BaseResponse) response).data;
      // When data or its poll is null the post keeps its previous pollInfo, but the feed manager
      // update and the callback still run.
      if (data != null) {
         SpacePoll poll = data.poll;
         if (poll != null) {
            this.option.post.pollInfo = poll;
         }
      }

      SpaceFeedManager feedMangager = this.vm.feedManager;
      if (feedMangager != null) {
         feedMangager.updatePost(this.option.post);
      }

      this.onSuccess.invoke();
      TraceLogger.end("SubSpaceFeedVM@f727.votePoll$1");
   }
}
