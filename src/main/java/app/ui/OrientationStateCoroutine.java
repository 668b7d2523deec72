/*
 * Coroutine body that writes a landscape flag into landscapeState. invoke creates a fresh instance
 * with the same configuration and state through create, then runs invokeSuspend. invokeSuspend
 * evaluates the condition once and sets the state inside a trace section.
 */
package app.ui;

import android.content.res.Configuration;

import X._03KS;
import X._03Z1;
import X._07td;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.subscription.subonlyvideos.composables.SubscriptionComposablesKt$SubscriptionsPaywallCardViewV2$1$1", f = "SubscriptionComposables.kt", l = {}, m = "invokeSuspend")
public final class OrientationStateCoroutine extends _0mlP implements Function2 {

        public final Configuration configuration;
        // Written once per run; its value is replaced, not toggled.
        public final _03Z1<Boolean> landscapeState;

        public OrientationStateCoroutine(Configuration configuration, _03Z1<Boolean> landscapeState, _03KS<? super OrientationStateCoroutine> continuation) {
            super(2, (_03KS)continuation);
            this.configuration = configuration;
            this.landscapeState = landscapeState;
        }

        @Override
        public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
            return (_03KS<Unit>)(_03KS)new OrientationStateCoroutine(configuration, landscapeState, (_03KS)continuation);
        }

        @Override
        public final Object invoke(Object value, Object continuation) {
            return ((OrientationStateCoroutine)create(value, (_03KS)continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            TraceSection.begin("SubscriptionComposablesKt@59c3.SubscriptionsPaywallCardViewV2$1$1");
            _07td.LJFF();
            ResultUtils.throwOnFailure(result);
            _03Z1<Boolean> state = landscapeState;
            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. The flag is true only when
            // SettingsHolderC7 is also enabled, so with the setting off it stays false even in
            // landscape. Portrait or undefined orientation always gives false.
            boolean landscape = SettingsHolderC7.isEnabled() && configuration.orientation == 2;
            state.setValue(landscape);
            Unit unit = Unit.INSTANCE;
            TraceSection.end("SubscriptionComposablesKt@59c3.SubscriptionsPaywallCardViewV2$1$1");
            return unit;
        }

}
