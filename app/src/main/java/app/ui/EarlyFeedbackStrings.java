/*
 * Supplies string resource ids and a type name for an early-feedback prompt, with the title and
 * description chosen per Aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface EarlyFeedbackStrings {
    int getDescriptionRes(Aweme aweme);

    int getNegativeButtonRes();

    int getPositiveButtonRes();

    int getTitleRes(Aweme aweme);

    String getType();
}
