/*
 * Success handler for a poll vote made from the space detail view model. It copies the poll
 * returned in the response onto the voted option's post. It hands that post to the view model's
 * post feed when one exists, then runs the success callback, with trace begin and end markers
 * around the whole sequence.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.SpacePoll;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.pgc_sub.PGCPollVoteResponse;

public final class DetailPollVoteConsumer<T> implements Consumer2 {
   public final SubSpaceDetailVM vm;
   public final PollOptionItem option;
   public final Function0<Unit> onSuccess;

   public DetailPollVoteConsumer(SubSpaceDetailVM vm, PollOptionItem option, UnitSupplierB onSuccess) {
      this.vm = vm;
      this.option = option;
      this.onSuccess = onSuccess;
   }

   @Override
   public final void accept(Object response) {
      TraceLogger.begin("SubSpaceDetailVM@8e9d.votePoll$1");
      PGCPollVoteResponse.ResponseData data = (PGCPollVoteResponse.ResponseData) ((BaseResponse) response).data;
      // When data or its poll is null the post keeps its previous pollInfo, but the feed update
      // and the callback still run.
      if (data != null) {
         SpacePoll poll = data.poll;
         if (poll != null) {
            this.option.post.pollInfo = poll;
         }
      }

      PostFeed postFeed = this.vm.postFeed;
      if (postFeed != null) {
         postFeed.updatePost(this.option.post);
      }

      this.onSuccess.invoke();
      TraceLogger.end("SubSpaceDetailVM@8e9d.votePoll$1");
   }
}
