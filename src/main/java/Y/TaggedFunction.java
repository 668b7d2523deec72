/*
 * Three small stream-mapping steps selected by kind, each reading a differently typed owner. Kind
 * 0 pairs an emitted String with an FtcCreateAccountModel in a CheckResultWrapper. Kind 1 wraps an
 * incoming consent service in a TpcConsentInitializer emitted through Observable4.just. Kind 2
 * acts on a nickname check result for a ProfileEditNicknameFragment and returns Unit.
 */
package Y;

import app.ui.CheckResultWrapper;
import app.ui.ConsentBoxAbility;
import app.ui.Function3;
import app.ui.HostActivity;
import app.ui.pbOptional;
import app.ui.NameSyncCallback;
import app.ui.Observable4;
import app.ui.OtpLoadingView;
import app.ui.TpcConsentInitializer;
import app.ui.ViewUtils5;

import android.content.Context;

import com.ss.android.ugc.aweme.account.agegate.ftc.FtcCreateAccountModel;
import com.ss.android.ugc.aweme.compliance.api.services.consent.ITpcConsentService;
import com.ss.android.ugc.profile.business.ur.editprofile.namesync.ProfileNameSyncService;
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditNicknameFragment;

import java.lang.ref.WeakReference;

import kotlin.Unit;

public class TaggedFunction implements Function3 {
   public final int kind;
   public Object owner;

   public static final Object pairWithModel(TaggedFunction function, Object value) {
      return new CheckResultWrapper<>((String)value, (FtcCreateAccountModel)function.owner);
   }

   public static final Object initConsent(TaggedFunction function, Object value) {
      ITpcConsentService consentService = (ITpcConsentService)value;
      // The host activity is reached through the owner's abilityContext.hostProvider chain; a null
      // link in that chain throws before the Observable4 is built.
      HostActivity hostActivity = ((ConsentBoxAbility)function.owner).abilityContext.hostProvider.getHostActivity();
      // The weak reference is created and dropped right away.
      new WeakReference<>(hostActivity);
      return Observable4.just(new TpcConsentInitializer(consentService));
   }

   public static final Object handleNameCheck(TaggedFunction function, Object value) {
      pbOptional syncName = (pbOptional)value;
      OtpLoadingView loadingView = ((ProfileEditNicknameFragment)function.owner).loadingView;
      // The loading view is hidden with 8, Android's View.GONE value, whether or not a name is
      // present; a null view is skipped.
      if (loadingView != null) {
         ViewUtils5.setVisibility(loadingView, 8);
      }

      if (syncName.isPresent()) {
         ProfileEditNicknameFragment fragment = (ProfileEditNicknameFragment)function.owner;
         String name = (String)syncName.get();
         Context context = fragment.getContext();
         // If the fragment has no context, the name is dropped silently: neither syncName nor
         // onNoNameToSync runs.
         if (context != null) {
            ((ProfileNameSyncService)fragment.nameSyncServiceLazy.getValue()).syncName(context, name, fragment.syncSource, new NameSyncCallback(fragment));
         }
      } else {
         ((ProfileEditNicknameFragment)function.owner).onNoNameToSync();
      }

      return Unit.INSTANCE;
   }

   public TaggedFunction(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object apply(Object value) {
      // Kinds other than 0 to 2 return null without touching value.
      switch (this.kind) {
         case 0:
            return pairWithModel(this, value);
         case 1:
            return initConsent(this, value);
         case 2:
            return handleNameCheck(this, value);
         default:
            return null;
      }
   }
}
