/*
 * Sends one analytics event for the organisation identifier sheet from a coroutine. invokeSuspend
 * builds an EventParams3 from the protocol's enterFrom and bizData, adds the caller's extra map,
 * and passes the collected params under eventName to EventLogger13.trackEventAll. create copies
 * the three captured values into a new instance, and invoke runs it with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.org.OrgIdentifierBizData;
import com.ss.android.ugc.profile.business.profile.info.identifier.sheet.AccountOrgIdentifierProtocol;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.profile.business.profile.info.identifier.sheet.AccountOrgIdentifierProtocol$mob$1",
   f = "AccountOrgIdentifierProtocol.kt",
   l = {},
   m = "invokeSuspend"
)
public final class OrgIdentifierMobContinuation extends SuspendLambda implements Function2 {
   public final String eventName;
   public final AccountOrgIdentifierProtocol protocol;
   public final Map<String, String> extraParams;

   public OrgIdentifierMobContinuation(String eventName, AccountOrgIdentifierProtocol protocol, Map<String, String> extraParams, Continuation<? super OrgIdentifierMobContinuation> continuation) {
      super(2, (Continuation) continuation);
      this.eventName = eventName;
      this.protocol = protocol;
      this.extraParams = extraParams;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new OrgIdentifierMobContinuation(this.eventName, this.protocol, this.extraParams, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((OrgIdentifierMobContinuation) (Object) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("AccountOrgIdentifierProtocol@1e8e.mob$1");
      IntrinsicsJvm.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      String eventName = this.eventName;
      EventParams3 params = new EventParams3();
      params.putSanitized("enter_from", this.protocol.enterFrom);
      OrgIdentifierBizData bizData = this.protocol.bizData;
      // The ternary yields a boxed value or null, and String.valueOf turns a null object into
      // text. So when bizData is null, tt_account_type is sent as the string "null" rather than as
      // a null or an exception.
      params.putSanitized("tt_account_type", String.valueOf(bizData != null ? bizData.getOrgAccountType() : null));
      OrgIdentifierBizData categoryData = this.protocol.bizData;
      // No string conversion happens here, so a missing bizData passes a real null to
      // putSanitized, unlike the account type above.
      params.putSanitized("business_category", categoryData != null ? categoryData.getOrgAccountCategory() : null);
      // The extra map is applied after the three fixed keys.
      params.putAllMap(this.extraParams);
      EventLogger13.trackEventAll(eventName, params.params);
      Unit unit = Unit.INSTANCE;
      TraceSection.end("AccountOrgIdentifierProtocol@1e8e.mob$1");
      return unit;
   }
}
