/*
 * Coroutine body that fills in the live end card once it is known whether event data is shown. In
 * event mode it inflates the event container on first use, fills its title, time and subscribe
 * views from the module, hides the share info row and starts the event timer; otherwise it may
 * inflate a share info row for an external-link share user and hides the event container. Either
 * branch then picks the card height and avatar margin from whether extra info is present and lays
 * the card out in compact or expand mode, ending by marking the LIVE_EVENT_INFO_READY stage. All
 * results are written to widget fields, which later runs reuse.
 */
package app.ui;

import app.lambda.WidgetClickListener;
import app.lambda.DelayedRunnable;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget;
import com.bytedance.android.livesdk.comp.api.event.api.data.LiveEventModule;
import com.bytedance.android.livesdk.livesetting.liveevent.LiveEventPeriodicAudienceSetting;
import com.bytedance.android.livesdkapi.host.IHostSetting;
import com.bytedance.android.livesdkapi.host.IHostShare;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

/**
 * Captures the mode flag, the widget and the module; create copies them into a fresh instance and
 * invoke runs that instance once with Unit, returning Unit without suspending.
 */
@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget$tryInitEventContainer$1$2", f = "LiveEndCardWidget.kt", l = {}, m = "invokeSuspend")
public final class EventContainerInitLambda extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    // True selects the event container branch, false the share info branch.
    public final boolean $eventMode;
    public final LiveEndCardWidget widget;
    // Event data shown in event mode; a null value skips the event view setup.
    public final LiveEventModule $module;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LiveEndCardWidget@8614.tryInitEventContainer$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed result is rethrown here, before any view or widget field is touched.
        ResultUtils.throwOnFailure(result);
        boolean eventMode = $eventMode;
        // Shared holder: the compact branch reuses it for avatar params, the expand branch for
        // button params; elsewhere it stays null.
        ViewGroup.LayoutParams params = null;
        // Set to 1 when the card carries an event or share info row, which selects the taller
        // height and the 32dp avatar margin.
        int hasExtraInfo;
        if (eventMode) {
            LiveEndCardWidget widget = this.widget;
            LiveEventModule module = $module;
            // Labeled block so a missing stub or failed inflation skips only the view setup;
            // hiding share info, starting the timer and the height choice still run.
            initEventContainer: {
                // A null or non-event module skips all view setup here, yet the card is still
                // sized as having extra info below.
                if (module instanceof LiveEventModule && module != null) {
                    Context context = widget.getContext();
                    if (context != null) {
                        // Inflate the event container lazily from its stub
                        if (widget.eventContainer == null) {
                            // The stub is looked up only while eventContainer is null; once
                            // inflated, a ViewStub leaves the hierarchy, so later runs must use
                            // the cached container.
                            ViewStub stub = (ViewStub) widget.findViewById(com.ss.android.ugc.tiktok.lite.R.id.mdn);
                            if (stub == null) {
                                break initEventContainer;
                            }
                            // The wrapped inflater is set before inflate so the stub's layout is
                            // inflated through InflaterFactory.
                            stub.setLayoutInflater(InflaterFactory.wrap(ViewUtils.inflaterFrom(context)));
                            View view = stub.inflate();
                            if (view == null) {
                                break initEventContainer;
                            }
                            widget.eventContainer = view;
                        }
                        View container = widget.eventContainer;
                        // Child views are looked up again on every run and become null if the
                        // container is missing.
                        widget.eventTitleView = container != null
                                ? (LiveTextView) container.findViewById(com.ss.android.ugc.tiktok.lite.R.id.me2) : null;
                        View container1 = widget.eventContainer;
                        widget.eventTimeView = container1 != null
                                ? (LiveTextView) container1.findViewById(com.ss.android.ugc.tiktok.lite.R.id.mdp) : null;
                        View container2 = widget.eventContainer;
                        widget.eventSubscribeView = container2 != null
                                ? (LiveTextView) container2.findViewById(com.ss.android.ugc.tiktok.lite.R.id.mdv) : null;
                        LiveTextView titleView = widget.eventTitleView;
                        if (titleView != null) {
                            // Each view gets its own pair of bounds, 11 to 13, 13 to 17 and 11 to
                            // 15, with the same last two arguments.
                            TextAutoSizeHelper.setUniformAutoSize(titleView, 11, 13, 1, 1);
                        }
                        LiveTextView timeView = widget.eventTimeView;
                        if (timeView != null) {
                            TextAutoSizeHelper.setUniformAutoSize(timeView, 13, 17, 1, 1);
                        }
                        LiveTextView subscribeView = widget.eventSubscribeView;
                        if (subscribeView != null) {
                            TextAutoSizeHelper.setUniformAutoSize(subscribeView, 11, 15, 1, 1);
                        }
                        widget.updateSubscribeState(module.subscribed);
                        TextView startTimeView = widget.eventTimeView;
                        if (startTimeView != null) {
                            // startTime is multiplied by 1000 before formatting, e.g. 90 becomes
                            // 90000; with no eventTimer the text is cleared to null instead.
                            startTimeView.setText(widget.eventTimer != null ? EventTimeHelper.formatTime(module.startTime * 1000L) : null);
                        }
                        // The periodic title replaces the text only when the module is periodic
                        // and the audience setting is on; otherwise the title is left as it was.
                        if (module.isPeriodic() && LiveEventPeriodicAudienceSetting.enable()) {
                            TextView periodicTitleView = widget.eventTitleView;
                            if (periodicTitleView != null) {
                                periodicTitleView.setText(ResUtils.getString(com.ss.android.ugc.tiktok.lite.R.string.x7n));
                            }
                        }
                        View shownContainer = widget.eventContainer;
                        if (shownContainer != null) {
                            // Visibility 0 is View.VISIBLE; the container is shown only after its
                            // texts are set.
                            ViewUtils.setVisibility(0, shownContainer);
                        }
                        View clickableContainer = widget.eventContainer;
                        if (clickableContainer != null) {
                            // The container and the subscribe view get separate listeners, told
                            // apart by the second argument.
                            ViewUtils.setOnClickListener(new WidgetClickListener(widget, 335), clickableContainer);
                        }
                        LiveTextView clickableSubscribeView = widget.eventSubscribeView;
                        if (clickableSubscribeView != null) {
                            ViewUtils.setTextViewClickListener(clickableSubscribeView, new WidgetClickListener(widget, 337));
                        }
                    }
                }
            }
            // Visibility 8 is View.GONE; in event mode the share info row is hidden, so only one
            // extra row shows.
            ConstraintLayout layout = this.widget.shareInfoContainer;
            if (layout != null) {
                ViewUtils.setConstraintLayoutVisibility(8, layout);
            }
            EventTimeHelper timer = this.widget.eventTimer;
            if (timer != null) {
                // The timer starts even when view setup was skipped, as long as the widget has
                // one.
                timer.start();
            }
            // Event mode always counts as extra info, whether or not the container was inflated.
            hasExtraInfo = 1;
        } else {
            LiveEndCardWidget widget = this.widget;
            EndCardConfig config = widget.endCardConfig;
            // Without a config the card falls back to the default height.
            if (config != null) {
                long shareUserId = config.shareUserId;
                User shareExternalLinkShareUser;
                // All three must hold, checked left to right: setting enabled, a share user id
                // above 0, and a user returned by the host share service, which is only queried
                // when the first two pass.
                if (ServiceLocator.getService(IHostSetting.class).enableShareExternalLink() && shareUserId > 0L
                        && (shareExternalLinkShareUser = ServiceLocator.getService(IHostShare.class).getShareExternalLinkShareUser(shareUserId))
                        != null) {
                    Context context = widget.getContext();
                    // Labeled block: a null context, missing stub or non-ConstraintLayout view
                    // leaves shareInfoContainer unset but still counts as extra info.
                    initShareInfo: {
                        if (context != null) {
                            // Inflate the share info container lazily from its stub
                            if (widget.shareInfoContainer == null) {
                                ViewStub stub = (ViewStub) widget.findViewById(com.ss.android.ugc.tiktok.lite.R.id.mln);
                                if (stub == null) {
                                    break initShareInfo;
                                }
                                stub.setLayoutInflater(InflaterFactory.wrap(ViewUtils.inflaterFrom(context)));
                                View view = stub.inflate();
                                // The inflated view must be a ConstraintLayout, otherwise
                                // shareInfoContainer stays null for later runs too.
                                if (!(view instanceof ConstraintLayout)) {
                                    break initShareInfo;
                                }
                                ConstraintLayout layout = (ConstraintLayout) view;
                                if (layout == null) {
                                    break initShareInfo;
                                }
                                widget.shareInfoContainer = layout;
                            }
                            ConstraintLayout layout = widget.shareInfoContainer;
                            if (layout != null) {
                                // Filling the row with the share user is queued on the layout
                                // instead of run inline.
                                HandlerHook.viewPost(layout,
                                        new DelayedRunnable(shareExternalLinkShareUser, widget, 51));
                            }
                        }
                    }
                    hasExtraInfo = 1;
                } else {
                    hasExtraInfo = 0;
                }
            } else {
                hasExtraInfo = 0;
            }
            // Outside event mode the event container, if ever inflated, is hidden.
            View view = this.widget.eventContainer;
            if (view != null) {
                ViewUtils.setVisibility(8, view);
            }
        }
        LiveEndCardWidget widget = this.widget;
        float margin;
        // Extra info selects HEIGHT_WITH_EXTRA_INFO with a 32dp margin; otherwise HEIGHT_DEFAULT
        // with 39dp.
        if (hasExtraInfo != 0) {
            widget.cardHeight = LiveEndCardWidget.HEIGHT_WITH_EXTRA_INFO;
            margin = ResUtils.dp2px(32.0F);
        } else {
            widget.cardHeight = LiveEndCardWidget.HEIGHT_DEFAULT;
            margin = ResUtils.dp2px(39.0F);
        }
        // The pixel value is truncated to int before use; at density 2.75, 39dp is 107.25 and
        // becomes 107.
        float topMargin = (int) margin;
        // Compact mode only resizes the content to cardHeight and moves the avatar down by the
        // chosen margin.
        if (!widget.useExpandLayout) {
            View contentView = widget.contentView;
            ViewGroup.LayoutParams layoutParams;
            if (contentView != null) {
                layoutParams = contentView.getLayoutParams();
            } else {
                layoutParams = null;
            }
            ViewGroup.MarginLayoutParams contentParams;
            // Height is changed only for LiveMarginLayoutParams; for any other type contentParams
            // stays null and that null is what gets passed on.
            if (layoutParams instanceof LiveMarginLayoutParams) {
                contentParams = (ViewGroup.MarginLayoutParams) layoutParams;
                if (contentParams != null) {
                    // cardHeight is a float and is truncated to whole pixels.
                    contentParams.height = (int) widget.cardHeight;
                }
            } else {
                contentParams = null;
            }
            View contentView1 = widget.contentView;
            if (contentView1 != null) {
                ViewUtils.setLayoutParams(contentView1, contentParams);
            }
            View contentView2 = widget.contentView;
            if (contentView2 != null) {
                ViewUtils.setVisibility(0, contentView2);
            }
            View avatar = widget.avatarView;
            ViewGroup.LayoutParams avatarLayoutParams;
            if (avatar != null) {
                avatarLayoutParams = avatar.getLayoutParams();
            } else {
                avatarLayoutParams = null;
            }
            // Only LiveMarginLayoutParams get the new top margin; otherwise params stays null and
            // is passed as is.
            if (avatarLayoutParams instanceof LiveMarginLayoutParams) {
                ViewGroup.MarginLayoutParams avatarParams = (ViewGroup.MarginLayoutParams) avatarLayoutParams;
                params = avatarParams;
                if (params != null) {
                    avatarParams.topMargin = (int) topMargin;
                }
            }
            LiveImageView avatarView = widget.avatarView;
            if (avatarView != null) {
                ViewUtils.setImageViewLayoutParams(avatarView, params);
            }
        } else {
            // The margin is stored so the final compact state below can reuse it as the avatar's
            // top margin.
            widget.avatarTopMargin = topMargin;
            widget.layoutInitialized = true;
            View title = widget.titleView;
            ViewGroup.LayoutParams titleLayoutParams;
            if (title != null) {
                titleLayoutParams = title.getLayoutParams();
            } else {
                titleLayoutParams = null;
            }
            if (titleLayoutParams instanceof LiveMarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) titleLayoutParams;
                if (marginParams != null) {
                    // Expand mode starts from larger sizes: title at 127dp, a 120dp avatar at
                    // 71dp, a 48dp button and rows at 56dp.
                    marginParams.topMargin = (int) ResUtils.dp2px(127.0F);
                    LiveTextView titleView = widget.titleView;
                    if (titleView != null) {
                        ViewUtils.setTextViewLayoutParams(titleView, marginParams);
                    }
                }
            }
            View avatar = widget.avatarView;
            ViewGroup.LayoutParams avatarLayoutParams;
            if (avatar != null) {
                avatarLayoutParams = avatar.getLayoutParams();
            } else {
                avatarLayoutParams = null;
            }
            if (avatarLayoutParams instanceof LiveMarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) avatarLayoutParams;
                if (marginParams != null) {
                    marginParams.width = (int) ResUtils.dp2px(120.0F);
                    marginParams.height = (int) ResUtils.dp2px(120.0F);
                    marginParams.topMargin = (int) ResUtils.dp2px(71.0F);
                    LiveImageView avatarView = widget.avatarView;
                    if (avatarView != null) {
                        ViewUtils.setImageViewLayoutParams(avatarView, marginParams);
                    }
                }
            }
            View button = widget.actionButtonView;
            ViewGroup.LayoutParams buttonLayoutParams;
            if (button != null) {
                buttonLayoutParams = button.getLayoutParams();
            } else {
                buttonLayoutParams = null;
            }
            if (buttonLayoutParams instanceof LiveMarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) buttonLayoutParams;
                if (marginParams != null) {
                    marginParams.height = (int) ResUtils.dp2px(48.0F);
                    View buttonView = widget.actionButtonView;
                    if (buttonView != null) {
                        ViewUtils.setLayoutParams(buttonView, marginParams);
                    }
                }
            }
            // The event and share info rows get the same 56dp top margin, each only if it was
            // inflated.
            View eventContainer = widget.eventContainer;
            if (eventContainer != null) {
                ViewGroup.LayoutParams containerLayoutParams = eventContainer.getLayoutParams();
                if (containerLayoutParams instanceof LiveMarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) containerLayoutParams;
                    if (marginParams != null) {
                        marginParams.topMargin = (int) ResUtils.dp2px(56.0F);
                        ViewUtils.setLayoutParams(eventContainer, marginParams);
                    }
                }
            }
            ConstraintLayout shareInfo = widget.shareInfoContainer;
            if (shareInfo != null) {
                ViewGroup.LayoutParams shareLayoutParams = shareInfo.getLayoutParams();
                if (shareLayoutParams instanceof LiveMarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) shareLayoutParams;
                    if (marginParams != null) {
                        marginParams.topMargin = (int) ResUtils.dp2px(56.0F);
                        ViewUtils.setConstraintLayoutParams(shareInfo, marginParams);
                    }
                }
            }
            View contentView = widget.contentView;
            ViewGroup.LayoutParams contentLayoutParams;
            if (contentView != null) {
                contentLayoutParams = contentView.getLayoutParams();
            } else {
                contentLayoutParams = null;
            }
            if (contentLayoutParams instanceof LiveMarginLayoutParams) {
                ViewGroup.MarginLayoutParams contentParams = (ViewGroup.MarginLayoutParams) contentLayoutParams;
                if (contentParams != null) {
                    // With animation the content takes its measured height, and only a positive
                    // result replaces the current one.
                    if (widget.animateExpand) {
                        int height = widget.measureContentHeight(widget.contentView);
                        if (height > 0) {
                            contentParams.height = height;
                        }
                    } else {
                        // Without animation the content jumps straight to cardHeight and the end
                        // sizes below.
                        contentParams.height = (int) widget.cardHeight;
                        if (widget.contentView != null) {
                            // Apply the final compact layout state directly
                            float titleTopMargin = (int) ResUtils.dp2px(32.0F);
                            View finalTitle = widget.titleView;
                            ViewGroup.LayoutParams finalTitleLayoutParams;
                            if (finalTitle != null) {
                                finalTitleLayoutParams = finalTitle.getLayoutParams();
                            } else {
                                finalTitleLayoutParams = null;
                            }
                            if (finalTitleLayoutParams instanceof LiveMarginLayoutParams) {
                                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) finalTitleLayoutParams;
                                if (marginParams != null) {
                                    marginParams.topMargin = (int) titleTopMargin;
                                    LiveTextView titleView = widget.titleView;
                                    if (titleView != null) {
                                        ViewUtils.setTextViewLayoutParams(titleView, marginParams);
                                    }
                                }
                            }
                            float avatarSize = (int) ResUtils.dp2px(80.0F);
                            // This is the margin stored above in the same run, so 32dp or 39dp
                            // depending on extra info.
                            float avatarMargin = widget.avatarTopMargin;
                            View finalAvatar = widget.avatarView;
                            ViewGroup.LayoutParams finalAvatarLayoutParams;
                            if (finalAvatar != null) {
                                finalAvatarLayoutParams = finalAvatar.getLayoutParams();
                            } else {
                                finalAvatarLayoutParams = null;
                            }
                            if (finalAvatarLayoutParams instanceof LiveMarginLayoutParams) {
                                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) finalAvatarLayoutParams;
                                if (marginParams != null) {
                                    // Width and height get the same 80dp value in one step, down
                                    // from 120dp.
                                    marginParams.height = marginParams.width = (int) avatarSize;
                                    marginParams.topMargin = (int) avatarMargin;
                                    LiveImageView avatarView = widget.avatarView;
                                    if (avatarView != null) {
                                        ViewUtils.setImageViewLayoutParams(avatarView, marginParams);
                                    }
                                }
                            }
                            float buttonHeight = (int) ResUtils.dp2px(40.0F);
                            View finalButton = widget.actionButtonView;
                            if (finalButton != null) {
                                // params is still null here, so without a button view the type
                                // check below fails and nothing is changed.
                                params = finalButton.getLayoutParams();
                            }
                            if (params instanceof LiveMarginLayoutParams) {
                                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                                if (marginParams != null) {
                                    marginParams.height = (int) buttonHeight;
                                    View buttonView = widget.actionButtonView;
                                    if (buttonView != null) {
                                        ViewUtils.setLayoutParams(buttonView, marginParams);
                                    }
                                }
                            }
                            // Both extra rows end at 32dp, down from 56dp.
                            float containerTopMargin = (int) ResUtils.dp2px(32.0F);
                            View finalEventContainer = widget.eventContainer;
                            if (finalEventContainer != null) {
                                ViewGroup.LayoutParams containerLayoutParams = finalEventContainer.getLayoutParams();
                                if (containerLayoutParams instanceof LiveMarginLayoutParams) {
                                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) containerLayoutParams;
                                    if (marginParams != null) {
                                        marginParams.topMargin = (int) containerTopMargin;
                                        ViewUtils.setLayoutParams(finalEventContainer, marginParams);
                                    }
                                }
                            }
                            ConstraintLayout finalShareInfo = widget.shareInfoContainer;
                            if (finalShareInfo != null) {
                                ViewGroup.LayoutParams shareLayoutParams = finalShareInfo.getLayoutParams();
                                if (shareLayoutParams instanceof LiveMarginLayoutParams) {
                                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) shareLayoutParams;
                                    if (marginParams != null) {
                                        marginParams.topMargin = (int) containerTopMargin;
                                        ViewUtils.setConstraintLayoutParams(finalShareInfo, marginParams);
                                    }
                                }
                            }
                            Logger.info("LiveEndSmallCardWidget", "applyFinalLayoutState: applying round corners");
                            View roundedCard = widget.roundedCardView;
                            if (roundedCard != null) {
                                // Card and cover each get clip-to-outline and the same 16dp corner
                                // value.
                                roundedCard.setClipToOutline(true);
                                RoundCornerHelper.apply((int) ResUtils.dp2px(16.0F), roundedCard);
                            }
                            View roundedCover = widget.roundedCoverView;
                            if (roundedCover != null) {
                                roundedCover.setClipToOutline(true);
                                RoundCornerHelper.apply((int) ResUtils.dp2px(16.0F), roundedCover);
                            }
                            View overlay = widget.overlayView;
                            if (overlay != null) {
                                // The overlay is made visible and fully opaque, and the footer is
                                // shown.
                                ViewUtils.setVisibility(0, overlay);
                            }
                            View overlay1 = widget.overlayView;
                            if (overlay1 != null) {
                                ViewUtils.setAlpha(overlay1, 1.0F);
                            }
                            View footer = widget.footerView;
                            if (footer != null) {
                                ViewUtils.setVisibility(0, footer);
                            }
                        }
                    }
                    // The content params are applied in both the animated and the direct case.
                    View contentView1 = widget.contentView;
                    if (contentView1 != null) {
                        ViewUtils.setLayoutParams(contentView1, contentParams);
                    }
                }
            }
            View shownContentView = widget.contentView;
            if (shownContentView != null) {
                ViewUtils.setVisibility(0, shownContentView);
            }
            // The expand animation starts only in animated mode and only once, guarded by
            // expandAnimationStarted.
            if (widget.animateExpand && !widget.expandAnimationStarted) {
                widget.startExpandAnimation();
            }
        }
        // The stage is marked on every path that reaches here, after layout is done.
        EndPageStageTracker.mark(EndPageStage.LIVE_EVENT_INFO_READY);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveEndCardWidget@8614.tryInitEventContainer$1$2");
        return unit;
    }

    public EventContainerInitLambda(boolean z, LiveEndCardWidget liveEndCardWidget, LiveEventModule liveEventModule, Continuation<? super EventContainerInitLambda> continuation) {
        // Arity 2 matches the scope and continuation parameters of invoke.
        super(2, (Continuation) continuation);
        this.$eventMode = z;
        this.widget = liveEndCardWidget;
        this.$module = liveEventModule;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EventContainerInitLambda(this.$eventMode, this.widget, this.$module, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, Continuation<? super Unit> continuation) {
        return ((BaseContinuation) (Object) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
