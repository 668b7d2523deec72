/*
 * Deferred launcher for the match invite flow. The constructor captures a coordinator, an invite
 * source, the solo and guest flags, an entry tag, a gift mode and eight callbacks. invoke later
 * hands all of them to CombinedMatchInviterCoordinator.startMatchFlow and returns Unit.INSTANCE.
 * Because it is a Function0, it can be stored and run whenever the caller chooses. Each run starts
 * the flow again with the same captured values, and no state is kept beyond these final fields.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;
import com.bytedance.android.livesdkapi.depend.model.live.match.TeamUser;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InviteDialogLaunchAction extends LambdaBase implements Function0 {
   public final boolean isSolo;
   public final boolean isGuest;
   public final String entryTag;
   public final GiftMode giftMode;
   public final Function1<MatchType, Unit> onMatchTypeSelected;
   public final ThreeArgCallback<Long, MatchType, List<TeamUser>, Unit> onInvite;
   public final Function2<Boolean, Boolean, Unit> onConfirmed;
   public final Function2<BattleCancelReason, Boolean, Unit> onCancelInvite;
   public final Function1<Boolean, Unit> onToggle;
   public final Function1<Long, Unit> onUserSelected;
   public final Function0<Unit> onDismiss;
   public final Function0<Unit> onCancel;
   public final CombinedMatchInviterCoordinator controller;
   public final InviteSource source;

   public InviteDialogLaunchAction(CombinedMatchInviterCoordinator controller, InviteSource source, boolean isSolo, boolean isGuest, String entryTag, GiftMode giftMode, Function1<? super MatchType, Unit> onMatchTypeSelected, ThreeArgCallback<? super Long, ? super MatchType, ? super List<TeamUser>, Unit> onInvite, Function2<? super Boolean, ? super Boolean, Unit> onConfirmed, Function2<? super BattleCancelReason, ? super Boolean, Unit> onCancelInvite, Function1<? super Boolean, Unit> onToggle, Function1<? super Long, Unit> onUserSelected, Function0<Unit> onDismiss, Function0<Unit> onCancel) {
      super(0);
      this.controller = controller;
      this.source = source;
      this.isSolo = isSolo;
      this.isGuest = isGuest;
      this.entryTag = entryTag;
      this.giftMode = giftMode;
      // Narrowing the ? super callback types to exact ones is sound, since each callback accepts
      // at least the argument types it will be given; the casts are unchecked under erasure.
      this.onMatchTypeSelected = (Function1<MatchType, Unit>) onMatchTypeSelected;
      // The raw ThreeArgCallback step in the middle makes this an unchecked conversion between the
      // two parameterizations.
      this.onInvite = (ThreeArgCallback<Long, MatchType, List<TeamUser>, Unit>) (ThreeArgCallback) onInvite;
      this.onConfirmed = (Function2<Boolean, Boolean, Unit>) onConfirmed;
      this.onCancelInvite = (Function2<BattleCancelReason, Boolean, Unit>) onCancelInvite;
      this.onToggle = (Function1<Boolean, Unit>) onToggle;
      this.onUserSelected = (Function1<Long, Unit>) onUserSelected;
      this.onDismiss = onDismiss;
      this.onCancel = onCancel;
   }

   @Override
   public final Object invoke() {
      // The fields are copied to locals and passed straight through; nothing is checked or changed
      // before the call.
      CombinedMatchInviterCoordinator controller = this.controller;
      InviteSource source = this.source;
      boolean isSolo = this.isSolo;
      boolean isGuest = this.isGuest;
      String entryTag = this.entryTag;
      GiftMode giftMode = this.giftMode;
      Function1 onMatchTypeSelected = this.onMatchTypeSelected;
      ThreeArgCallback onInvite = this.onInvite;
      Function2 onConfirmed = this.onConfirmed;
      Function2 onCancelInvite = this.onCancelInvite;
      Function1 onToggle = this.onToggle;
      Function1 onUserSelected = this.onUserSelected;
      Function0 onDismiss = this.onDismiss;
      Function0 onCancel = this.onCancel;
      // The second argument is always false for launches through this action; the rest come from
      // the fields in constructor order.
      controller.startMatchFlow(source, false, isSolo, isGuest, entryTag, giftMode, onMatchTypeSelected, onInvite, onConfirmed, onCancelInvite, onToggle, onUserSelected, onDismiss, onCancel);
      return Unit.INSTANCE;
   }
}
