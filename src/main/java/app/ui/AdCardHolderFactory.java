/*
 * Creates the ad card holder for a comment type provider. Only a FeedStubItem that carries an ad
 * stub yields a holder: the stub gets its layout, is inflated into a LinearLayout and wrapped in
 * AdStubCardHolder. Any other provider, or a missing stub, returns null.
 */
package app.ui;

import android.view.ViewStub;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class AdCardHolderFactory extends DefaultCommerceCommentHandler {
    @Override
    public final AdBaseInterface create(CommentTypeProvider commentTypeProvider) {
        if (commentTypeProvider instanceof FeedStubItem) {
            ViewStub viewStub = ((FeedStubItem) commentTypeProvider).adStub;
            if (viewStub != null) {
                // The layout must be set before inflate, because a ViewStub inflates the layout it
                // holds at that moment and can be inflated only once.
                viewStub.setLayoutResource(R.layout.czd);
                LinearLayout linearLayout = (LinearLayout) viewStub.inflate();
                return new AdStubCardHolder(linearLayout);
            }
        }
        return null;
    }
}
