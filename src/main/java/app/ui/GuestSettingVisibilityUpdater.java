/*
 * Two-argument callback that sets a title TextView's visibility from a OneShot number and the
 * assem's feed state; the first argument is ignored and Unit is returned.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.SpaceFeedTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GuestSettingVisibilityUpdater extends LambdaBase implements Function2 {
    public final SpaceFeedTitleAssem assem;
    public final TextView textView;
    
    public GuestSettingVisibilityUpdater(TextView textView, SpaceFeedTitleAssem assem) {
        super(2);
        this.textView = textView;
        this.assem = assem;
    }
    
    @Override
    public Object invoke(Object unused, Object oneShot) {
        OneShot oneShot2 = (OneShot) oneShot;
        // A null OneShot changes nothing.
        if (oneShot2 != null) {
            // A nonzero value passes 0 (the value of View.VISIBLE); zero can only pass 8
            // (View.GONE) or leave the view as it is.
            int shouldShowGuestSetting = ((Number) oneShot2.value).intValue();
            TextView textView = this.textView;
            SpaceFeedTitleAssem assem = this.assem;
            if (shouldShowGuestSetting != 0) {
                ViewUtils5.setVisibility(textView, 0);
            } else {
                SpaceFeedState spaceFeedState = assem.getFeedSource();
                if (spaceFeedState != null && !spaceFeedState.hideEmptyTitle) {
                    SpaceFeedState spaceFeedState2 = assem.getFeedSource();
                    if (spaceFeedState2 != null) {
                        String descriptionText = spaceFeedState2.descriptionText;
                        // Only an empty, non-null description with hideEmptyTitle false sets 8.
                        // Example: value 0, hideEmptyTitle false and description "" give 8;
                        // description "abc" leaves visibility unchanged.
                        if (descriptionText != null && descriptionText.length() == 0) {
                            ViewUtils5.setVisibility(textView, 8);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
