/*
 * Implements IConsentService with inert answers: null for the consent boot task and the slot
 * assem, and an onEvent that ignores its event.
 */
package app.ui;

import com.bytedance.assem.arch.view.UISlotAssem;
import com.ss.android.ugc.aweme.compliance.api.services.termspp.IConsentService;

import java.util.List;

public final class ConsentServiceStub implements IConsentService {
   @Override
   public final BootTask getConsentInfo() {
      return null;
   }

   @Override
   public final AssemType<? extends UISlotAssem> getSlotAssem() {
      return null;
   }

   @Override
   public final List<Class<? extends XBridgeIdlMethod<?, ?>>> provideXBridgetIDLMethodList() {
      // Returns a shared empty list rather than null, so callers can iterate the result directly.
      return EmptyList2.INSTANCE;
   }

   @Override
   public final void onEvent(String event) {
   }
}
