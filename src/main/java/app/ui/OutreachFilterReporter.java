/*
 * Reports a failed outreach filter. It first writes a debug record with the author id, rule type
 * and joined hit rule ids. Then, for the dispersion, frequency or exit strategy, it records the
 * matching funnel step under FunnelType.GLOBAL. The data provider may be invoked twice, once for
 * the author lookup and once for the funnel write, and a null result at either point skips only
 * that part.
 */
package app.ui;

import com.ss.android.ugc.aweme.frequency.model.RuleHitState;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class OutreachFilterReporter {
    public static final OutreachFilterReporter INSTANCE = new OutreachFilterReporter();

    public static void reportOutreachFilter(Function0 dataProvider, String ruleType, RuleHitState hitState) {
        FunnelSource funnelSource;
        VideoItemSource videoItemSource;
        String str = null;
        String authorId;
        // A null at any link of provider, funnel source or video item source leaves authorId null
        // instead of failing.
        if (dataProvider != null && (funnelSource = (FunnelSource) dataProvider.invoke()) != null
                && (videoItemSource = funnelSource.getFunnelSource()) != null) {
            authorId = videoItemSource.getAuthorId();
        } else {
            authorId = null;
        }

        // A null ruleType becomes "" in the debug record, while the funnel writes below send an
        // empty list instead.
        String feedType = ruleType == null ? "" : ruleType;
        StringBuilder sb = StringBuilderUtils.newStringBuilder().append("Outreach filter failed! ruleId: ");
        if (hitState != null) {
            List<String> hitRuleIds = hitState.getHitRuleIds();
            if (hitRuleIds != null) {
                // Joins ids with commas, so [r1, r2] gives r1,r2. If hitState or its list is null,
                // str stays null and the message ends with the text null.
                str = ListUtils.joinToString(hitRuleIds, ",", null, null, null, 62);
            }
        }
        // The debug record is written before the strategy is examined, so it happens on every
        // call, including calls with a null or unrecognised strategy.
        DebugRecorder.record(authorId, feedType, OutreachStage.OUTREACH_ENABLE, DecisionStatus.FAILED, StringBuilderUtils.build(sb.append(str)));
        if (hitState != null) {
            String ruleStrategy = hitState.getRuleStrategy();
            if (ruleStrategy != null) {
                // hash codes of "dispersion", "frequency" and "exit"
                int hashCode = ruleStrategy.hashCode();
                // Each hash match is confirmed with equals, so a different string that shares a
                // hash records no funnel step.
                if (hashCode != -1099392764) {
                    if (hashCode != -70023844) {
                        if (hashCode == 3127582 && ruleStrategy.equals("exit") && dataProvider != null) {
                            FunnelSource funnelSource2 = (FunnelSource) dataProvider.invoke();
                            if (funnelSource2 != null) {
                                // A null rule type sends an empty list rather than a list holding
                                // null.
                                List list = ruleType != null ? Collections.singletonList(ruleType) : EmptyListHolder.INSTANCE;
                                funnelSource2.recordStep(FunnelType.GLOBAL, FunnelStep.EXIT_FILTER, list);
                            }
                        }
                    } else if (ruleStrategy.equals("frequency") && dataProvider != null) {
                        FunnelSource funnelSource3 = (FunnelSource) dataProvider.invoke();
                        if (funnelSource3 != null) {
                            List list = ruleType != null ? Collections.singletonList(ruleType) : EmptyListHolder.INSTANCE;
                            funnelSource3.recordStep(FunnelType.GLOBAL, FunnelStep.FREQUENCY_FILTER, list);
                            return;
                        }
                    }
                } else if (ruleStrategy.equals("dispersion") && dataProvider != null) {
                    FunnelSource funnelSource4 = (FunnelSource) dataProvider.invoke();
                    if (funnelSource4 != null) {
                        List list = ruleType != null ? Collections.singletonList(ruleType) : EmptyListHolder.INSTANCE;
                        funnelSource4.recordStep(FunnelType.GLOBAL, FunnelStep.DISPERSION_FILTER, list);
                        return;
                    }
                }
            }
        }
    }
}
