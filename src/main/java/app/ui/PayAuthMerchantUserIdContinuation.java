/*
 * Coroutine body that parses the cashier JSON held by a PaymentData into a Cashier and stores it
 * in CashierSessionManager.currentCashier. It then copies its merchant user id into the current
 * PaymentSession and its nonce into the BankCardRegistry. A null cashier, an s thrown while
 * parsing, or a result that is not a Cashier all leave currentCashier null. invoke builds a fresh
 * copy through create and runs it at once with Unit.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.google.gson.n;
import com.google.gson.s;
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier;
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.PaymentData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(
      l = {},
      m = "invokeSuspend",
      c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PayAuthHelper$initMerchantUserId$1$1$1",
      f = "PayAuthHelper.kt"
)
public final class PayAuthMerchantUserIdContinuation extends BaseSuspendLambda implements Function2 {
   public final PaymentData paymentData;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("PayAuthHelper@fb88.initMerchantUserId$1$1$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultChecks.throwOnFailure(result);
      n cashierJson = this.paymentData.cashier;
      Cashier parsedCashier;
      if (cashierJson != null) {
         try {
            Gson gson = JsonMapUtils.getGson();
            EcInitConfig initConfig = ServiceLocator.getEcInitConfig();
            // With kotlinTypeOfEnable on, the type comes from the nullable Cashier type. With the
            // flag off or no config, it comes from CashierTypeTokenPayAuth.
            Object parsed = GsonProtectorUtils.fromJson(gson, cashierJson,
                  initConfig != null && initConfig.kotlinTypeOfEnable ? TypeUtils.toType(ReflectionUtils.nullableTypeOf(Cashier.class)) : new CashierTypeTokenPayAuth().getType());
            // A result of another type becomes null instead of causing a ClassCastException.
            parsedCashier = (Cashier) (!(parsed instanceof Cashier) ? null : parsed);
         } catch (s e) {
            parsedCashier = null;
         }
      } else {
         parsedCashier = null;
      }

      // Written even when null, so a failed parse clears any earlier cashier.
      CashierSessionManager.currentCashier = parsedCashier;

      // Anything thrown here is reported and swallowed, so the body still returns Unit.
      try {
         BankCardRegistry registry = BankCardRegistryHolder.INSTANCE;
         Cashier current = CashierSessionManager.currentCashier;
         String merchantUserId = current != null ? current.merchantUserId : null;
         PaymentSession session = PaymentSessionProvider.holder.session;
         // A null or empty merchant user id leaves the session's existing value untouched.
         if (session != null && !TextUtils.isEmpty(merchantUserId)) {
            session.merchantUserId = merchantUserId;
         }

         Cashier latest = CashierSessionManager.currentCashier;
         // setNonce receives null when no cashier was parsed.
         registry.setNonce(latest != null ? latest.nonce : null);
      } catch (Throwable e) {
         ErrorReporter.reportThrowable(e);
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("PayAuthHelper@fb88.initMerchantUserId$1$1$1");
      return unit;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((BaseContinuation) (Object) this.create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public PayAuthMerchantUserIdContinuation(PaymentData paymentData, CoroutineContinuation<? super PayAuthMerchantUserIdContinuation> continuation) {
      super(2, (CoroutineContinuation) continuation);
      this.paymentData = paymentData;
   }

   @Override
   public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
      return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PayAuthMerchantUserIdContinuation(this.paymentData, (CoroutineContinuation) completion);
   }
}
