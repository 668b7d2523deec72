/*
 * Turns vertical scrolling of the invite list's RecyclerView into header and manage-panel states.
 * onScrollStateChanged records whether the list is settling. onScrolled sorts each scroll into
 * normal, scroll-down or compress, and acts only when that differs from the stored state. On a
 * change it updates the header view's config, or otherwise the match panel's state, and may slide
 * the manage panel by 107 dp over 200 ms. setManagePanelState lets the panel report its own state
 * and moves a compressed list into the extend state, switching the header titles.
 */
package app.ui;

import Y.ALAdapterS11S0100000_13;
import Y.AUListenerS248S0100000_13;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsView;
import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostInviteListContract$AbsView;

public final class CohostInviteListScrollListener
        extends ScrollListenerBase {
    /**
     * Header view that receives the scroll state in its config. It is null-checked before each
     * use.
     */
    public final InviteHeaderView inviteListHost;

    public final MatchPanelHost matchPanelHost;

    public final MultiCoHostManagePanelLayout managePanelLayout;

    public final MultiCoHostInviteListContract$AbsView contractView;

    /**
     * Last state acted on. onScrolled returns early while each new classification matches it, so
     * every transition's side effects run once.
     */
    public InviteListScrollState scrollState;

    /**
     * The manage panel's last known state, set by the slide branches and by setManagePanelState.
     * The slide animations are skipped when the panel is already in their target state.
     */
    public ManagePanelState managePanelState;

    /**
     * True only while the RecyclerView reports SCROLL_STATE_SETTLING, and any other state clears
     * it. The compress branch is not entered while it is set.
     */
    public boolean isSettling;

    public CohostInviteListScrollListener(
            InviteHeaderView inviteListHost,
            MultiCoHostManagePanelLayout managePanelLayout,
            MultiCoHostInviteListContract$AbsView contractView) {
        this.inviteListHost = inviteListHost;
        this.matchPanelHost = null;
        this.managePanelLayout = managePanelLayout;
        this.contractView = contractView;
        // Starting in the normal state means the first scroll that classifies as compress or
        // scroll-down counts as a change.
        this.scrollState = InviteListScrollState.INVITE_LIST_NORMAL;
        this.managePanelState = ManagePanelState.NORMAL;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        this.isSettling = (newState == RecyclerView.SCROLL_STATE_SETTLING);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Offset from the top of the list content, as computed by the RecyclerView's layout
        // manager.
        int offset = recyclerView.computeVerticalScrollOffset();
        InviteListScrollState toScrollState = InviteListScrollState.INVITE_LIST_NORMAL;

        // Below an offset of 107, any dy of 0 or less counts as scroll-down. Further down, only dy
        // > 0 outside settling compresses. Example: offset 50, dy -8 gives scroll-down; offset
        // 300, dy 12 and not settling gives compress; offset 300, dy 12 while settling stays
        // normal.
        if (offset < 107) {
            if (dy <= 0) {
                toScrollState = InviteListScrollState.INVITE_LIST_SCROLL_DOWN_STATE;
            } else {
                toScrollState = InviteListScrollState.INVITE_LIST_NORMAL;
            }
        } else if (dy > 0 && !this.isSettling) {
            toScrollState = InviteListScrollState.INVITE_LIST_SCROLL_UP_STATE_COMPRESS;
        } else {
            toScrollState = InviteListScrollState.INVITE_LIST_NORMAL;
        }

        // A repeated classification only logs and returns, so the state-change branches below fire
        // only on transitions.
        if (toScrollState == this.scrollState) {
            Logger26.log(
                    "CoHostInviteListRecyclerViewUtil",
                    "return by the same scroll state"
            );
            return;
        }

        switch (toScrollState) {
            // A return to normal changes nothing and leaves scrollState as it was. A later
            // compress or scroll-down is therefore still compared against the older state.
            case INVITE_LIST_NORMAL:
                break;
            case INVITE_LIST_SCROLL_UP_STATE_COMPRESS:
                this.scrollState = toScrollState;
                Logger26.log(
                        "CoHostInviteListRecyclerViewUtil",
                        StringBuilderUtils.release(
                                StringBuilderUtils.newBuilder()
                                        .append("toScrollState = ")
                                        .append(toScrollState)));

                final InviteHeaderView inviteListHostView = this.inviteListHost;
                // The header is touched only when its own reported state differs from the target,
                // which avoids rewriting a config that already matches.
                if (inviteListHostView != null
                        && inviteListHostView.getInviteListScrollState() != toScrollState.getState()) {
                    final String inviteLog =
                            StringBuilderUtils.release(
                                    StringBuilderUtils.newBuilder()
                                            .append("onScrolled, toScrollState = ")
                                            .append(toScrollState));

                    final int toInviteListScrollState = toScrollState.getState();

                    // The current config is edited in place and handed back. A null config is
                    // still passed to updateHeadViewConfig together with the log text.
                    CohostInviteListHeadViewConfig inviteListHeadViewConfig =
                            inviteListHostView.getCurrentHeadViewConfig();
                    if (inviteListHeadViewConfig != null) {
                        inviteListHeadViewConfig.inviteListScrollState = toInviteListScrollState;
                    }
                    inviteListHostView.updateHeadViewConfig(inviteListHeadViewConfig, inviteLog);
                } else if (this.matchPanelHost != null) {
                    LiveMatchPanelState panelState = null;
                    final InteractDialogFragmentBaseContract$AbsView contract = this.contractView;
                    if (contract != null) {
                        final LiveMatchPanelState liveMatchPanelState = contract.getStateHolder();
                        if (liveMatchPanelState != null) {
                            // Compress writes the state number, turns the divider off and sets
                            // loading. The scroll-down branch writes the opposite pair.
                            liveMatchPanelState.paddingValue = toScrollState.getState();
                            liveMatchPanelState.hasDivider = false;
                            liveMatchPanelState.isLoading = true;
                            panelState = liveMatchPanelState;
                        }
                    }
                    MatchPanelHost matchPanelHost = this.matchPanelHost;
                    // setTab receives null when there is no contract view or no state holder.
                    matchPanelHost.setTab(panelState);
                }

                // The slide runs once per compress. When the panel is already compressed, only the
                // header update above applies.
                if (this.managePanelState == ManagePanelState.MANAGE_PANEL_COMPRESS) {
                    break;
                } else {
                    // The panel is marked compressed before the layout null check, so it counts as
                    // compressed even when there is no layout to animate.
                    this.managePanelState = ManagePanelState.MANAGE_PANEL_COMPRESS;
                    final MultiCoHostManagePanelLayout managePanelLayout = this.managePanelLayout;
                    if (managePanelLayout != null) {
                        // Animates from 0 to minus 107 dp, converted to pixels, over 200 ms. Each
                        // frame goes to the update listener built with this instance and code 137.
                        int nonBottomTagOffset = (int) DisplayUtils3.dpToPx(107.0f);
                        ValueAnimator animator =
                                ValueAnimator.ofFloat(0, -nonBottomTagOffset);
                        animator.setDuration(200);
                        animator.addUpdateListener(
                                new AUListenerS248S0100000_13(this, 137));
                        animator.start();
                    }
                    break;
                }
            case INVITE_LIST_SCROLL_DOWN_STATE:
                // Unlike a return to normal, scroll-down stores the new state so repeats are
                // filtered.
                this.scrollState = toScrollState;
                Logger26.log(
                        "CoHostInviteListRecyclerViewUtil",
                        StringBuilderUtils.release(
                                StringBuilderUtils.newBuilder()
                                        .append("toScrollState = ")
                                        .append(toScrollState)));

                final InviteHeaderView inviteListHostView1 = this.inviteListHost;
                if (inviteListHostView1 != null
                        && inviteListHostView1.getInviteListScrollState() != toScrollState.getState()) {
                    final String inviteLog =
                            StringBuilderUtils.release(
                                    StringBuilderUtils.newBuilder()
                                            .append("onScrolled, toScrollState = ")
                                            .append(toScrollState));

                    final int toInviteListScrollState = toScrollState.getState();

                    CohostInviteListHeadViewConfig inviteListHeadViewConfig =
                            inviteListHostView1.getCurrentHeadViewConfig();
                    if (inviteListHeadViewConfig != null) {
                        inviteListHeadViewConfig.inviteListScrollState = toInviteListScrollState;
                    }
                    inviteListHostView1.updateHeadViewConfig(inviteListHeadViewConfig, inviteLog);
                } else if (this.matchPanelHost != null) {
                    LiveMatchPanelState panelState = null;
                    final InteractDialogFragmentBaseContract$AbsView contract = this.contractView;
                    if (contract != null) {
                        final LiveMatchPanelState liveMatchPanelState = contract.getStateHolder();
                        if (liveMatchPanelState != null) {
                            liveMatchPanelState.paddingValue = toScrollState.getState();
                            liveMatchPanelState.hasDivider = true;
                            liveMatchPanelState.isLoading = false;
                            panelState = liveMatchPanelState;
                        }
                    }
                    MatchPanelHost matchPanelHost = this.matchPanelHost;
                    matchPanelHost.setTab(panelState);
                }

                // The contract view hears about every transition into scroll-down, even when the
                // slide below is skipped.
                MultiCoHostInviteListContract$AbsView mCoHostInviteContract = this.contractView;
                if (mCoHostInviteContract != null) {
                    mCoHostInviteContract.onInviteListScrollDown();
                }
                final MultiCoHostManagePanelLayout managePanelLayout1 = this.managePanelLayout;
                if (managePanelLayout1 != null) {
                    // The compressed flag is cleared at once on every scroll-down transition,
                    // before deciding whether the panel must slide back.
                    managePanelLayout1.setCompressed(false);
                }
                if (this.managePanelState == ManagePanelState.MANAGE_PANEL_EXTEND) {
                    break;
                } else {
                    MultiCoHostManagePanelLayout managePanelLayout = this.managePanelLayout;
                    if (managePanelLayout != null) {
                        final int nonBottomTagOffset = (int) DisplayUtils3.dpToPx(107.0f);
                        // Reverse slide from minus 107 dp back to 0 over 200 ms. It has the update
                        // listener with code 137's counterpart, 138, plus an animator listener
                        // adapter built with code 70.
                        final ValueAnimator animator =
                                ValueAnimator.ofFloat(-nonBottomTagOffset, 0f);
                        animator.setDuration(200);
                        animator.addUpdateListener(
                                new AUListenerS248S0100000_13(this, 138));
                        animator.addListener(
                                new ALAdapterS11S0100000_13(this, 70));
                        animator.start();
                    }
                    // Set to extended even when there is no layout, the same as the compress
                    // branch sets compressed.
                    this.managePanelState = ManagePanelState.MANAGE_PANEL_EXTEND;
                    break;
                }
            default:
                break;
        }

    }

    /**
     * Stores the panel state the caller reports. Only when the list is compressed and the panel
     * becomes extended does the list also switch to its extend state, with the header showing the
     * extend title instead of the compress title.
     */
    public final void setManagePanelState(ManagePanelState managePanelState) {
        if (this.scrollState == InviteListScrollState.INVITE_LIST_SCROLL_UP_STATE_COMPRESS) {
            if (managePanelState == ManagePanelState.MANAGE_PANEL_EXTEND) {
                // Leaving the compress state here means the next compress classification in
                // onScrolled is a change again and reruns its header and slide steps.
                this.scrollState = InviteListScrollState.INVITE_LIST_SCROLL_UP_STATE_EXTEND;
                Logger26.log(
                        "CoHostInviteListRecyclerViewUtil",
                        StringBuilderUtils.release(
                                StringBuilderUtils.newBuilder()
                                        .append("extend manage panel, toScrollState = ")
                                        .append(scrollState)));

                // invite list添加title
                final InviteHeaderView inviteListHostView = this.inviteListHost;
                final boolean hasInviteListHost = inviteListHostView != null;
                if (hasInviteListHost) {
                    CohostInviteListHeadViewConfig headViewConfig =
                            inviteListHostView.getCurrentHeadViewConfig();
                    // The compress title is turned off and the extend title on, and the number
                    // written is the extend state's getState() value.
                    if (headViewConfig != null) {
                        headViewConfig.inviteListScrollState = scrollState.getState();
                        headViewConfig.showCompressInvitePanelTitle = false;
                        headViewConfig.showExtendInvitePanelTitle = true;
                    }
                    final String inviteLog =
                            StringBuilderUtils.release(
                                    StringBuilderUtils.newBuilder()
                                            .append("CoHostInviteListRecyclerViewUtil setManagePanelState managePanelState = ")
                                            .append(managePanelState));
                    inviteListHostView.updateHeadViewConfig(headViewConfig, inviteLog);
                } else {
                    if (this.matchPanelHost != null) {
                        LiveMatchPanelState panelState = null;
                        InteractDialogFragmentBaseContract$AbsView mCoHostInviteContract = this.contractView;
                        if (mCoHostInviteContract != null) {
                            final LiveMatchPanelState liveMatchPanelState =
                                    mCoHostInviteContract.getStateHolder();
                            if (liveMatchPanelState != null) {
                                liveMatchPanelState.paddingValue = scrollState.getState();
                                liveMatchPanelState.hasDivider = true;
                                liveMatchPanelState.isLoading = false;
                                panelState = liveMatchPanelState;
                            }
                        }
                        MatchPanelHost matchPanelHost = this.matchPanelHost;
                        // As in onScrolled, setTab may receive null when there is no contract view
                        // or no state holder.
                        matchPanelHost.setTab(panelState);
                    }
                }
            }
        }
        // Stored in every case. For example, extended here makes a later scroll-down skip its
        // slide back, and compressed makes a later compress skip its slide.
        this.managePanelState = managePanelState;
    }
}
