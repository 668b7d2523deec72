/*
 * Turns not-my-song submit and review-list requests into flows. Each call passes one mutation or
 * query, with its endpoint path, to MusicListUtils.executeRequest.
 */
package app.ui;

import X._02bo;

public final class NotMySongRepositoryOperator implements AdEventFlowSource {
  @Override
  public final _02bo flowFor(String str) {
    return MusicListUtils.executeRequest(MutationFactory.get()
        .mutation(new NotMySongSubmitMutation(str)), "/tiktok/user/not_my_song_submit_request/v1/", null);
  }

  @Override
  public final _02bo getNotMySongReviewList(int i, int i2, int i3) {
    // The three ints reach the query in the same order.
    return MusicListUtils.executeRequest(MutationFactory.get()
        .query(new NotMySongReviewListQuery(i, i2, i3)), "/tiktok/user/not_my_song_review_list/v1/", null);
  }

}
