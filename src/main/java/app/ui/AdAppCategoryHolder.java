/*
 * Ad card section that shows the ad's app categories as tags. bindViews inflates the tag layout,
 * filters the categories and routes tag clicks back to this holder. onViewClick then reports code
 * 15 to the resolver when the tag list is the clicked view.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class AdAppCategoryHolder extends AdCardHolder {
    @Override
    public final void bindViews() {
        AwemeRawAd awemeRawAd = feedItem.getAwemeRawAd();
        // With no raw ad or a null category array nothing is inflated, so no tag list appears at
        // all.
        if (awemeRawAd != null) {
            String[] appCategory = awemeRawAd.getAppCategory();
            if (appCategory != null) {
                TagListLayout tagListLayout = (TagListLayout) inflateLayout(R.layout.d99, maskCallbacks).findViewById(R.id.a4j);
                // An empty array hides the tag list and reports the change from its previous
                // visibility to gone (8).
                if (appCategory.length == 0) {
                    int visibility = tagListLayout.getVisibility();
                    tagListLayout.setVisibility(8);
                    ViewVisibilityHelper.notifyChanged(visibility, 8, tagListLayout);
                } else {
                    // Only short category names are shown as tags
                    ArrayList arrayList = new ArrayList<>();
                    for (String category : appCategory) {
                        // Names longer than six characters are dropped, e.g. {"Games", "Puzzle
                        // games"} yields just "Games". If every name is dropped, an empty tag list
                        // is still set.
                        if (category.length() <= 6) {
                            arrayList.add(category);
                        }
                    }
                    tagListLayout.setTagList((String[]) arrayList.toArray(new String[0]));
                }
                ViewUtils5.bindTagClick(tagListLayout, this);
            }
        }
    }

    @Override
    public final void onViewClick(View view) {
        Integer id;
        if (view != null && (id = Integer.valueOf(view.getId())) != null && id.intValue() == R.id.a4j) {
            itemViewTypeResolver.report(15);
        }
    }

    public AdAppCategoryHolder(LinearLayout linearLayout, FeedStubItem feedStubItem) {
        super(linearLayout, feedStubItem);
    }
}
