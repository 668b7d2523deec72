/*
 * Adapts single-effect fetch callbacks (start, fail and success) to five consumers chosen by
 * $type. Variant 0 binds and applies the fetched effect on a ChildEffectPanelComponent. Variant 1
 * logs progress and signals a SlideSlipLoadingController, and variant 2 reports the effect's unzip
 * path to an OnFetchResult. Variants 3 and 4 forward success or failure to an IDownloadCallback or
 * a Callback2. Every onStart except variant 1 does nothing, and an unknown $type ignores all three
 * callbacks.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.ability.IAVEffectService;
import com.ss.android.ugc.aweme.services.ttep.IDownloadCallback;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.slideslip.model.SlideSlipLoadingController;

import kotlin.Unit;

import callback.Callback2;

// One listener class shared by several call sites; $type selects the behaviour.
public class EffectListenerAdapter2 implements IFetchEffectListener {
  public final int $type;

  /**
   * The required type depends on $type. Each variant casts target when it uses it, so target must
   * match the $type it was constructed with.
   */
  public Object target;

  public EffectListenerAdapter2(Object target, int $type) {
    this.$type = $type;
    this.target = target;
  }

  @Override
  public final void onStart(Effect effect) {
    switch ($type) {
      case 0: onStart$0((EffectListenerAdapter2) this, effect); break;
      case 1: onStart$1((EffectListenerAdapter2) this, effect); break;
      case 2: onStart$2((EffectListenerAdapter2) this, effect); break;
      case 3: onStart$3((EffectListenerAdapter2) this, effect); break;
      case 4: onStart$4((EffectListenerAdapter2) this, effect); break;
      default: break;
    }
  }

  @Override
  public final void onFail(Effect effect, ExceptionResult exceptionResult) {
    switch ($type) {
      case 0: onFail$0((EffectListenerAdapter2) this, effect, exceptionResult); break;
      case 1: onFail$1((EffectListenerAdapter2) this, effect, exceptionResult); break;
      case 2: onFail$2((EffectListenerAdapter2) this, effect, exceptionResult); break;
      case 3: onFail$3((EffectListenerAdapter2) this, effect, exceptionResult); break;
      case 4: onFail$4((EffectListenerAdapter2) this, effect, exceptionResult); break;
      default: break;
    }
  }

  @Override
  public final void onSuccess(Object effect) {
    switch ($type) {
      case 0: onSuccess$0((EffectListenerAdapter2) this, effect); break;
      case 1: onSuccess$1((EffectListenerAdapter2) this, effect); break;
      case 2: onSuccess$2((EffectListenerAdapter2) this, effect); break;
      case 3: onSuccess$3((EffectListenerAdapter2) this, effect); break;
      case 4: onSuccess$4((EffectListenerAdapter2) this, effect); break;
      default: break;
    }
  }

  public static final void onStart$0(EffectListenerAdapter2 $this, Effect it) {
  }

  /**
   * Variant 0 ignores failures, so the component keeps its previous child effect.
   */
  public static final void onFail$0(EffectListenerAdapter2 $this, Effect it,
      ExceptionResult exceptionResult) {
  }

  public static final void onSuccess$0(EffectListenerAdapter2 $this, Object it) {
    Effect effect = (Effect) it;
    // A null effect ends here and leaves the component untouched.
    if (effect != null) {
      ChildEffectPanelComponent component = (ChildEffectPanelComponent) $this.target;
      // The effect is stored, bound to the parent effect, and both enterFrom fields are set to
      // "child_effect_cta" before anything is applied. Applying therefore runs with the entry
      // source already updated.
      component.childEffect = effect;
      component.bindChildEffect(component.parentEffect, effect);
      component.getShortVideoContext().creativeModel.mecReportModel.enterFrom = "child_effect_cta";
      component.getShortVideoContext().enterFrom = "child_effect_cta";
      // applyEffect runs unless shootMode is 16 and ChildEffectExperiment is disabled. For
      // example, shootMode 16 with the experiment off takes applyEffectForShootMode, while
      // shootMode 16 with it on still takes applyEffect.
      if (component.getShortVideoContext().shootMode != 16 || ChildEffectExperiment.isEnabled()) {
        component.applyEffect(effect);
        return;
      }
      component.applyEffectForShootMode(effect);
    }
  }

  public static final void onStart$1(EffectListenerAdapter2 $this, Effect it) {
    // Logs the effect name, or null when no effect is passed, under the SlideSlipLoadingController
    // tag.
    LogHelper.log("SlideSlipLoadingController",
        StringBuilders.build(StringBuilders.obtain().append("Effect, preload onStart: ")
            .append(it != null ? it.getName() : null)));
  }

  public static final void onFail$1(EffectListenerAdapter2 $this, Effect it,
      ExceptionResult exceptionResult) {
    // The failure log appends two spaces and the message from exceptionResult after the effect
    // name.
    LogHelper.log("SlideSlipLoadingController",
        StringBuilders.build(StringBuilders.obtain().append("Effect, preload onFail: ")
            .append(it != null ? it.getName() : null).append("  ").append(exceptionResult.getMsg())));
  }

  public static final void onSuccess$1(EffectListenerAdapter2 $this, Object it) {
    Effect effect = (Effect) it;
    // Emits Unit on effectLoadedSubject after logging, even for a null effect. Subscribers learn
    // only that loading finished, not which effect loaded.
    LogHelper.log("SlideSlipLoadingController",
        StringBuilders.build(StringBuilders.obtain().append("Effect, preload on Success ")
            .append(effect != null ? effect.getName() : null)));
    ((SlideSlipLoadingController) $this.target).effectLoadedSubject.onNext(Unit.INSTANCE);
  }

  public static final void onStart$2(EffectListenerAdapter2 $this, Effect it) {
  }

  /**
   * Failure reports an empty string, the same value onSuccess$2 sends when the effect or its unzip
   * path is null. The argument alone therefore does not tell these cases apart.
   */
  public static final void onFail$2(EffectListenerAdapter2 $this, Effect it,
      ExceptionResult exceptionResult) {
    ((IAVEffectService.OnFetchResult) $this.target).onResult("");
  }

  public static final void onSuccess$2(EffectListenerAdapter2 $this, Object it) {
    Effect effect = (Effect) it;
    IAVEffectService.OnFetchResult onFetchResult = (IAVEffectService.OnFetchResult) $this.target;
    String unzipPath;
    // For example, a null effect or an effect with no unzip path yields "", and otherwise the path
    // is passed through unchanged.
    if (effect == null || (unzipPath = effect.getUnzipPath()) == null) {
      unzipPath = "";
    }
    onFetchResult.onResult(unzipPath);
  }

  public static final void onStart$3(EffectListenerAdapter2 $this, Effect it) {
  }

  /**
   * Failure is forwarded with code -10, an empty message and the exception taken from
   * exceptionResult.
   */
  public static final void onFail$3(EffectListenerAdapter2 $this, Effect it,
      ExceptionResult exceptionResult) {
    ((IDownloadCallback) $this.target).onFail(-10, "", exceptionResult.getException());
  }

  public static final void onSuccess$3(EffectListenerAdapter2 $this, Object it) {
    Effect effect = (Effect) it;
    // Overwrites the fetched effect's id in place with "123456" before handing it on, so the
    // callback sees that id rather than the fetched one.
    effect.setEffectId("123456");
    ((IDownloadCallback) $this.target).onSuccess(effect);
  }

  public static final void onStart$4(EffectListenerAdapter2 $this, Effect it) {
  }

  public static final void onFail$4(EffectListenerAdapter2 $this, Effect it,
      ExceptionResult exceptionResult) {
    Exception exception = exceptionResult.getException();
    // A missing exception is replaced by a generic Exception, so fail receives a non-null error.
    Exception error = exception == null ? new Exception("download effect failed: unknown exception") : exception;
    ((Callback2) $this.target).fail(error);
  }

  public static final void onSuccess$4(EffectListenerAdapter2 $this, Object it) {
    Effect effect = (Effect) it;
    // Applies the same id overwrite as onSuccess$3, before complete is called.
    effect.setEffectId("123456");
    ((Callback2) $this.target).complete(effect);
  }
}
