/*
 * Shared four-argument callbacks keyed by an integer kind: kind 0 sends an SMS request for an
 * account flow, and kind 1 filters voice effects and records whether any are usable. Instances are
 * cached per kind, and invoke dispatches on kind to the matching static body.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.editorpro.newload.task.delay.CheckVoiceEffectResTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;

public class ActionInvoker extends LambdaBase implements FourArgCallback {
   /**
    * Holds one lazily created instance per kind; with two slots, only kinds 0 and 1 are valid
    * indexes.
    */
   public static final AtomicReferenceArray instances = new AtomicReferenceArray(2);
   public final int kind;

   public ActionInvoker(int kind) {
      super(4);
      this.kind = kind;
   }

   public static ActionInvoker getInstance(int kind) {
      ActionInvoker invoker = (ActionInvoker)instances.get(kind);
      // If two threads race, compareAndSet lets only the first store win and both then re-read the
      // slot, so every caller gets the same instance.
      if (invoker == null) {
         instances.compareAndSet(kind, null, new ActionInvoker(kind));
         invoker = (ActionInvoker)instances.get(kind);
      }

      return invoker;
   }

   public static final Object invoke$0(ActionInvoker invoker, Object arg1, Object arg2, Object arg3, Object arg4) {
      Fragment fragment = (Fragment)arg1;
      AccountFlowHost host = (AccountFlowHost)arg2;
      String input = (String)arg3;
      String extra = (String)arg4;
      AccountSmsRequests requests = AccountSmsRequests.INSTANCE;
      // In the MODIFY_PHONE scene the passed input is replaced with an empty string; every other
      // scene sends it unchanged.
      switch (host.scene()) {
         case MODIFY_PHONE:
            input = "";
            break;
         default:
      }

      return AccountSmsRequests.sendWithBundle$default(requests, fragment, host, input, AccountFlowUtils.extraOf(host), extra, null, null, null, null, null, 992);
   }

   public static final Object invoke$1(ActionInvoker invoker, Object arg1, Object arg2, Object arg3, Object arg4) {
      List effects = (List)arg1;
      boolean flag = (Boolean)arg2;
      ArrayList availableEffects = new ArrayList();
      // A null list is treated as empty, so it clears the flag below.
      if (effects != null) {
         Iterator iterator = effects.iterator();

         while (iterator.hasNext()) {
            Effect effect = (Effect)iterator.next();
            if (EffectHelper.isAvailable(effect)) {
               availableEffects.add(effect);
            }
         }
      }

      // Nothing in this method sets the flag back to true; a non-empty result leaves whatever
      // value it already had.
      if (availableEffects.isEmpty()) {
         CheckVoiceEffectResTask.available = false;
      }

      // Logs the current flag at error level on every call, whether or not it changed.
      ToolsLog.error(LogTag2.DEFAULT, "CheckVoiceEffectResTask", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("available: ").append(CheckVoiceEffectResTask.available)));
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
      switch (this.kind) {
         case 0:
            return invoke$0(this, arg1, arg2, arg3, arg4);
         case 1:
            return invoke$1(this, arg1, arg2, arg3, arg4);
         default:
            // Unknown kinds return null.
            return null;
      }
   }
}
