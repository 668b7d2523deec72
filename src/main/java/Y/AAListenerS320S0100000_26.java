/*
 * Implements one Android Animator.AnimatorListener that serves fifteen different animation sites,
 * chosen by the integer kind passed to the constructor. Each of the four listener callbacks
 * switches on that kind and forwards to a static handler named after the callback and the kind.
 * That handler casts the shared target to the type its kind expects. Most handlers are empty; the
 * rest log the animation lifecycle, hide, show or reset views, restart an animator, run a
 * callback, or, for kind 14, clear a gift's lock state and send an analytics event. Callers must
 * pair each kind with a target of the matching type, or the cast throws ClassCastException when
 * the callback fires.
 */
package Y;

import X.Analytics3;
import X.AvatarView6;
import X.BaseGiftItem2;
import X.EffectHost2;
import X.EventLogBuilder;
import X.FeatureFlags124;
import X.FollowBadgeAvatarView;
import X.GiftLevelUpUtils;
import X.GiftLookup;
import X.GiftPanelViewHolder;
import X.LiveEventFactory;
import X.LiveUtilsKt;
import X.Logger26;
import X.ObservableValue;
import X.ScalableTextView2;
import X.ServiceLocator26;
import X.SponsoredComboProgressView;
import X.StarCommentOverlayView;
import X.StartStopListener5;
import X.StringBuilderUtils;
import X.UserLevelState;
import X.ViewHider;
import X.ViewUtils5;
import X.ViewVisibility4;
import X._154m;

import android.animation.Animator;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchFragment;
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewManualSpeedTestSheet;
import com.bytedance.android.livesdk.game.broadcast.speeddetector.GamePreparationNetworkSpeedDetectionDialog;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.GiftLockInfo;
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService;
import com.bytedance.tux.icon.TuxIconView;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.functions.Function0;

public class AAListenerS320S0100000_26 implements Animator.AnimatorListener {
  /**
   * Selects the handler family for every callback. Values 0 to 14 dispatch to handlers, and any
   * other value makes all four callbacks do nothing.
   */
  public final int $t;
  /**
   * The type depends on $t: 0 and 1 FollowBadgeAvatarView, 2 PreviewManualSpeedTestSheet, 3
   * StarCommentOverlayView, 4 StartStopListener5, 5 RandomMatchFragment, 6, 10 and 11 Function0, 7
   * _154m, 8 and 9 EffectHost2, 12 SponsoredComboProgressView, 13
   * GamePreparationNetworkSpeedDetectionDialog, 14 GiftPanelViewHolder. The field is not final, so
   * it can be swapped after construction.
   */
  public Object target;

  /**
   * Stores the kind and target without checking them, so a mismatch shows up only later, as a cast
   * failure inside a handler.
   */
  public AAListenerS320S0100000_26(Object obj, int i) {
    this.$t = i;
    this.target = obj;
  }

  public static final void onAnimationCancel$0(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationCancel$1(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationCancel$10(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationCancel$11(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationCancel$12(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  /**
   * On Android, cancel() calls onAnimationCancel and then onAnimationEnd. Setting the dialog's
   * cancelled flag here is what stops onAnimationEnd$13 from restarting the animator straight
   * after a cancel.
   */
  public static final void onAnimationCancel$13(AAListenerS320S0100000_26 listener, Animator animator) {
    Logger26.log("GamePreparationNetworkSpeedDetectionDialog", "onAnimationCancel");
    GamePreparationNetworkSpeedDetectionDialog gamePreparationNetworkSpeedDetectionDialog = (GamePreparationNetworkSpeedDetectionDialog) listener.target;
    gamePreparationNetworkSpeedDetectionDialog.cancelled = true;
    if (!gamePreparationNetworkSpeedDetectionDialog.isHidden()) {
      ((GamePreparationNetworkSpeedDetectionDialog) listener.target).isDetached();
    }
  }

  public static final void onAnimationCancel$14(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationCancel$2(AAListenerS320S0100000_26 listener, Animator animator) {
    String str = PreviewManualSpeedTestSheet._pnsPageId;
    Logger26.log("PreviewManualSpeedTestSheet", "onAnimationCancel");
    ((PreviewManualSpeedTestSheet) listener.target).getClass();
    if (!((PreviewManualSpeedTestSheet) listener.target).isHidden()) {
      ((PreviewManualSpeedTestSheet) listener.target).isDetached();
    }
  }

  public static final void onAnimationCancel$3(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationCancel$4(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationCancel$5(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  /**
   * Kind 6 accepts a null target and then does nothing. Because Android follows a cancel with an
   * end callback, a cancelled animation runs this Function0 here and again in onAnimationEnd$6.
   */
  public static final void onAnimationCancel$6(AAListenerS320S0100000_26 listener, Animator animator) {
    Function0 function0 = (Function0) listener.target;
    if (function0 != null) {
      function0.invoke();
    }
  }

  /**
   * Kind 7 only logs on cancel. The visibility change for this kind happens in onAnimationEnd$7,
   * which Android still calls after a cancel.
   */
  public static final void onAnimationCancel$7(AAListenerS320S0100000_26 listener, Animator animator) {
    Logger26.log("LetsDanceBackgroundEffectManager", "startPlayLetsDanceAnimation, onAnimationCancel");
  }

  public static final void onAnimationCancel$8(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationCancel$9(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  /**
   * Hides the badge, then puts badgeIcon's alpha, scaleX and scaleY back to 1.0 so the icon does
   * not keep the values the animation ended on. Each step re-reads badgeIcon and skips the step
   * when it is null.
   */
  public static final void onAnimationEnd$0(AAListenerS320S0100000_26 listener, Animator animator) {
    ((FollowBadgeAvatarView) listener.target).hideBadge();
    FollowBadgeAvatarView followBadgeAvatarView = (FollowBadgeAvatarView) listener.target;
    TuxIconView tuxIconView = followBadgeAvatarView.badgeIcon;
    if (tuxIconView != null) {
      ViewUtils5.setAlpha(tuxIconView, 1.0f);
    }
    TuxIconView tuxIconView2 = followBadgeAvatarView.badgeIcon;
    if (tuxIconView2 != null) {
      ViewUtils5.setScaleX(tuxIconView2, 1.0f);
    }
    TuxIconView tuxIconView3 = followBadgeAvatarView.badgeIcon;
    if (tuxIconView3 != null) {
      ViewUtils5.setScaleY(tuxIconView3, 1.0f);
    }
  }

  /**
   * Kind 1 shares the FollowBadgeAvatarView target type with kind 0, but only refreshes the badge
   * style with true when the animation finishes.
   */
  public static final void onAnimationEnd$1(AAListenerS320S0100000_26 listener, Animator animator) {
    ((FollowBadgeAvatarView) listener.target).updateBadgeStyle(true);
  }

  /**
   * Kinds 10 and 11 invoke the Function0 with no null check, so unlike kind 6 their target must
   * never be null.
   */
  public static final void onAnimationEnd$10(AAListenerS320S0100000_26 listener, Animator animator) {
    ((Function0) listener.target).invoke();
  }

  public static final void onAnimationEnd$11(AAListenerS320S0100000_26 listener, Animator animator) {
    ((Function0) listener.target).invoke();
  }

  public static final void onAnimationEnd$12(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  /**
   * Loops the dialog's own animator: each normal end starts it again while the dialog is neither
   * hidden nor detached. Example: the animation ends with cancelled false, so animator.start()
   * runs and the cycle repeats. After onAnimationCancel$13 has set cancelled to true, the end
   * callback returns before starting it.
   */
  public static final void onAnimationEnd$13(AAListenerS320S0100000_26 listener, Animator animator) {
    Logger26.log("GamePreparationNetworkSpeedDetectionDialog", "onAnimationEnd");
    if (!((GamePreparationNetworkSpeedDetectionDialog) listener.target).isHidden() && !((GamePreparationNetworkSpeedDetectionDialog) listener.target).isDetached()) {
      GamePreparationNetworkSpeedDetectionDialog gamePreparationNetworkSpeedDetectionDialog = (GamePreparationNetworkSpeedDetectionDialog) listener.target;
      if (gamePreparationNetworkSpeedDetectionDialog.cancelled) {
        return;
      }
      Animator animator2 = gamePreparationNetworkSpeedDetectionDialog.animator;
      if (animator2 != null) {
        animator2.start();
      }
    }
  }

  /**
   * Runs when the unlock animation on the gift panel ends. It hides the avatar and, if an item is
   * selected, clears that gift's stored lock state and resets the item's lock timer. It then sends
   * an analytics event and records the gift id whether or not an item is selected.
   */
  public static final void onAnimationEnd$14(AAListenerS320S0100000_26 listener, Animator animator) {
    int i = GiftLookup.version;
    BaseGiftItem2 baseGiftItem2 = ((GiftPanelViewHolder) listener.target).selectedItem;
    // With no selected item the lookup uses id 0, and findGift may be null. Every later use of
    // findGift is null-guarded.
    Gift findGift = GiftLookup.findGift(baseGiftItem2 != null ? baseGiftItem2.getGiftId() : 0L);
    AvatarView6 avatarView6 = ((GiftPanelViewHolder) listener.target).avatarView;
    if (avatarView6 != null) {
      ViewUtils5.setVisibility(avatarView6, 8);
    }
    BaseGiftItem2 baseGiftItem22 = ((GiftPanelViewHolder) listener.target).selectedItem;
    // Lock clearing needs a selected item. The analytics part below runs even when selectedItem is
    // null, using 0 for the gift id.
    if (baseGiftItem22 != null) {
      long giftId = baseGiftItem22.getGiftId();
      ((GiftPanelViewHolder) listener.target).lockPending = false;
      if (findGift != null) {
        GiftLockInfo giftLockInfo = findGift.giftSubInfo;
        if (giftLockInfo != null) {
          // mLockType picks the store to clear for this gift: 3 goes to the user level service, 4
          // to the fans club service, 6 to the team rank map, 2 to the challenge set and 8 to the
          // level-up cache. A null type, or any other value, leaves every store unchanged.
          Integer num = giftLockInfo.mLockType;
          if (num != null) {
            if (num.intValue() == 3) {
              ServiceLocator26.getService(IUserLevelService.class).setLevelThreshold(giftId);
            } else if (num.intValue() == 4) {
              ServiceLocator26.getService(IFansClubService.class).setFansClubPrice(giftId);
            } else if (num.intValue() == 6) {
              GiftManager.inst().getTeamRankManager().rankMembers.remove(giftId);
            } else if (num.intValue() == 2) {
              // The challenge branch keys on the found gift's own id field, not on the giftId read
              // from the selected item.
              long j = findGift.id;
              Logger26.log("GiftChallengeUtils", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("removeChallengeUnlockedGiftIdFromDisk ").append(j)));
              // The order matters: the id is removed from the set held by pageCount, the set is
              // written back with setValue, and only then is commit called.
              ObservableValue<CopyOnWriteArraySet<Long>> observableValue = FeatureFlags124.pageCount;
              CopyOnWriteArraySet<Long> value = observableValue.getValue();
              value.remove(j);
              observableValue.setValue(value);
              observableValue.commit();
              Logger26.log("GiftChallengeUtils", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateUnlockInfoGift ").append(j)));
              // A second lookup goes through GiftManager, and that instance's lock info is set to
              // type 2 with mLock false. If that lookup or its giftSubInfo is null, the step is
              // skipped.
              Gift findGiftById = GiftManager.inst().findGiftById(j);
              if (findGiftById != null) {
                GiftLockInfo giftLockInfo2 = findGiftById.giftSubInfo;
                if (giftLockInfo2 != null) {
                  giftLockInfo2.mLockType = 2;
                  giftLockInfo2.mLock = false;
                }
              }
            } else if (num.intValue() == 8) {
              GiftLevelUpUtils.levelUpGiftCache.remove(giftId);
            }
          }
        }
      }
      // selectedItem is re-read rather than reusing baseGiftItem22. The item is then marked not
      // unlocked before updateLockTimer receives it.
      GiftPanelViewHolder giftPanelViewHolder = (GiftPanelViewHolder) listener.target;
      BaseGiftItem2 baseGiftItem23 = giftPanelViewHolder.selectedItem;
      if (baseGiftItem23 != null) {
        baseGiftItem23.unlocked = false;
        giftPanelViewHolder.updateLockTimer(baseGiftItem23);
      }
    }
    Analytics3 analytics = Analytics3.instance;
    BaseGiftItem2 baseGiftItem24 = ((GiftPanelViewHolder) listener.target).selectedItem;
    // Each gift id sent below comes from re-reading selectedItem, with 0 when nothing is selected.
    long giftId2 = baseGiftItem24 != null ? baseGiftItem24.getGiftId() : 0L;
    GiftLockInfo giftLockInfo3;
    int giftLevel;
    // unlock_level falls back to 0 when the gift is not found or has no giftSubInfo.
    if (findGift != null && (giftLockInfo3 = findGift.giftSubInfo) != null) {
      giftLevel = giftLockInfo3.giftLevel;
    } else {
      giftLevel = 0;
    }
    analytics.getClass();
    UserLevelState userLevelInfo = ServiceLocator26.getService(IUserLevelService.class).getUserLevelInfo();
    // user_level falls back to 0 when the level service returns no UserLevelState.
    int i2 = userLevelInfo != null ? userLevelInfo.level : 0;
    // Sends one event with gift_id, unlock_level and user_level. For example, gift 5001 at
    // giftLevel 3 for a level 12 user sends 5001, 3 and 12.
    EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_recently_unlocked_gift_effect");
    createEvent.putValue(giftId2, "gift_id");
    createEvent.putValue(giftLevel, "unlock_level");
    createEvent.putValue(i2, "user_level");
    createEvent.send();
    BaseGiftItem2 baseGiftItem25 = ((GiftPanelViewHolder) listener.target).selectedItem;
    // The set grows on every unlocked-gift animation end. With no selection, id 0 is added.
    analytics.unlockedGiftIds.add(Long.valueOf(baseGiftItem25 != null ? baseGiftItem25.getGiftId() : 0L));
  }

  /**
   * Kind 2 only logs under the sheet's tag in all four callbacks, apart from the hidden and
   * detached checks in onAnimationCancel$2.
   */
  public static final void onAnimationEnd$2(AAListenerS320S0100000_26 listener, Animator animator) {
    String str = PreviewManualSpeedTestSheet._pnsPageId;
    Logger26.log("PreviewManualSpeedTestSheet", "onAnimationEnd");
  }

  public static final void onAnimationEnd$3(AAListenerS320S0100000_26 listener, Animator animator) {
    // Hides the overlay view of StarCommentOverlayView once the animation finishes.
    ViewHider.hide(((StarCommentOverlayView) listener.target).overlayView);
  }

  public static final void onAnimationEnd$4(AAListenerS320S0100000_26 listener, Animator animator) {
    ((StartStopListener5) listener.target).onStart();
  }

  /**
   * Every listener on the fragment's matchAnimation is removed before loadMatchingAnimation runs,
   * so listeners added earlier do not stay attached. The load still runs when matchAnimation is
   * null.
   */
  public static final void onAnimationEnd$5(AAListenerS320S0100000_26 listener, Animator animator) {
    _154m matchAnimation = ((RandomMatchFragment) listener.target).matchAnimation;
    if (matchAnimation != null) {
      matchAnimation.removeAllAnimatorListeners();
    }
    RandomMatchFragment.loadMatchingAnimation((RandomMatchFragment) listener.target);
  }

  public static final void onAnimationEnd$6(AAListenerS320S0100000_26 listener, Animator animator) {
    Function0 function0 = (Function0) listener.target;
    if (function0 != null) {
      function0.invoke();
    }
  }

  public static final void onAnimationEnd$7(AAListenerS320S0100000_26 listener, Animator animator) {
    Logger26.log("LetsDanceBackgroundEffectManager", "startPlayLetsDanceAnimation, onAnimationEnd");
    // Logs the end, then applies visibility value 4 to the _154m target through ViewVisibility4.
    ViewVisibility4.setVisibility(4, (_154m) listener.target);
  }

  public static final void onAnimationEnd$8(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  /**
   * Kind 9 hides the EffectHost2 title at the end (visibility 8, View.GONE). Kind 8 shows it at
   * the start (visibility 0, View.VISIBLE). A null titleView is skipped in both.
   */
  public static final void onAnimationEnd$9(AAListenerS320S0100000_26 listener, Animator animator) {
    ScalableTextView2 scalableTextView2 = ((EffectHost2) listener.target).titleView;
    if (scalableTextView2 != null) {
      ViewUtils5.setViewVisibility(scalableTextView2, 8);
    }
  }

  public static final void onAnimationRepeat$0(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationRepeat$1(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationRepeat$10(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationRepeat$11(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  /**
   * Kind 12 hides the progress view's icon on every repeat, not at start or end.
   */
  public static final void onAnimationRepeat$12(AAListenerS320S0100000_26 listener, Animator animator) {
    LiveUtilsKt.setGone(((SponsoredComboProgressView) listener.target).iconView);
  }

  /**
   * For kind 13, the repeat and start callbacks only log. The restart loop and the cancel flag are
   * handled in the end and cancel handlers.
   */
  public static final void onAnimationRepeat$13(AAListenerS320S0100000_26 listener, Animator animator) {
    Logger26.log("GamePreparationNetworkSpeedDetectionDialog", "onAnimationRepeat");
  }

  public static final void onAnimationRepeat$14(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationRepeat$2(AAListenerS320S0100000_26 listener, Animator animator) {
    String str = PreviewManualSpeedTestSheet._pnsPageId;
    Logger26.log("PreviewManualSpeedTestSheet", "onAnimationRepeat");
  }

  public static final void onAnimationRepeat$3(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationRepeat$4(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationRepeat$5(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationRepeat$6(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationRepeat$7(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationRepeat$8(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationRepeat$9(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationStart$0(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationStart$1(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationStart$10(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationStart$11(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationStart$12(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationStart$13(AAListenerS320S0100000_26 listener, Animator animator) {
    Logger26.log("GamePreparationNetworkSpeedDetectionDialog", "onAnimationStart");
  }

  public static final void onAnimationStart$14(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationStart$2(AAListenerS320S0100000_26 listener, Animator animator) {
    String str = PreviewManualSpeedTestSheet._pnsPageId;
    Logger26.log("PreviewManualSpeedTestSheet", "onAnimationStart");
  }

  public static final void onAnimationStart$3(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationStart$4(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationStart$5(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationStart$6(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  public static final void onAnimationStart$7(AAListenerS320S0100000_26 listener, Animator animator) {
    Logger26.log("LetsDanceBackgroundEffectManager", "startPlayLetsDanceAnimation, onAnimationStart");
  }

  /**
   * Makes the EffectHost2 title visible when the animation starts. Kind 9's end handler is where
   * it is hidden again.
   */
  public static final void onAnimationStart$8(AAListenerS320S0100000_26 listener, Animator animator) {
    ScalableTextView2 scalableTextView2 = ((EffectHost2) listener.target).titleView;
    if (scalableTextView2 != null) {
      ViewUtils5.setViewVisibility(scalableTextView2, 0);
    }
  }

  public static final void onAnimationStart$9(AAListenerS320S0100000_26 listener, Animator animator) {
  }

  @Override // android.animation.Animator.AnimatorListener
  public final void onAnimationCancel(Animator animator) {
    // Dispatches onAnimationCancel to the handler for $t. Any value outside 0 to 14 falls to
    // default and does nothing.
    switch (this.$t) {
      case 0:
        onAnimationCancel$0((AAListenerS320S0100000_26) this, animator);
        return;
      case 1:
        onAnimationCancel$1((AAListenerS320S0100000_26) this, animator);
        return;
      case 2:
        onAnimationCancel$2((AAListenerS320S0100000_26) this, animator);
        return;
      case 3:
        onAnimationCancel$3((AAListenerS320S0100000_26) this, animator);
        return;
      case 4:
        onAnimationCancel$4((AAListenerS320S0100000_26) this, animator);
        return;
      case 5:
        onAnimationCancel$5((AAListenerS320S0100000_26) this, animator);
        return;
      case 6:
        onAnimationCancel$6((AAListenerS320S0100000_26) this, animator);
        return;
      case 7:
        onAnimationCancel$7((AAListenerS320S0100000_26) this, animator);
        return;
      case 8:
        onAnimationCancel$8((AAListenerS320S0100000_26) this, animator);
        return;
      case 9:
        onAnimationCancel$9((AAListenerS320S0100000_26) this, animator);
        return;
      case 10:
        onAnimationCancel$10((AAListenerS320S0100000_26) this, animator);
        return;
      case 11:
        onAnimationCancel$11((AAListenerS320S0100000_26) this, animator);
        return;
      case 12:
        onAnimationCancel$12((AAListenerS320S0100000_26) this, animator);
        return;
      case 13:
        onAnimationCancel$13((AAListenerS320S0100000_26) this, animator);
        return;
      case 14:
        onAnimationCancel$14((AAListenerS320S0100000_26) this, animator);
        return;
      default:
        return;
    }
  }

  @Override // android.animation.Animator.AnimatorListener
  public final void onAnimationEnd(Animator animator) {
    // Dispatches onAnimationEnd by $t. Android calls this after a cancel too, so each kind's end
    // handler also runs for cancelled animations.
    switch (this.$t) {
      case 0:
        onAnimationEnd$0((AAListenerS320S0100000_26) this, animator);
        return;
      case 1:
        onAnimationEnd$1((AAListenerS320S0100000_26) this, animator);
        return;
      case 2:
        onAnimationEnd$2((AAListenerS320S0100000_26) this, animator);
        return;
      case 3:
        onAnimationEnd$3((AAListenerS320S0100000_26) this, animator);
        return;
      case 4:
        onAnimationEnd$4((AAListenerS320S0100000_26) this, animator);
        return;
      case 5:
        onAnimationEnd$5((AAListenerS320S0100000_26) this, animator);
        return;
      case 6:
        onAnimationEnd$6((AAListenerS320S0100000_26) this, animator);
        return;
      case 7:
        onAnimationEnd$7((AAListenerS320S0100000_26) this, animator);
        return;
      case 8:
        onAnimationEnd$8((AAListenerS320S0100000_26) this, animator);
        return;
      case 9:
        onAnimationEnd$9((AAListenerS320S0100000_26) this, animator);
        return;
      case 10:
        onAnimationEnd$10((AAListenerS320S0100000_26) this, animator);
        return;
      case 11:
        onAnimationEnd$11((AAListenerS320S0100000_26) this, animator);
        return;
      case 12:
        onAnimationEnd$12((AAListenerS320S0100000_26) this, animator);
        return;
      case 13:
        onAnimationEnd$13((AAListenerS320S0100000_26) this, animator);
        return;
      case 14:
        onAnimationEnd$14((AAListenerS320S0100000_26) this, animator);
        return;
      default:
        return;
    }
  }

  @Override // android.animation.Animator.AnimatorListener
  public final void onAnimationRepeat(Animator animator) {
    // Dispatches onAnimationRepeat by $t. Only kinds 2, 12 and 13 do anything here.
    switch (this.$t) {
      case 0:
        onAnimationRepeat$0((AAListenerS320S0100000_26) this, animator);
        return;
      case 1:
        onAnimationRepeat$1((AAListenerS320S0100000_26) this, animator);
        return;
      case 2:
        onAnimationRepeat$2((AAListenerS320S0100000_26) this, animator);
        return;
      case 3:
        onAnimationRepeat$3((AAListenerS320S0100000_26) this, animator);
        return;
      case 4:
        onAnimationRepeat$4((AAListenerS320S0100000_26) this, animator);
        return;
      case 5:
        onAnimationRepeat$5((AAListenerS320S0100000_26) this, animator);
        return;
      case 6:
        onAnimationRepeat$6((AAListenerS320S0100000_26) this, animator);
        return;
      case 7:
        onAnimationRepeat$7((AAListenerS320S0100000_26) this, animator);
        return;
      case 8:
        onAnimationRepeat$8((AAListenerS320S0100000_26) this, animator);
        return;
      case 9:
        onAnimationRepeat$9((AAListenerS320S0100000_26) this, animator);
        return;
      case 10:
        onAnimationRepeat$10((AAListenerS320S0100000_26) this, animator);
        return;
      case 11:
        onAnimationRepeat$11((AAListenerS320S0100000_26) this, animator);
        return;
      case 12:
        onAnimationRepeat$12((AAListenerS320S0100000_26) this, animator);
        return;
      case 13:
        onAnimationRepeat$13((AAListenerS320S0100000_26) this, animator);
        return;
      case 14:
        onAnimationRepeat$14((AAListenerS320S0100000_26) this, animator);
        return;
      default:
        return;
    }
  }

  @Override // android.animation.Animator.AnimatorListener
  public final void onAnimationStart(Animator animator) {
    // Dispatches onAnimationStart by $t. Only kinds 2, 7, 8 and 13 do anything here.
    switch (this.$t) {
      case 0:
        onAnimationStart$0((AAListenerS320S0100000_26) this, animator);
        return;
      case 1:
        onAnimationStart$1((AAListenerS320S0100000_26) this, animator);
        return;
      case 2:
        onAnimationStart$2((AAListenerS320S0100000_26) this, animator);
        return;
      case 3:
        onAnimationStart$3((AAListenerS320S0100000_26) this, animator);
        return;
      case 4:
        onAnimationStart$4((AAListenerS320S0100000_26) this, animator);
        return;
      case 5:
        onAnimationStart$5((AAListenerS320S0100000_26) this, animator);
        return;
      case 6:
        onAnimationStart$6((AAListenerS320S0100000_26) this, animator);
        return;
      case 7:
        onAnimationStart$7((AAListenerS320S0100000_26) this, animator);
        return;
      case 8:
        onAnimationStart$8((AAListenerS320S0100000_26) this, animator);
        return;
      case 9:
        onAnimationStart$9((AAListenerS320S0100000_26) this, animator);
        return;
      case 10:
        onAnimationStart$10((AAListenerS320S0100000_26) this, animator);
        return;
      case 11:
        onAnimationStart$11((AAListenerS320S0100000_26) this, animator);
        return;
      case 12:
        onAnimationStart$12((AAListenerS320S0100000_26) this, animator);
        return;
      case 13:
        onAnimationStart$13((AAListenerS320S0100000_26) this, animator);
        return;
      case 14:
        onAnimationStart$14((AAListenerS320S0100000_26) this, animator);
        return;
      default:
        return;
    }
  }
}
