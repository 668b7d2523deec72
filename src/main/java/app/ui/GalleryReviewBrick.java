/*
 * Wraps one GalleryReview as a brick item. Its name is the REVIEW brick-type value, fixed at
 * construction, and it gives no brick style, returning null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrickStyle;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.GalleryReview;

public final class GalleryReviewBrick implements BrickItem {
   public final GalleryReview review;
   public final int brickType;

   public GalleryReviewBrick(GalleryReview review) {
      this.review = review;
      this.brickType = BrickType.REVIEW.getValue();
   }

   @Override
   public final int getBrickName() {
      return this.brickType;
   }

   @Override
   public final BrickStyle getBrickStyle() {
      return null;
   }
}
