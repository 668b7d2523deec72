/*
 * Avatar ring view for list items that is shown only while the bound user is live. The constructor
 * inflates the stroke ring, tag and avatar image, applies styled attributes and starts the view
 * GONE. bind() decides liveness from the user and the forceSkipLive flag. For a live user it
 * subscribes three observers to the view model's LiveData under the host activity, sets up an
 * optional breathing animator and shows the view. For any other user it cancels animation, stops
 * tracking, unsubscribes and hides the view. Attaching to a window while a live user is bound
 * sends the event built by reportClick.
 */
package app.ui;

import lambda.LiveDataObserver;
import lambda.ViewPostRunnable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.livesetting.watchlive.LiveAvatarEntranceUnifySetting;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.app.R.styleable;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.profile.ListLiveCircleItemVM;
import com.ss.android.ugc.aweme.profile.model.LiveCircleParam;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ListItemLiveCircleView extends FrameLayout implements LiveCircleContract {

    public final LiveCircleView strokeView;
    public final TuxTextView tagView;
    public User user;
    public StatusChangeListener statusChangeListener;
    public final AvatarView6 avatarImage;
    /**
     * The performance tracker is assigned only in bind's unified-entrance branch. It is started on
     * later breathing binds and stopped on non-live binds.
     */
    public PerformanceTracker2 performanceTracker;
    /**
     * This value is copied from the params in bind, then forced to false when breathThreshold is
     * under 5 dp.
     */
    public boolean needBreathAnim = false;
    public AvatarAnimator avatarAnimator;
    public View avatarView;
    /**
     * The default of 5 dp is replaced by the circle padding attribute when that is nonzero, so a
     * padding below 5 dp turns off the breathing animation.
     */
    public int breathThreshold = (int) ViewVisibility4.dpToPx(5, getContext());
    /**
     * The host activity is resolved once in the constructor. While it is null, bind creates no
     * view model and subscribes nothing.
     */
    public HostActivity hostActivity;
    public ListLiveCircleItemVM viewModel;
    public int circleViewType;
    public boolean isLiveBound;
    /**
     * These four tracking fields are overwritten on every bind that gets past the scene check, and
     * reportClick reads them. followListOrder stays -1 until a bind sets it.
     */
    public String enterMethod = "";
    public String enterFromMerge = "";
    public String sortStatus = "";
    public int followListOrder = -1;
    public boolean isAttachedToWindow;

    public final Observer<Boolean> getNodeVisibleObserver() {
        return nodeVisibleObserver;
    }

    public final Observer<Boolean> getPageVisibleObserver() {
        return pageVisibleObserver;
    }

    public final Observer<Boolean> getRefreshStateObserver() {
        return refreshStateObserver;
    }

    /**
     * Each observer is held as a single instance so that the non-live path of bind can remove
     * exactly what the live path added. LiveData ignores a repeat observe of the same observer
     * under the same owner.
     */
    public final LiveDataObserver pageVisibleObserver = new LiveDataObserver(this, 1);
    public final LiveDataObserver nodeVisibleObserver = new LiveDataObserver(this, 0);

    public final LiveDataObserver refreshStateObserver = new LiveDataObserver(this, 10);

    public ListItemLiveCircleView getView() {
        return this;
    }


    /**
     * The layout is inflated with this view as its parent, and the ring, tag and avatar are then
     * looked up. Without styled attributes the defaults apply: stroke 1.5 dp, font 92, tag height
     * 20 dp, and no extend height or padding.
     */
    public ListItemLiveCircleView(final Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        int layoutId = R.layout.dj6;
        View root = ViewUtils5.inflate(layoutId, ViewUtils5.getInflater(context), (ViewGroup) this);
        strokeView = root.findViewById(R.id.l7_);
        tagView = root.findViewById(R.id.yye);
        avatarImage = root.findViewById(R.id.ma7);

        final TypedArray typeArray = context.obtainStyledAttributes(attrs, styleable.ListItemLiveCircleView);
        final float LIVE_STROKE_WIDTH = typeArray.getDimension(styleable.ListItemLiveCircleView_live_strokeWidth, ViewVisibility4.dpToPx(1.5f, context));
        final int TUX_TEXT_FONT_SIZE = typeArray.getInt(styleable.ListItemLiveCircleView_tux_font, 92);
        final float EXTEND_HEIGHT = typeArray.getDimension(styleable.ListItemLiveCircleView_live_tag_extend_height, 0);
        final int PADDING = (int) typeArray.getDimension(styleable.ListItemLiveCircleView_live_circle_padding, ViewVisibility4.dpToPx(0, context));
        final int TAG_HEIGHT = (int) typeArray.getDimension(styleable.ListItemLiveCircleView_live_tag_height, ViewVisibility4.dpToPx(20, context));
        // The attributes must be recycled only after the last read, because every value is pulled
        // into a local first.
        typeArray.recycle();

        tagView.setTuxFont(TUX_TEXT_FONT_SIZE);
        tagView.setHeight(TAG_HEIGHT);
        strokeView.setStrokeWidth((int) LIVE_STROKE_WIDTH);


        // A nonzero extend height becomes the ring's bottom margin. The layout params are edited
        // in place and then set again so the change takes effect.
        if (EXTEND_HEIGHT != 0) {
            ViewGroup.LayoutParams params = strokeView.getLayoutParams();

            if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).bottomMargin = (int) EXTEND_HEIGHT;
            }
            ViewAttachTracker.resetLayoutParams(strokeView);
            strokeView.setLayoutParams(params);
        }

        // A nonzero padding also becomes breathThreshold, which bind compares against 5 dp.
        if (PADDING != 0) {
            breathThreshold = PADDING;
            strokeView.setPadding(PADDING, PADDING, PADDING, PADDING);
        }


        if (TuxDialogHelper.resolveHostActivity(context) != null) {
            hostActivity = TuxDialogHelper.resolveHostActivity(context);
        }
        // Children may draw outside this view's bounds.
        setClipChildren(false);

        // The view stays hidden until bind finds a live user.
        ViewUtils5.applyVisibility(this, GONE);
    }

    /**
     * bind returns true only when the user is non-null, isLive() is true and forceSkipLive is
     * false. A sceneType of 0 returns false before any field or the visibility is touched.
     */
    public final boolean bind(LiveCircleParam params) {
        if (params.sceneType == 0) {
            return false;
        }
        this.user = params.user;
        this.needBreathAnim = params.needLiveBreathAnim;
        this.circleViewType = params.liveCircleViewType;
        this.enterMethod = params.enterMethod;
        this.enterFromMerge = params.enterFromMerge;
        this.sortStatus = params.sortStatus;
        this.followListOrder = params.followListOrder;
        final User user = this.user;
        boolean isLive = false;
        if (user != null) {
            isLive = user.isLive();
        }
        if (params.forceSkipLive) {
            isLive = false;
        }
        if (isLive) {
            Logger26.log("LYP_LOG", "ListItemLiveCircleView" + " bind user " + this.user.getUid());
            this.avatarView = params.avatarView;

            HostActivity activity = this.hostActivity;
            if (activity != null) {
                // The view model is created once, using the circle view type from the first live
                // bind that has a host activity. Later binds reuse it even if the type changes.
                if (this.viewModel == null) {
                    this.viewModel = CircleViewModelFactory.create(this.circleViewType, activity);
                }
                ListLiveCircleItemVM vm = this.viewModel;
                if (vm != null) {
                    // The view model is prepared before the observers are attached.
                    vm.prepare();
                }
                vm = this.viewModel;
                if (vm != null) {
                    LiveData<Boolean> liveData = vm.nodeVisible;
                    if (liveData != null) {
                        liveData.observe(activity, nodeVisibleObserver);
                    }
                }
                vm = this.viewModel;
                if (vm != null) {
                    LiveData<Boolean> liveData = vm.pageVisible;
                    if (liveData != null) {
                        liveData.observe(activity, pageVisibleObserver);
                    }
                }
                ListLiveCircleItemVM listLiveCircleItemVM = this.viewModel;
                if (listLiveCircleItemVM != null) {
                    LiveData<Boolean> liveData = listLiveCircleItemVM.refreshState;
                    if (liveData != null) {
                        liveData.observe(activity, this.refreshStateObserver);
                    }
                }
            }

            // At density 3, 5 dp gives 15 px. A padding of 4 dp (12 px) fails this check and the
            // breathing animation is dropped, while the default threshold of 15 px passes.
            this.needBreathAnim = this.needBreathAnim && this.breathThreshold >= (int) ViewVisibility4.dpToPx(5.0f, getContext());
            if (this.needBreathAnim) {
                AvatarAnimator avatarAnimator = this.avatarAnimator;
                // The animator is built only once. A supplied animation controller gives a
                // LiveEntryPresenter, otherwise a SKYLIGHT LiveEntranceAnimator is used; both
                // receive the avatar view twice along with the ring.
                if (avatarAnimator == null) {
                    EntryAnimationController animationController = params.animationController;
                    if (animationController != null) {
                        avatarAnimator = new LiveEntryPresenter(animationController, this.avatarView, this.avatarView, this.strokeView);
                    } else {
                        avatarAnimator =
                            new LiveEntranceAnimator(AnimStyle.SKYLIGHT, this.avatarView, this.avatarView, this.strokeView);
                    }
                    this.avatarAnimator = avatarAnimator;
                    avatarAnimator.bindStoryData(null, ListItemLiveCircleView.class, null, null, null);
                }
                AvatarAnimator animator = this.avatarAnimator;
                if (animator != null) {
                    animator.release();
                }
                // The tracker here can only come from an earlier unified-entrance bind, so on the
                // first bind nothing is started.
                PerformanceTracker2 performanceTracker2 = this.performanceTracker;
                if (performanceTracker2 != null) {
                    performanceTracker2.start();
                }
            }

            ViewUtils5.applyVisibility(this, VISIBLE);

            // The unified entrance setting resets and clears the animator, shows the avatar image,
            // posts a runnable on it and hides the tag. It then replaces performanceTracker with a
            // new avatar animation on every such bind and sets the inner ring stroke to 2.5 dp in
            // pixels.
            if (LiveAvatarEntranceUnifySetting.getValue()) {
                AvatarAnimator animator = this.avatarAnimator;
                if (animator != null) {
                    animator.reset();
                }
                animator = this.avatarAnimator;
                if (animator != null) {
                    animator.clear();
                }
                ViewUtils5.setVisibility(this.avatarImage, VISIBLE);
                HandlerHook.viewPost(this.avatarImage, new ViewPostRunnable(this, 8));
                ILiveOuterService service = ServiceManager.get().getService(ILiveOuterService.class);
                this.performanceTracker = service.getAvatarAnimationService().createAvatarAnimation(this.avatarImage);
                ViewUtils5.setViewVisibility(this.tagView, GONE);
                int borderSize = DimensionUtils2.toIntPx(DpConverter2.toPx(2.5));
                this.strokeView.setInnerStrokeWidth(borderSize);
            } else {
                // Without the unified setting the tag is shown in place of the avatar image.
                ViewUtils5.setVisibility(this.avatarImage, GONE);
                ViewUtils5.setViewVisibility(this.tagView, VISIBLE);
            }
            return isLive;
        }
        // On the non-live path the animator is cancelled and cleared, the tracker is stopped and
        // all three observers are removed. The view model is kept for a later live bind.
        AvatarAnimator avatarAnimator = this.avatarAnimator;
        if (avatarAnimator != null) {
            avatarAnimator.cancel();
        }
        avatarAnimator = this.avatarAnimator;
        if (avatarAnimator != null) {
            avatarAnimator.clear();
        }
        PerformanceTracker2 performanceTracker2 = this.performanceTracker;
        if (performanceTracker2 != null) {
            performanceTracker2.stop();
        }
        ListLiveCircleItemVM vm = this.viewModel;
        if (vm != null) {
            LiveData<Boolean> liveData = vm.refreshState;
            if (liveData != null) {
                liveData.removeObserver(this.refreshStateObserver);
            }
        }
        vm = this.viewModel;
        if (vm != null) {
            LiveData<Boolean> liveData = vm.pageVisible;
            if (liveData != null) {
                liveData.removeObserver(this.pageVisibleObserver);
            }
        }
        vm = this.viewModel;
        if (vm != null) {
            LiveData<Boolean> liveData = vm.nodeVisible;
            if (liveData != null) {
                liveData.removeObserver(this.nodeVisibleObserver);
            }
        }
        ViewUtils5.applyVisibility(this, GONE);
        return false;
    }

    /**
     * The follow status keeps values 0 to 2. Outside that range it becomes 0 when the follower
     * status is 0 and 3 otherwise; for example, a follow status of 5 with a follower status of 1
     * gives 3.
     */
    public final void reportClick(User user) {
        int followStatus = 3;
        if (user.getFollowStatus() >= 0 && user.getFollowStatus() < 3) {
            followStatus = user.getFollowStatus();
        } else if (user.getFollowerStatus() == 0) {
            followStatus = 0;
        }

        SlimRoom room = null;
        try {
            // Any failure while parsing the user's room JSON is swallowed and leaves room null.
            // The event then falls back to the user's uid for anchor_id, "" for live_type, "0" for
            // guest_cnt and "0" for is_guest_connection.
            SlimRoom slimRoom = (SlimRoom) GsonHolder6.getGson().fromJson(user.roomData, SlimRoom.class);
            room = slimRoom;
        } catch (Exception e) {
        }
        ParamsBuilder params = new ParamsBuilder();
        params.putSanitized("action_type", "click");
        params.putSanitized("enter_from_merge", this.enterFromMerge);
        params.putSanitized("enter_method", this.enterMethod);
        // putLong and putObject take the value first and the key second.
        params.putLong(user.roomId, "room_id");
        params.putObject((room != null ? Long.valueOf(room.getOwnerUserId()) : user.getUid()), "anchor_id");
        params.putInt(followStatus, "follow_status");
        params.putSanitized("request_id", "");

        String type = "";
        if (room != null) {
            LiveMode liveMode = room.getStreamType();
            if (liveMode != null) {
                // The live type is the stream mode's name, or "" when the room or its stream type
                // is missing.
                type = LiveTypeMapper.toModeName(liveMode);
            }
        }
        params.putSanitized("live_type", type);

        int guestCnt = 0;
        if (room != null) {
            SlimRoom.LinkMic linkMic = room.getLinkMic();
            if (linkMic != null) {
                List<Long> audienceIdList = linkMic.audienceIdList;
                if(audienceIdList != null)
                    guestCnt = audienceIdList.size();
            }
        }
        // The guest count is the size of the link-mic audience list, so three audience ids give
        // "3" here and "1" for is_guest_connection.
        params.putSanitized("guest_cnt", String.valueOf(guestCnt));

        boolean isGuest = false;
        if (room != null) {
            SlimRoom.LinkMic linkMic2 = room.getLinkMic();
            if (linkMic2 != null) {
                List<Long> audienceIdList = linkMic2.audienceIdList;

                if (audienceIdList != null) {
                    isGuest = audienceIdList.size() > 0 ? true : false;
                }
            }
        }

        params.putSanitized("is_guest_connection", isGuest? "1": "0");
        // The sort status and list order are added only when a non-empty sort status was bound.
        if (this.sortStatus.length() > 0) {
            params.putString("sort_status", this.sortStatus);
            params.putInt(this.followListOrder, "followlist_order");
        }
        EventReporter8.report(params.params);
    }


    /**
     * The event from reportClick is sent on every attach while a live user is bound, so each
     * re-attach sends it again. The method ID recording check is made before super and flushed at
     * the end only when it was on.
     */
    @Override
    public final void onAttachedToWindow() {
        boolean recording = MethodIDManager.shouldRecord(202397);
        super.onAttachedToWindow();
        User user = this.user;
        if (user != null) {
            if (user.isLive()) {
                reportClick(user);
            }
        }
        isAttachedToWindow = true;
        Logger26.log("LYP_LOG", " " + (this.user != null ? this.user.getUid() : null) + " onAttachedToWindow");
        if (recording) {
            MethodIDManager.flush();
        }
    }


    /**
     * Detaching only clears the flag and logs. The observers and animator are left in place until
     * the next bind.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttachedToWindow = false;
        Logger26.log("LYP_LOG", " " + (this.user != null ? this.user.getUid() : null) + " onDetachedFromWindow");
    }

    /**
     * The width is taken in dp and converted to whole pixels, while the constructor's stroke
     * attribute is already in pixels.
     */
    public final void setLiveCircleStrokeWidth(int width) {
        this.strokeView.setStrokeWidth(DimensionUtils2.toIntPx(DpConverter2.toPx(width)));
    }

    public final void setTagTextSize(float size) {
        this.tagView.setFontSize(size);
    }

    public final void setOnListItemLiveCircleStatusChange(StatusChangeListener listener) {
        this.statusChangeListener = listener;
    }
}
