/*
 * Exposes fields of a deferred IncentiveLynxCardConfig as static constants.
 */
package app.ui;

import com.bytedance.touchpoint.core.experiment.IncentiveLynxCardConfig;

import java.util.List;

public final class IncentiveLynxCardConfigHolder {
   public static final IncentiveLynxCardConfig incentiveConfig = new IncentiveLynxCardConfig(false, null, 3, null);
   public static final DeferredValue2 deferredConfig = LazyFactory2.createDeferred(LambdaTable.get(293));
   /**
    * Both constants call getValue during class initialization, so they keep the values seen at
    * that moment.
    */
   public static final boolean enableOptErr = ((IncentiveLynxCardConfig)deferredConfig.getValue()).enableOptErr;
   public static final List<Integer> incentiveCardConfigList = ((IncentiveLynxCardConfig)deferredConfig.getValue()).incentiveLynxCardConfig;
}
