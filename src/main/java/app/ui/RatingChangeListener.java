/*
 * Turns a star rating into a survey selection. It notifies the star view's option callback, shows
 * the chosen option's name under the stars, and stores that option as the single selection in
 * WindowFocusState. The rating is truncated to whole stars, and star n picks option n-1, so the
 * options must be ordered from one star upward.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.survey.Option;

import java.util.List;

public final class RatingChangeListener
implements RatingListener {
    public final StarRatingView3 starView;
    public final List<Option> options;

    @Override
    public final void onRatingChanged(float f) {
        OptionClickListener2 optionClickListener = this.starView.getOptionClickListener();
        if (optionClickListener != null) {
            optionClickListener.onOptionClick();
        }
        StarRatingView3 starRatingView3 = this.starView;
        int n = (int)f;
        // For example, a rating of 3.5 gives index 2, the third option. Any rating below 2 maps to
        // index 0.
        int n2 = n > 0 ? n - 1 : 0;
        Option option = (Option)ListProtector.get(this.options, n2);
        starRatingView3.setOption(option.getName());
        List<Option> list = this.options;
        n2 = n > 0 ? n - 1 : 0;
        option = (Option)ListProtector.get(list, n2);
        WindowFocusState.selectedOptions = new Option[]{option};
        WindowFocusState.selectedOptionId = String.valueOf(option.getId());
    }

    public RatingChangeListener(StarRatingView3 starRatingView3, List<Option> list) {
        this.starView = starRatingView3;
        this.options = list;
    }
}
