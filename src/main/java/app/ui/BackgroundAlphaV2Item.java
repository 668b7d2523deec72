/*
 * Strategy item for the public-screen background alpha gradient. ListParser2 turns the value into
 * a list of floats. shouldApply accepts it only when it has at least three entries: t[0] and t[2]
 * must lie in [0, 1], and t[1] must lie in [0, 1] or equal exactly -1. apply turns the first three
 * entries into two three-element lists, wraps them in a GradientValues and hands that to the data
 * channel.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.PublicScreenBackgroundAlphaV2;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class BackgroundAlphaV2Item extends StrategyItem<List<? extends Float>> {

    /**
     * Kept separately because the parent receives null as its callback, so only apply reaches this
     * one.
     */
    public final app.ui.StrategyCallback3 appliedCallback;

    public BackgroundAlphaV2Item(app.ui.NoopStrategyCallback noopStrategyCallback, app.ui.StrategyManager4 strategyManager4) {
        // A null callback goes to the parent while the no-op callback is stored below, so the
        // parent never calls a callback for this item.
        super(new ListParser2(new ConfigFloatParser()), null, strategyManager4);
        this.appliedCallback = noopStrategyCallback;
    }

    @Override
    public final java.lang.String getType() {
        return MessageType7.PUBLIC_SCREEN_BACKGROUND_ALPHA_V2.getType();
    }

    @Override
    public final boolean shouldApply(List<? extends Float> list) {
        // Example: [0.3, -1, 0.8] passes and [0.3, -0.5, 0.8] fails. Fewer than three entries
        // fails before any index is read, so apply never sees a short list through this gate.
        return list.size() >= 3 && !(((Number) ListProtector.get(list, 0)).floatValue() < 0.0f) && !(((Number) ListProtector.get(list, 0)).floatValue() > 1.0f) && !(((Number) ListProtector.get(list, 1)).floatValue() > 1.0f) && (!(((Number) ListProtector.get(list, 1)).floatValue() < 0.0f) || ((Number) ListProtector.get(list, 1)).floatValue() == -1.0f) && !(((Number) ListProtector.get(list, 2)).floatValue() < 0.0f) && !(((Number) ListProtector.get(list, 2)).floatValue() > 1.0f);
    }

    @Override
    public final void apply(List<? extends Float> list, com.bytedance.ies.sdk.datachannel.DataChannel dataChannel) {
        // arrayList ends up as 0, t[1] and t[2], and arrayList2 as 0, t[0] and 1. For [0.3, 0.5,
        // 0.8] they become [0, 0.5, 0.8] and [0, 0.3, 1]; for [0.3, -1, 0.8] they become [0, 0,
        // 0.8] and [0, 0, 1].
        Float f = java.lang.Float.valueOf(0.0f);
        java.util.ArrayList arrayList = new java.util.ArrayList();
        java.util.ArrayList arrayList2 = new java.util.ArrayList();
        arrayList.add(f);
        arrayList2.add(f);
        // A t[1] of -1 turns the middle stop into another zero stop.
        if (((Number) ListProtector.get(list, 1)).floatValue() == -1.0f) {
            arrayList2.add(f);
            arrayList.add(f);
        } else {
            arrayList2.add(ListProtector.get(list, 0));
            arrayList.add(ListProtector.get(list, 1));
        }
        // The last entry of the second list is always 1 and never comes from the input; only the
        // first list's last entry takes t[2].
        arrayList2.add(java.lang.Float.valueOf(1.0f));
        arrayList.add(ListProtector.get(list, 2));
        // Both lists are passed through ListUtils17.copyOf before being wrapped, so the local
        // ArrayLists are not handed over directly.
        app.ui.GradientValues gradientValues = new app.ui.GradientValues(ListUtils17.copyOf(arrayList), ListUtils17.copyOf(arrayList2));
        app.ui.StrategyCallback3 strategyCallback3 = this.appliedCallback;
        if (strategyCallback3 != null) {
            MessageType7.PUBLIC_SCREEN_BACKGROUND_ALPHA.getType();
            // Logs the three raw inputs. It runs only when a callback is present and before
            // onApplied, so the channel receives the gradient after the callback has fired.
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("t[0]: ").append(((Number) ListProtector.get(list, 0)).floatValue()).append("   t[1]:").append(((Number) ListProtector.get(list, 1)).floatValue()).append("  t[2]:").append(((Number) ListProtector.get(list, 2)).floatValue()));
            strategyCallback3.onApplied();
        }
        dataChannel.nU(PublicScreenBackgroundAlphaV2.class, gradientValues);
    }
}
