/*
 * Immutable pairing of one review with a state object, both fixed at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.comment.reviewtab.model.Review;

public final class ReviewItem2 {
   public final Review review;
   public final StateBase state;

   public ReviewItem2(Review review, StateBase state) {
      this.review = review;
      this.state = state;
   }
}
