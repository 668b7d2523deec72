/*
 * Drives the per-card effect animation on a co-host window: when an animation starts it stamps the
 * start time, raises item counts and may report the start, and when it ends it either replays the
 * animation for the next queued effect of the same card type or removes the buff view once that
 * queue is empty. Which queue is consulted depends on cardType and on forTeamMate, which picks the
 * teammate list over the rival one. On the anchor side both the start and the end can be reported
 * to BattleLogReporter for effects that are neither teammate nor self-room.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ProgressBar;

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class DebuffAnimationListener extends AnimatorListenerAdapter
{
  public final CoHostWindowView host;
  public final BattleItemEffectLeftState effectState;
  public final int cardType;
  /**
   * Shared holder: onAnimationStart writes the start time into its element, where any other holder
   * of the same object can read it.
   */
  public final LongRef startTime;
  /**
   * Selects the teammate queues instead of the rival ones in every card-type block.
   */
  public final boolean forTeamMate;
  public final View buffView;
  public final ProgressBar progressBar;
  /**
   * The animator this listener is attached to; onAnimationEnd detaches from it after a handled
   * end.
   */
  public final ObjectAnimator animator;

  public DebuffAnimationListener(CoHostWindowView paramCoHostWindowView, BattleItemEffectLeftState paramBattleItemEffectLeftState, int paramInt, LongRef paramLongRef, boolean paramBoolean, View paramView, ProgressBar paramProgressBar, ObjectAnimator paramObjectAnimator)
  {
    host = paramCoHostWindowView;
    effectState = paramBattleItemEffectLeftState;
    cardType = paramInt;
    startTime = paramLongRef;
    forTeamMate = paramBoolean;
    buffView = paramView;
    progressBar = paramProgressBar;
    animator = paramObjectAnimator;
  }

  @Override
  public final void onAnimationEnd(Animator paramAnimator)
  {
    // When the rival debuff container or the buff view is missing nothing happens at all, not even
    // detaching from the animator.
    if ((host.getRivalDebuffContainer() != null) && (buffView != null))
    {
      // Counts are updated with false before any queue is checked, matching the true sent from
      // onAnimationStart.
      host.notifyItemCountChanged(effectState, false, forTeamMate);
      // The card-type blocks are separate ifs, but since cardType is a single value at most one
      // block runs, with types 1 and 9 sharing one; in each block an empty queue removes buffView
      // from the rival container, while a non-empty one restarts the animation on the same view
      // and progress bar for the next effect.
      if (cardType == 2)
      {
        Logger.i("CoHostWindowView", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onAnimation End = ").append(host.getSmokeDebuffList().size())
            .append(" linkmicId = ").append(host.getLinkMicId()).append(" , ").append(this)
            .append("@CoHostWindowView")));
        if (!forTeamMate)
        {
          if (host.getSmokeDebuffList().size() == 0)
          {
            ViewUtils.removeFromParent(buffView, host.getRivalDebuffContainer());
            // Only the rival side of type 2 also clears smokes and resets the font scale of the
            // score text view, passing 0.
            host.clearSmokes();
            ViewUtils.applyMaxFontScale((ScalableTextView)host.getHostScoreLayout().findViewById(R.id.tcq), 0);
          }
          else
          {
            // The constant type is passed back, so the replay keeps card type 2.
            host.startBuffAnimation(progressBar, buffView, 2, false);
          }
        }
        else if (host.getTeamMateSmokeBuffList().size() == 0)
        {
          ViewUtils.removeFromParent(buffView, host.getRivalDebuffContainer());
          host.getTeamMateSmokeBuffList().clear();
        }
        else
        {
          host.startBuffAnimation(progressBar, buffView, 2, true);
        }
      }
      if ((cardType == 1) || (cardType == 9))
      {
        if (!forTeamMate)
        {
          // Types 1 and 9 test isEmpty where the other blocks compare size with 0; both mean the
          // queue has drained.
          if (host.getCriticalDebuffList().isEmpty())
          {
            ViewUtils.removeFromParent(buffView, host.getRivalDebuffContainer());
            host.getCriticalDebuffList().clear();
          }
          else
          {
            // the next card's item type decides the animation, 1 when it is unknown
            BattleItemEffectLeftState next = ListUtils.firstOrNull(host.getCriticalDebuffList());
            ItemInfo4FE nextInfo;
            int itemType;
            // For example a critical queue whose head has itemInfo with itemType 9 restarts with
            // 9, while a head with null itemInfo restarts with 1.
            if ((next != null) && ((nextInfo = next.itemInfo) != null))
              itemType = nextInfo.itemType;
            else
              itemType = 1;
            host.startBuffAnimation(progressBar, buffView, itemType, false);
          }
        }
        else if (host.getTeamMateCriticalBuffList().isEmpty())
        {
          ViewUtils.removeFromParent(buffView, host.getRivalDebuffContainer());
          host.getTeamMateCriticalBuffList().clear();
        }
        else
        {
          BattleItemEffectLeftState next = ListUtils.firstOrNull(host.getTeamMateCriticalBuffList());
          ItemInfo4FE nextInfo;
          int itemType;
          if ((next != null) && ((nextInfo = next.itemInfo) != null))
            itemType = nextInfo.itemType;
          else
            itemType = 1;
          host.startBuffAnimation(progressBar, buffView, itemType, true);
        }
      }
      if (cardType == 3)
      {
        if (!forTeamMate)
        {
          if (host.getExtraTimeDebuffList().size() == 0)
          {
            ViewUtils.removeFromParent(buffView, host.getRivalDebuffContainer());
            host.getExtraTimeDebuffList().clear();
          }
          else
          {
            host.startBuffAnimation(progressBar, buffView, 3, false);
          }
        }
        else if (host.getTeamMateExtraTimeBuffList().size() == 0)
        {
          ViewUtils.removeFromParent(buffView, host.getRivalDebuffContainer());
          host.getTeamMateExtraTimeBuffList().clear();
        }
        else
        {
          host.startBuffAnimation(progressBar, buffView, 3, true);
        }
      }
      if (cardType == 4)
      {
        if (!forTeamMate)
        {
          if (host.finalDebuffList.size() == 0)
          {
            ViewUtils.removeFromParent(buffView, host.getRivalDebuffContainer());
            host.finalDebuffList.clear();
          }
          else
          {
            host.startBuffAnimation(progressBar, buffView, 4, false);
          }
        }
        else if (host.teamMateFinalBuffList.size() == 0)
        {
          ViewUtils.removeFromParent(buffView, host.getRivalDebuffContainer());
          host.teamMateFinalBuffList.clear();
        }
        else
        {
          host.startBuffAnimation(progressBar, buffView, 4, true);
        }
      }
      if (cardType == 7)
      {
        if (!forTeamMate)
        {
          if (host.getTop2DebuffList().size() == 0)
          {
            ViewUtils.removeFromParent(buffView, host.getRivalDebuffContainer());
            host.getTop2DebuffList().clear();
            Logger.i("CoHostWindowView", "TOP2_CARD animation end NORMAL");
            // Once the rival TOP2 queue drains, card type 7's effect state returns to NORMAL; type
            // 8 does the same below, while the teammate branches leave the state as it is.
            host.updateCardEffectState(7, CardEffectState.NORMAL);
          }
          else
          {
            host.startBuffAnimation(progressBar, buffView, 7, false);
          }
        }
        else if (host.getTeamMateTop2BuffList().size() == 0)
        {
          ViewUtils.removeFromParent(buffView, host.getRivalDebuffContainer());
          host.getTeamMateTop2BuffList().clear();
        }
        else
        {
          host.startBuffAnimation(progressBar, buffView, 7, true);
        }
      }
      if (cardType == 8)
      {
        if (!forTeamMate)
        {
          if (host.getTop3DebuffList().size() == 0)
          {
            ViewUtils.removeFromParent(buffView, host.getRivalDebuffContainer());
            host.getTop3DebuffList().clear();
            Logger.i("CoHostWindowView", "TOP3_CARD animation end NORMAL");
            host.updateCardEffectState(8, CardEffectState.NORMAL);
          }
          else
          {
            host.startBuffAnimation(progressBar, buffView, 8, false);
          }
        }
        else if (host.getTeamMateTop3BuffList().size() == 0)
        {
          ViewUtils.removeFromParent(buffView, host.getRivalDebuffContainer());
          host.getTeamMateTop3BuffList().clear();
        }
        else
        {
          host.startBuffAnimation(progressBar, buffView, 8, true);
        }
      }
      // the anchor reports the end of an effect sent by the rival room
      if (LiveUtilsKt.isAnchor(host.dataChannel))
      {
        ItemInfo4FE info = effectState.itemInfo;
        // A null itemInfo hands isTrue a null in place of the flag.
        if (!LiveUtilsKt.isTrue(info != null ? Boolean.valueOf(info.isTeamMate) : null))
        {
          info = effectState.itemInfo;
          // Reported only while the view is still attached to a window, so ends arriving after
          // detachment go unlogged.
          if (!LiveUtilsKt.isTrue(info != null ? Boolean.valueOf(info.isSelfRoom) : null) && host.isAttachedToWindow())
          {
            StringBuilder builder = StringBuilderUtils.newBuilder().append("will call effect end, ");
            info = effectState.itemInfo;
            builder = builder.append(info != null ? info.senderUid : null).append(" and end = ");
            info = effectState.itemInfo;
            builder = builder.append(info != null ? Long.valueOf(info.effectStartTimeSec) : null).append(", sendTime = ");
            info = effectState.itemInfo;
            Logger.d("MatchItemWindow", StringBuilderUtils.build(builder.append(info != null ? Long.valueOf(info.sendTimeSec) : null)
                .append(" , isMatching = ").append(LiveInteractServices.getLiveMatchService().isMatching())));
            DataChannel channel = host.dataChannel;
            ItemInfo4FE itemInfo = effectState.itemInfo;
            // True for every battle state except MATCH_START.
            boolean notMatchStarted = host.getBattleState() != BattleState.MATCH_START;
            info = effectState.itemInfo;
            // Repeats the teammate and self-room tests of the enclosing conditions.
            boolean fromRival;
            if (!LiveUtilsKt.isTrue(info != null ? Boolean.valueOf(info.isTeamMate) : null))
            {
              info = effectState.itemInfo;
              fromRival = !LiveUtilsKt.isTrue(info != null ? Boolean.valueOf(info.isSelfRoom) : null);
            }
            else
            {
              fromRival = false;
            }
            BattleLogReporter.reportEffectEnd(channel, cardType, itemInfo, notMatchStarted, fromRival, false);
          }
        }
      }
      // Removing itself stops this listener, bound to one effectState, from handling later ends of
      // the same animator.
      animator.removeListener(this);
    }
  }

  @Override
  public final void onAnimationStart(Animator paramAnimator)
  {
    // The start is reported only by the anchor, and only for effects that are neither teammate nor
    // self-room and whose fromFallbackRequest flag is set.
    if (LiveUtilsKt.isAnchor(host.dataChannel))
    {
      ItemInfo4FE info = effectState.itemInfo;
      if (!LiveUtilsKt.isTrue(info != null ? Boolean.valueOf(info.isTeamMate) : null))
      {
        info = effectState.itemInfo;
        if (!LiveUtilsKt.isTrue(info != null ? Boolean.valueOf(info.isSelfRoom) : null) && LiveUtilsKt.isFlagSet(effectState.fromFallbackRequest))
        {
          Logger.d("MatchItemWindow", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("animationStart, cardType = ").append(cardType)
              .append(" ,fromFallback = ").append(effectState.fromFallbackRequest)));
          DataChannel channel = host.dataChannel;
          info = effectState.itemInfo;
          // The sender uid is null when itemInfo is null; the true and 96 arguments are passed as
          // they stand.
          BattleLogReporter.reportEffectStart(channel, cardType, info != null ? info.senderUid : null, info, true, null, 96);
        }
      }
    }
    // Stamped after any report, in milliseconds from System.currentTimeMillis.
    startTime.element = System.currentTimeMillis();
    // True marks the start; onAnimationEnd later sends the matching false.
    host.notifyItemCountChanged(effectState, true, forTeamMate);
  }
}
