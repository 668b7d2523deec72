/*
 * Wraps a list of ReviewFilterStruct as a brick item. Like the gallery review brick, it reports
 * the REVIEW brick-type value as its name and returns null for its style.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrickStyle;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewFilterStruct;

import java.util.List;

public final class ReviewFilterBrick implements BrickItem {
   public final List<ReviewFilterStruct> reviews;
   public final int brickType;

   public ReviewFilterBrick(List<ReviewFilterStruct> list) {
      this.reviews = list;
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
