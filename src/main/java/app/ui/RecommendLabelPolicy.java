/*
 * Shows or hides a label view, and decides whether a recommend label is allowed by running gates
 * in a fixed order. The first failing gate wins. The gates are: the PolicyUtils switch, a
 * recommend action on the word, a range check on the crowd's recentSearchDay15 count that depends
 * on an experiment, the caller's z flag, an ad star hub commerce check, and finally
 * RecommendLabelConfig.evaluateDecision. Results are either the shared DENIED or ALLOWED decisions
 * or a new decision that carries a code and an AvoidReason2.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.commerce.AwemeCommerceStruct;
import com.ss.android.ugc.aweme.config.Crowd;
import com.ss.android.ugc.aweme.discover.model.suggest.Word;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.search.WordStruct;
import com.ss.android.ugc.aweme.search.passive.feedbar.experiment.RecommendLabelCrowdRange;

import java.util.Map;

public final class RecommendLabelPolicy implements RecommendLabelHandler {
    @Override
    public final void bindText(TuxTextView tuxTextView, String str, boolean z) {
        // When z is true the view is made visible and its text set, with null text replaced by an
        // empty string; otherwise it is only hidden and its current text is left unchanged.
        if (z) {
            ViewVisibilityUtils.show(tuxTextView);
            if (tuxTextView != null) {
                if (str == null) {
                    str = "";
                }
                tuxTextView.setText(str);
            }
            return;
        }
        ViewVisibilityUtils.hide(tuxTextView);
    }

    @Override
    public final RecommendLabelDecision decide(WordStruct wordStruct, boolean z, Aweme aweme) {
        AwemeCommerceStruct commerceVideoAuthInfo;
        if (!PolicyUtils.isEnabled()) {
            return RecommendLabelResult.DENIED;
        }
        if (wordStruct != null && wordStruct.hasRecommendAction()) {
            // The range check runs only when the experiment value is nonzero; a missing map, range
            // entry, crowd or count skips the check rather than denying.
            if (RecommendLabelExperiment.getValue() != 0) {
                Map map = (Map) RecommendLabelRangeCache.rangeMapLazy.getValue();
                if (map != null) {
                    Word wordRecord;
                    String wordsLabel;
                    if ((wordRecord = wordStruct.getWordRecord()) == null
                            || (wordsLabel = wordRecord.getWordsLabel()) == null) {
                        // A missing word record or missing label means the range map is looked up
                        // under the empty-string key.
                        wordsLabel = "";
                    }
                    RecommendLabelCrowdRange recommendLabelCrowdRange = (RecommendLabelCrowdRange) map.get(wordsLabel);
                    if (recommendLabelCrowdRange != null) {
                        Crowd crowd = CrowdConfigHolder.getCrowd();
                        if (crowd != null) {
                            Integer recentSearchDay15 = crowd.recentSearchDay15;
                            if (recentSearchDay15 != null) {
                                int intValue = recentSearchDay15.intValue();
                                Integer min = recommendLabelCrowdRange.min;
                                // Bounds are inclusive and a null bound counts as 0: with min 3
                                // and max 10, counts of 2 or 11 are denied while 3 and 10 pass; a
                                // null max denies every positive count.
                                if (intValue < (min != null ? min.intValue() : 0)) {
                                    return RecommendLabelResult.DENIED;
                                }
                                Integer max = recommendLabelCrowdRange.max;
                                if (intValue > (max != null ? max.intValue() : 0)) {
                                    return RecommendLabelResult.DENIED;
                                }
                            }
                        }
                    }
                }
            }
            // Reached only for words with a recommend action that passed any range check; a true z
            // yields code 201 with AVOID_BY_CLIENT_FEATURE.
            if (z) {
                return new RecommendLabelDecision(false, "201", false, AvoidReason2.AVOID_BY_CLIENT_FEATURE, 4);
            }
            // The commerce check applies only when enabledForAdStartHub is not 1; a video with ad
            // star hub enabled gets code 202 with AVOID_BY_COMMERCE_INFO.
            if (RecommendLabelConfig.getConfig().enabledForAdStartHub != 1 && aweme != null) {
                commerceVideoAuthInfo = aweme.getCommerceVideoAuthInfo();
                if (commerceVideoAuthInfo != null && commerceVideoAuthInfo.isEnableAdStarHub()) {
                    return new RecommendLabelDecision(false, "202", false, AvoidReason2.AVOID_BY_COMMERCE_INFO, 4);
                }
            }
            // evaluateDecision yields a triple of allowed flag, code and reason; a false first
            // element turns its code and reason into a denial, and otherwise the shared ALLOWED
            // decision is returned.
            ValueTriple evaluateDecision = RecommendLabelConfig.evaluateDecision();
            if (!((Boolean) evaluateDecision.getFirst()).booleanValue()) {
                return new RecommendLabelDecision(false, (String) evaluateDecision.getSecond(), false, (AvoidReason2) evaluateDecision.getThird(), 4);
            }
            return RecommendLabelResult.ALLOWED;
        }
        // A null word struct, or a word without a recommend action, is denied.
        return RecommendLabelResult.DENIED;
    }
}
