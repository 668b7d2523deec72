/*
 * Binds the nudge (reserve) button of a cohost invite row. updateNudgeBtn decides whether the
 * button applies to the row. It derives the holder's nudge state from the item's reserve info and
 * from the countdown maps in NudgeReservationHelper, which are shared across rows. It reports the
 * resulting button status through CohostInviteHelper, then renders it with applyNudgeStatus and
 * sets the click listener. applyNudgeStatus reads only the holder's nudge state and the owner's
 * countdown, so the state must be set before it runs. While the button is shown, the info layout
 * is hidden, and the reverse when it is not.
 */
package app.ui;

import Y.NudgeClickListener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestPhase2ReservationOpt;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.concurrent.ConcurrentHashMap;

public final class NudgeViewHolderDelegate extends BaseBinder<NudgeHolder, InviteItem3> {
    /**
     * Single shared instance; both binding methods are static.
     */
    public static final NudgeViewHolderDelegate INSTANCE = new NudgeViewHolderDelegate();

    /**
     * Renders the nudge button from the holder's current nudge state. Visibility values follow
     * View: 0 is VISIBLE and 8 is GONE.
     */
    public static void applyNudgeStatus(NudgeHolder holder, InviteItem3 data) {
        NudgeState nudgeState = holder.getNudgeStatus();
        switch (nudgeState) {
            case NUDGABLE:
            // NUDGABLE and NUDGING render the same way: enabled, with the active style and label.
            // If the holder has no button, nothing changes.
            case NUDGING: {
                LoadingIconButton nudgeButton = holder.getNudgeButton();
                if (nudgeButton != null) {
                    LoadingIconButton nudgeButton2 = holder.getNudgeButton();
                    // The swap to the button and away from the info layout runs only when the
                    // button is not already visible, so repeated binds skip it.
                    if (nudgeButton2 == null || nudgeButton2.getVisibility() != 0) {
                        LoadingIconButton nudgeButton3 = holder.getNudgeButton();
                        if (nudgeButton3 != null) {
                            ViewUtils.setVisibility(nudgeButton3, 0);
                        }
                        LoadingIconButton layoutInfo = holder.getLayoutInfo();
                        if (layoutInfo != null) {
                            ViewUtils.setVisibility(layoutInfo, 8);
                        }
                    }
                    LoadingIconButton nudgeButton4 = holder.getNudgeButton();
                    if (nudgeButton4 != null) {
                        nudgeButton4.applyStyle(R.style.ah_);
                    }
                    nudgeButton.setEnabled(true);
                    nudgeButton.setText(ResourceHelper.getString(R.string.pb3));
                    return;
                }
                break;
            }
            case NUDGED: {
                long ownerUserId = data.room.getOwnerUserId();
                // The countdown is keyed by room owner id and shared by all rows.
                Long l2 = NudgeReservationHelper.countdownTimes.get(ownerUserId);
                if (l2 != null) {
                    long longValue = l2;
                    // A negative countdown leaves the button exactly as it is.
                    if (longValue < 0) {
                        return;
                    }
                    // A positive countdown shows the remaining value, formatted by Clock.format,
                    // on a disabled button.
                    if (longValue != 0) {
                        LoadingIconButton nudgeButton5 = holder.getNudgeButton();
                        if (nudgeButton5 == null || nudgeButton5.getVisibility() != 0) {
                            LoadingIconButton nudgeButton6 = holder.getNudgeButton();
                            if (nudgeButton6 != null) {
                                ViewUtils.setVisibility(nudgeButton6, 0);
                            }
                            LoadingIconButton layoutInfo2 = holder.getLayoutInfo();
                            if (layoutInfo2 != null) {
                                ViewUtils.setVisibility(layoutInfo2, 8);
                            }
                        }
                        LoadingIconButton nudgeButton7 = holder.getNudgeButton();
                        if (nudgeButton7 != null) {
                            LoadingIconButton nudgeButton8 = holder.getNudgeButton();
                            if (nudgeButton8 != null) {
                                nudgeButton8.applyStyle(R.style.aha);
                            }
                            nudgeButton7.setEnabled(false);
                            nudgeButton7.setText(Clock.format(longValue));
                            return;
                        }
                        break;
                    }
                }
                // A missing or zero countdown means the reservation has expired, so the state
                // becomes UNAVAILABLE and the row is rendered again; the recursion ends because
                // the UNAVAILABLE branch does not recurse.
                holder.setNudgeStatus(NudgeState.UNAVAILABLE);
                applyNudgeStatus(holder, data);
                return;
            }
            // UNAVAILABLE shows the button disabled, with its own style and label.
            case UNAVAILABLE: {
                LoadingIconButton nudgeButton10 = holder.getNudgeButton();
                if (nudgeButton10 == null || nudgeButton10.getVisibility() != 0) {
                    LoadingIconButton nudgeButton11 = holder.getNudgeButton();
                    if (nudgeButton11 != null) {
                        ViewUtils.setVisibility(nudgeButton11, 0);
                    }
                    LoadingIconButton layoutInfo3 = holder.getLayoutInfo();
                    if (layoutInfo3 != null) {
                        ViewUtils.setVisibility(layoutInfo3, 8);
                    }
                }
                LoadingIconButton nudgeButton9 = holder.getNudgeButton();
                if (nudgeButton9 != null) {
                    LoadingIconButton nudgeButton12 = holder.getNudgeButton();
                    if (nudgeButton12 != null) {
                        nudgeButton12.applyStyle(R.style.ah1);
                    }
                    nudgeButton9.setEnabled(false);
                    nudgeButton9.setText(ResourceHelper.getString(R.string.nfv));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Rebinds the nudge button for one row. The button applies only when the item's showPlayType
     * is 2 and not all three of these hold: the union-session feature, the phase 2 reservation
     * option, and the room being invited by this user. In every other case the button is hidden
     * and the info layout is shown.
     */
    public static void updateNudgeBtn(NudgeHolder holder, InviteItem3 data) {
        Logger.debug("MultiHostNudgeViewHolderDelegate", "updateNudgeBtn time = " + ClockUtil.now());
        RivalExtraInfo extraInfo = data.extraInfo;
        int defaultPlayType = 2;
        if (extraInfo != null && extraInfo.showPlayType == 2) {
            if (!UnionSessionHelper.isFeatureEnabled() || !CohostWithGuestPhase2ReservationOpt.INSTANCE.isEnabled() || !data.isInvitingByMe()) {
                Logger.info("MultiHostNudgeViewHolderDelegate", "canShowNudgeBtn, show=true, uid=" + data.room.getOwnerUserId());
                RivalExtraInfo rivalExtraInfo = data.extraInfo;
                RivalExtraInfo.ReserveInfo reserveInfo3 = rivalExtraInfo != null ? rivalExtraInfo.reserveInfo : null;
                long ownerUserId = data.room.getOwnerUserId();
                ConcurrentHashMap<Long, Long> countdownTimes = NudgeReservationHelper.countdownTimes;
                Long l3 = countdownTimes.get(ownerUserId);
                // isNudged means the owner has a countdown above zero; isCountdownFinished means a
                // countdown task is registered for the owner and its time has reached zero.
                boolean isNudged = l3 != null && l3.longValue() > 0;
                long ownerUserId2 = data.room.getOwnerUserId();
                Long l2;
                boolean isCountdownFinished = NudgeReservationHelper.countDownTasks.containsKey(ownerUserId2)
                        && (l2 = countdownTimes.get(ownerUserId2)) != null && l2.longValue() == 0;
                // With reserve info, the checks run in order: an active countdown gives NUDGED, a
                // finished one gives UNAVAILABLE, and otherwise a nonzero creation time starts a
                // countdown if time remains (NUDGED) or else gives UNAVAILABLE. A zero creation
                // time with no countdown leaves the holder's previous state unchanged.
                if (reserveInfo3 != null) {
                    boolean noTimestamp = reserveInfo3.createdTimestamp == 0;
                    if (isNudged) {
                        holder.setNudgeStatus(NudgeState.NUDGED);
                    } else if (isCountdownFinished) {
                        holder.setNudgeStatus(NudgeState.UNAVAILABLE);
                    } else if (!noTimestamp) {
                        if (NudgeReservationHelper.remainingCountdown(reserveInfo3.createdTimestamp) > 0) {
                            NudgeReservationHelper.addCountDown(data.room.getOwnerUserId(), reserveInfo3.createdTimestamp);
                            holder.setNudgeStatus(NudgeState.NUDGED);
                        } else if (NudgeReservationHelper.remainingCountdown(reserveInfo3.createdTimestamp) <= 0) {
                            holder.setNudgeStatus(NudgeState.UNAVAILABLE);
                        }
                    }
                } else {
                    // With no reservation the row can be nudged, and any countdown left for this
                    // owner is removed.
                    holder.setNudgeStatus(NudgeState.NUDGABLE);
                    NudgeReservationHelper.removeCountDown(data.room.getOwnerUserId());
                }
                Logger.debug("MultiHostNudgeViewHolderDelegate", "NudgeBtnStat = " + holder.getNudgeStatus());
                ButtonStatus lastBtnStatus;
                // Only MultiHostRivalItem rows supply a last status; others use UNKNOWN, and
                // reportButtonChange ignores them in any case.
                if (data instanceof MultiHostRivalItem) {
                    lastBtnStatus = data.lastButtonStatus;
                } else {
                    lastBtnStatus = ButtonStatus.UNKNOWN;
                }
                NudgeState nudgeState6 = holder.getNudgeStatus();
                RivalExtraInfo rivalExtraInfo2 = data.extraInfo;
                // Mask 9 forces the battle status to NORMAL and the last status to UNKNOWN, so the
                // result depends only on the nudge state and play type; with play type 2, NUDGED
                // maps to RESERVE_SENT and UNAVAILABLE maps to INVITE_DISABLED.
                ButtonStatus curBtnStatus = CohostInviteHelper.computeButtonStatus(null, nudgeState6, rivalExtraInfo2 != null ? rivalExtraInfo2.showPlayType : defaultPlayType, null, 9);
                View itemView = holder.getItemView();
                // An attached row reports at once; a detached row hands the same report to
                // NudgeAttachListener, which sends it on the next attach.
                if (itemView.isAttachedToWindow()) {
                    BaseViewHolder7<?> viewHolder = (BaseViewHolder7<?>) holder;
                    int bindingAdapterPosition;
                    if (holder instanceof RecyclerView.ViewHolder) {
                        bindingAdapterPosition = ((RecyclerView.ViewHolder) holder).getBindingAdapterPosition();
                    } else {
                        bindingAdapterPosition = -1;
                    }
                    CohostInviteHelper.reportButtonChange(data, viewHolder, lastBtnStatus, curBtnStatus, bindingAdapterPosition, viewHolder.itemView.isAttachedToWindow());
                } else {
                    itemView.addOnAttachStateChangeListener(new NudgeAttachListener(itemView, data, holder, lastBtnStatus, curBtnStatus));
                }
                // Rendering runs after the report and reads the state set above; it can still
                // change NUDGED to UNAVAILABLE if the countdown has gone.
                applyNudgeStatus(holder, data);
                LoadingIconButton nudgeButton = holder.getNudgeButton();
                if (nudgeButton != null) {
                    // Clicks go to NudgeClickListener, built with this holder, this item and the
                    // value 1.
                    ViewUtils.setClickListener(nudgeButton, new NudgeClickListener(holder, data, 1));
                    return;
                }
                return;
            }
            // Reached only when the play type is 2 but the reservation gate is closed; the log
            // notes that the room is being invited by this user, and the button is then hidden.
            Logger.info("MultiHostNudgeViewHolderDelegate", "canShowNudgeBtn, isTargetRoomInvitingByMe=true, uid=" + data.room.getOwnerUserId());
        }
        // Rows without the nudge button hide it and show the info layout instead.
        LoadingIconButton nudgeButton2 = holder.getNudgeButton();
        if (nudgeButton2 != null) {
            ViewUtils.setVisibility(nudgeButton2, 8);
        }
        LoadingIconButton layoutInfo4 = holder.getLayoutInfo();
        if (layoutInfo4 != null) {
            ViewUtils.setVisibility(layoutInfo4, 0);
        }
    }
}
