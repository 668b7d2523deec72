/*
 * Shows the inner push for one AlveVexItem after a chain of early-return gates: the tip was
 * already shown, the persisted shown state is 1, there is no config, the item's priority does not
 * match the configured plan, or there is no frequency strategy id. When every gate passes, the
 * item's handler replaces any handler registered for its message type. A round rocket icon is then
 * built, and a request is sent carrying a UI template and frequency limits keyed on the strategy
 * id's hash.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;

import com.bytedance.keva.Keva;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexBanStrategy;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexConfig;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexFreqControlStrategy;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexPopupLimitStrategy;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexUITemplate;
import com.ss.android.ugc.aweme.litemode.LiteModePushConfig;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

// Inner Push Display, to show custom UI for inner push messages
public final class AlveVexDisplay {
    public static void showAlveVex(AlveVexItem item) {
        if (TipStateHolder.INSTANCE.isShown()) {
            return;
        }
        // The value -1 means not loaded yet; the first call reads the persisted int under the lazy
        // key, defaulting to 0, and caches it here.
        AtomicInteger shownState = TipStateHolder.shownState;
        int stateVal = shownState.get();
        if (stateVal == -1) {
            shownState.set(((Keva) TipStateHolder.kevaLazy.getValue()).getInt((String) TipStateHolder.keyLazy.getValue(), 0));
        }
        // A stored 1 means the push was already shown, so nothing further happens.
        if (shownState.get() == 1) {
            return;
        }

        LiteModePushConfig config = LitePushConfigProvider.getConfig();
        if (config == null) {
            return;
        }
        // Only the configured plan is shown; for example, AlveVexPlanA has priority 1, so with
        // pushPlan 2 it returns here.
        if (config.pushPlan != item.getPriority()) {
            return;
        }
        String freqStrategyId = config.freqStrategyId;
        if (freqStrategyId == null) {
            return;
        }

        AlveVexServiceProxy proxy = AlveVexServiceProxy.INSTANCE;
        // Unregister existing handler
        AlveVexHandler4 existingHandler = proxy.findHandler(item.getMsgType());
        if (existingHandler != null) {
            proxy.removeHandler(existingHandler);
        }

        // This runs before the context check, so a null context still leaves the item's handler
        // registered.
        proxy.registerHandler(item.getHandler());

        AppContextHolder20 holder = AppContextHolder20.INSTANCE;
        Context context = holder.getContext();
        if (context == null) {
            return;
        }

        IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
        iconBuilder.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(28));
        iconBuilder.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(28));
        iconBuilder.iconRes = R.raw.icon_rocket_fill;
        iconBuilder.tintAttr = R.attr.a17;
        TuxIconDrawable icon = iconBuilder.build(context);

        // A 200dp corner radius exceeds half of the 48dp side, so the background draws as a
        // circle.
        GradientDrawableBuilder bgBuilder = new GradientDrawableBuilder();
        bgBuilder.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(48));
        bgBuilder.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(48));
        bgBuilder.defaultColorAttr = R.attr.a0i;
        bgBuilder.cornerRadius = (float) DimensionUtils2.roundToInt(DpConverter2.dpToPx(200));

        LayerDrawable layer = RtlUtils4.createLayerDrawable(icon, bgBuilder.build(context));

        List layers = Collections.singletonList(layer);
        // The id is the strategy string's hash widened to long, and it may be negative. For "abc"
        // it is 96354, and the second limit below uses 96355.
        long msgId = freqStrategyId.hashCode();

        int msgType = item.getMsgType();
        String planTag = item.getPlanTag();
        String titleText = context.getString(item.getTitleRes());
        String descText = context.getString(item.getDescRes());
        String schema = item.getSchemaUrl();

        AlveVexUITemplate template = new AlveVexUITemplate(
                0, null, 0, 0, 0, 0, null, null, null, null, null, null, null, layers, null, 48, 48, 0.0f, 0.5f, null, 20, 20, null, false, -3, 3, null, 0, 0, 0,
                false,
                0, 0, 0, 0, 0, null, null, titleText, null, 2, null, 3, descText, null, 36, 48, 4, 0, null, schema, 0.5f, null, true, 0, null, null, null, 12, null, null, null, null, null, 0);

        long delayMillis = item.getDelayMillis();
        AlveVexBanStrategy banStrategy = item.getBanStrategy();
        // The first limit has a count of 1 with the item's delay. The second limit's count is
        // taken from the item's ban strategy, or is 3 when the item has none, as with
        // AlveVexPlanA.
        List strategies = ListUtils16.set(
                new AlveVexPopupLimitStrategy(msgId, 1, delayMillis, null),
                new AlveVexPopupLimitStrategy(
                        msgId + 1,
                        banStrategy != null ? banStrategy.getBanByCancelTimes() : 3,
                        922244979187558L, null)
        );

        AlveVexFreqControlStrategy freqControl = new AlveVexFreqControlStrategy(strategies, item.getBanStrategy());
        List dates = ListUtils16.set(
                1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11
        );

        AlveVexConfig pushConfig = new AlveVexConfig(0L, freqControl, 10000, dates, 5);
        AlveVexRequest request = new AlveVexRequest(msgType, planTag, pushConfig, template, null, null, 460);
        // The request is sent only after the handler is registered, so the handler is in place for
        // this message type.
        request.send();
    }
}
