/*
 * Picks the coordinator object that drives a match widget for a given competition status, viewer
 * role and business type. Most statuses split first on isAnchor and then on bizType, and an
 * unknown bizType falls back to the take-the-stage class of that branch. Statuses outside the
 * listed cases get the shared NoOpMatchEventHandler. Each call builds a new coordinator, except
 * RECEIVED and ACCEPTED, which hand back an instance cached in a static field of the invitee class
 * when it belongs to the same widget.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.game.playing.CatchBeansPlayingCoordinatorAnchor;
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;

public final class CoordinatorRegistryImpl implements CoordinatorFactory {
   /**
    * Stateless singleton: all per-call input comes through createCoordinator's arguments.
    */
   public static final CoordinatorRegistryImpl INSTANCE = new CoordinatorRegistryImpl();

   /**
    * The result type is inferred from the caller, and the casts below are unchecked under erasure.
    * Asking for a coordinator type that does not match the chosen class therefore fails with
    * ClassCastException at the caller rather than here. A null state makes the switch throw
    * NullPointerException. Every inner switch returns, so no outer case falls through into the
    * next.
    */
   @Override
   public final <COORDINATOR extends CompetitionCoordinator> COORDINATOR createCoordinator(
         MatchBaseWidget widget,
         MatchStatusSource matchStatusSource,
         boolean isAnchor,
         BizType3 bizType,
         CompetitionStatus state) {
      switch (state) {
         // Example: NONE with isAnchor false and TAKE_THE_STAGE yields a
         // MatchWidgetStatusPresenter bound to the given widget and status source.
         case NONE:
            // Anchor side of NONE; the audience side below uses presenter classes instead.
            if (isAnchor) {
               switch (bizType) {
                  case TAKE_THE_STAGE:
                     return (COORDINATOR) new NoneAnchorTakeStageCoordinator(widget, matchStatusSource);
                  case CATCH_BEANS:
                     // state[NONE], bizType[抓豆], isAnchor[true]
                     return (COORDINATOR) new NoneAnchorCoordinator(widget, matchStatusSource);
                  default:
                     return (COORDINATOR) new NoneAnchorTakeStageCoordinator(widget, matchStatusSource);
               }
            } else {
               switch (bizType) {
                  case TAKE_THE_STAGE:
                     return (COORDINATOR) new MatchWidgetStatusPresenter(widget, matchStatusSource);
                  case CATCH_BEANS:
                     // state[NONE], bizType[抓豆], isAnchor[false]
                     return (COORDINATOR) new MatchWidgetPresenter2(widget, matchStatusSource);
                  default:
                     return (COORDINATOR) new MatchWidgetStatusPresenter(widget, matchStatusSource);
               }
            }
         // PREPARE and INVITED share one branch and ignore isAnchor. Only bizType chooses the
         // inviter coordinator, and the log line records that choice.
         case PREPARE:
         case INVITED:
            Logger26.d("CompetitionCoordinatorRegistryImpl",
                  StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                        .append("createInviterCoordinator, bizType = ")
                        .append(bizType)));

            switch (bizType) {
               case TAKE_THE_STAGE:
                  return (COORDINATOR) new TakeStageInviterCoordinator(widget, matchStatusSource);
               case CATCH_BEANS:
                  return (COORDINATOR) new CatchBeansInviterCoordinator(widget, matchStatusSource);
               default:
                  return (COORDINATOR) new TakeStageInviterCoordinator(widget, matchStatusSource);
            }
         case RECEIVED:
         case ACCEPTED:
            // Invitee coordinators are reused as long as they belong to the same widget
            switch (bizType) {
               case TAKE_THE_STAGE: {
                  // The cached instance is compared to the widget by reference. For a different
                  // widget, a new coordinator replaces the static entry, so each invitee class
                  // keeps one cached instance at a time.
                  CoordinatorBase coordinator = TakeStageInviteeCoordinator.currentInstance;
                  if (coordinator != null && coordinator.widget == widget) {
                     return (COORDINATOR) coordinator;
                  }
                  return (COORDINATOR) (TakeStageInviteeCoordinator.currentInstance =
                        new TakeStageInviteeCoordinator(widget, matchStatusSource));
               }
               case CATCH_BEANS: {
                  CoordinatorBase coordinator = CatchBeansInviteeCoordinator.currentInstance;
                  if (coordinator != null && coordinator.widget == widget) {
                     return (COORDINATOR) coordinator;
                  }
                  return (COORDINATOR) (CatchBeansInviteeCoordinator.currentInstance =
                        new CatchBeansInviteeCoordinator(widget, matchStatusSource));
               }
               // An unknown bizType shares the take-the-stage cache slot, so it can return, or
               // overwrite, the same instance as the TAKE_THE_STAGE case.
               default: {
                  CoordinatorBase coordinator = TakeStageInviteeCoordinator.currentInstance;
                  if (coordinator != null && coordinator.widget == widget) {
                     return (COORDINATOR) coordinator;
                  }
                  return (COORDINATOR) (TakeStageInviteeCoordinator.currentInstance =
                        new TakeStageInviteeCoordinator(widget, matchStatusSource));
               }
            }
         // START maps to playing coordinators, with different classes for anchors and audience for
         // each bizType.
         case START:
            if (isAnchor) {
               switch (bizType) {
                  case TAKE_THE_STAGE:
                     return (COORDINATOR) new TakeStagePlayingCoordinatorAnchor(widget, matchStatusSource);
                  case CATCH_BEANS:
                     // state[START], bizType[抓豆], isAnchor[true]
                     return (COORDINATOR) new CatchBeansPlayingCoordinatorAnchor(widget, matchStatusSource);
                  default:
                     return (COORDINATOR) new TakeStagePlayingCoordinatorAnchor(widget, matchStatusSource);
               }
            } else {
               switch (bizType) {
                  case TAKE_THE_STAGE:
                     return (COORDINATOR) new TakeStagePlayingCoordinatorAudience(widget, matchStatusSource);
                  case CATCH_BEANS:
                     return (COORDINATOR) new CatchBeansAudienceCoordinator(widget, matchStatusSource);
                  default:
                     return (COORDINATOR) new TakeStagePlayingCoordinatorAudience(widget, matchStatusSource);
               }
            }
         // SETTLE mirrors START with settlement classes, again split by role.
         case SETTLE:
            if (isAnchor) {
               switch (bizType) {
                  case TAKE_THE_STAGE:
                     return (COORDINATOR) new TakeStageSettlementAnchor(widget, matchStatusSource);
                  case CATCH_BEANS:
                     // state[SETTLE], bizType[抓豆], isAnchor[true]
                     return (COORDINATOR) new CatchBeansSettlementCoordinatorAnchor(widget, matchStatusSource);
                  default:
                     return (COORDINATOR) new TakeStageSettlementAnchor(widget, matchStatusSource);
               }
            } else {
               switch (bizType) {
                  case TAKE_THE_STAGE:
                     return (COORDINATOR) new TakeStageSettlementAudience(widget, matchStatusSource);
                  case CATCH_BEANS:
                     return (COORDINATOR) new CatchBeansSettlementAudience(widget, matchStatusSource);
                  default:
                     return (COORDINATOR) new TakeStageSettlementAudience(widget, matchStatusSource);
               }
            }
         // PUNISH follows the same role and bizType split with punish coordinators.
         case PUNISH:
            if (isAnchor) {
               switch (bizType) {
                  case TAKE_THE_STAGE:
                     return (COORDINATOR) new TakeStagePunishCoordinatorAnchor(widget, matchStatusSource);
                  case CATCH_BEANS:
                     return (COORDINATOR) new CatchBeansPunishCoordinatorAnchor(widget, matchStatusSource);
                  default:
                     return (COORDINATOR) new TakeStagePunishCoordinatorAnchor(widget, matchStatusSource);

               }
            } else {
               switch (bizType) {
                  case TAKE_THE_STAGE:
                     return (COORDINATOR) new TakeStagePunishAudience(widget, matchStatusSource);
                  case CATCH_BEANS:
                     return (COORDINATOR) new CatchBeansPunishCoordinator(widget, matchStatusSource);
                  default:
                     return (COORDINATOR) new TakeStagePunishAudience(widget, matchStatusSource);
               }
            }
         // In DRAW, take-the-stage uses TakeStageDrawCoordinator for both roles. Catch-beans uses
         // PlayingCoordinatorAnchor for anchors and PlayingCoordinatorStub for the audience.
         case DRAW:
            if (isAnchor) {
               switch (bizType) {
                  case TAKE_THE_STAGE:
                     return (COORDINATOR) new TakeStageDrawCoordinator(widget, matchStatusSource);
                  case CATCH_BEANS:
                     return (COORDINATOR) new PlayingCoordinatorAnchor(widget, matchStatusSource);
                  default:
                     return (COORDINATOR) new TakeStageDrawCoordinator(widget, matchStatusSource);
               }
            } else {
               switch (bizType) {
                  case TAKE_THE_STAGE:
                     return (COORDINATOR) new TakeStageDrawCoordinator(widget, matchStatusSource);
                  case CATCH_BEANS:
                     return (COORDINATOR) new PlayingCoordinatorStub(widget, matchStatusSource);
                  default:
                     return (COORDINATOR) new TakeStageDrawCoordinator(widget, matchStatusSource);
               }
            }
         // FINISH returns a new FinishStateCoordinator for every role and bizType, since the
         // bizType test does not change the class chosen. Because the comparison uses ==, a null
         // bizType also reaches this result without throwing.
         case FINISH:
            if (isAnchor) {
               if (bizType == BizType3.TAKE_THE_STAGE) {
                  return (COORDINATOR) new FinishStateCoordinator(widget, matchStatusSource);
               }
               return (COORDINATOR) new FinishStateCoordinator(widget, matchStatusSource);
            } else {
               if (bizType == BizType3.TAKE_THE_STAGE) {
                  return (COORDINATOR) new FinishStateCoordinator(widget, matchStatusSource);
               }
               return (COORDINATOR) new FinishStateCoordinator(widget, matchStatusSource);
            }
         // Any status not listed above returns the shared NoOpMatchEventHandler singleton instead
         // of a new object, so every non-null status yields a non-null coordinator.
         default:
            return (COORDINATOR) NoOpMatchEventHandler.INSTANCE;
      }
   }
}
