/*
 * Dialog in which a countdown length, an auto-expand flag and an optional target score are chosen,
 * then packed into a CountdownConfig by buildConfig. initViews binds the layout and labels the
 * preset option buttons. It reads a style value from server-distributed settings to decide whether
 * the target score block is set up, and it seeds every control from the incoming config. The
 * fields selectedMinutes, savedDuration, autoExpand and targetScore are seeded there and read by
 * buildConfig. initViews also attaches a scroll boundary helper and a layout watcher that resizes
 * the bottom panel, and onDetachedFromWindow releases both.
 */
package app.ui;

import Y.ACListenerS144S0100000_26;
import Y.ACListenerS56S0101000_26;
import Y.ARunnableS111S0100000_26;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.service.AnchorSettingDistributeFromServerManager;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;

import webcast.data.multi_guest_play.CountdownConfig;

public final class CountdownSettingDialog extends BaseLayoutDialog {
    public final OnCountdownChangedListener listener;
    public final String guestId;
    public final String linkId;
    public final CountdownConfig config;
    public final DataChannel channel;
    /**
     * Initial duration in minutes taken from the config; initViews never leaves it below 1.
     */
    public int currentMinutes;
    /**
     * Layout watcher on the window's decor view, detached in onDetachedFromWindow.
     */
    public ViewLayoutWatcher keyboardHelper;
    public TuxInputBox targetScoreInput;
    /**
     * Target score read by buildConfig. A negative or missing config score is stored as 0, and 0
     * hides the score field and unchecks its switch.
     */
    public long targetScore;
    public TuxFormView targetScoreField;
    public SwitchView2 autoExpandSwitch;
    /**
     * Copied from the auto-expand switch in initViews and written into buildConfig.
     */
    public boolean autoExpand;
    public SwitchView2 targetScoreSwitch;
    public LoadingIconButton confirmButton;
    public ObservableScrollView2 scrollView;
    /**
     * If set, this sheet is dismissed with state loss allowed when the dialog leaves the window.
     */
    public TuxSheet sheet;
    public String subtitle;
    public CountdownEndType endType;
    public View topBoundaryView;
    public View bottomBoundaryView;
    /**
     * Kept so onDetachedFromWindow can remove the layout listener and clear the boundary callback
     * that initViews registered.
     */
    public ScrollBoundaryHelper scrollBoundaryHelper;
    public LoadingIconButton option1Text;
    public LoadingIconButton option3Text;
    public LoadingIconButton option5Text;
    public LoadingIconButton option10Text;
    public LoadingIconButton option15Text;
    public LoadingIconButton option0Text;
    public View backView;
    /**
     * Maps the minute values 1, 3, 5, 10 and 15 to their buttons and 0 to the custom option; a
     * value is null when its view was not found.
     */
    public final HashMap<Integer, LoadingIconButton> optionViews;
    /**
     * Minute key of the selected option. 0 means the custom option, whose length is held in
     * savedDuration.
     */
    public int selectedMinutes;
    /**
     * Custom duration in minutes. It is set only when the config's duration matches no preset and
     * stays null otherwise.
     */
    public Integer savedDuration;
    public View bottomPanel;
    public View tipView;

    @Override
    public final int getLayoutRes() {
        return R.layout.g8b;
    }

    /**
     * Returns at once for a missing view. Otherwise it recolors the text with the R.attr.eps theme
     * color and attaches a click listener carrying this option's minute value and the dialog.
     * initViews calls this after its reset loop, so this color replaces the R.attr.epn color set
     * there.
     */
    public final void setupOptionItem(final LoadingIconButton optionView, final int durationMinutes) {
        if (optionView == null) return;
        int theme = ThemeAttributeResolver.getThemeColor(R.attr.eps, getContext());
        optionView.setTextColor(theme);
        ViewUtils5.setOnClickListener(optionView, new ACListenerS56S0101000_26(durationMinutes, this, 2));
    }

    /**
     * Deselects every option, then selects the one keyed by minutes. The field is updated even
     * when no button has that key: selectOption(7) leaves every button unselected but sets
     * selectedMinutes to 7.
     */
    public final void selectOption(int minutes) {
        for (View optionView : this.optionViews.values()) {
            if (optionView != null) {
                optionView.setSelected(false);
            }
        }

        View selectedView = this.optionViews.get(minutes);
        if (selectedView != null) {
            selectedView.setSelected(true);
        }

        this.selectedMinutes = minutes;
    }

    public final CountdownConfig buildConfig() {
        CountdownConfig result = new CountdownConfig();
        // Converts minutes to seconds. selectedMinutes 5 gives 300. selectedMinutes 0 falls back
        // to savedDuration, so 7 gives 420 and a null savedDuration gives 0. The value is cast to
        // long before the multiply by 60.
        result.duration = (long)(this.selectedMinutes == 0 ? (this.savedDuration != null ? this.savedDuration : 0) : this.selectedMinutes) * 60L;
        result.autoExpand = this.autoExpand;
        result.targetScore = this.targetScore;
        return result;
    }

    /**
     * Sets validation status 3 on the score input, expands the score field, posts a follow-up
     * runnable on the field after 220 ms and disables the confirm button. Each step is skipped
     * when its view is null.
     */
    public final void showValidationError() {
        TuxInputBox input = this.targetScoreInput;
        if (input != null) {
            input.setValidationStatus(3);
        }

        TuxFormView field = this.targetScoreField;
        if (field != null) {
            field.setExpanded(true);
        }

        field = this.targetScoreField;
        if (field != null) {
            HandlerHook.viewPostDelay(field, new ARunnableS111S0100000_26(this, 118), 220L);
        }

        View button = this.confirmButton;
        if (button != null) {
            button.setEnabled(false);
        }

    }

    /**
     * Binds every view, then seeds the views in a fixed order. The option labels and the
     * optionViews map come first, then the style-dependent target score block, scroll boundary
     * tracking, option click handlers, the initial selection, the auto-expand switch, other click
     * handlers and finally the layout watcher. The initial selection must follow the map fill,
     * because it looks minutes up in optionViews.
     */
    @Override
    public final void initViews() {
        this.contentRoot = this.findViewById(R.id.eoz);
        this.autoExpandSwitch = (SwitchView2)this.findViewById(R.id.u9_);
        this.targetScoreSwitch = (SwitchView2)this.findViewById(R.id.u_h);
        this.backView = this.findViewById(R.id.u9a);
        this.option1Text = (LoadingIconButton)this.findViewById(R.id.u9v);
        this.option3Text = (LoadingIconButton)this.findViewById(R.id.u9z);
        this.option5Text = (LoadingIconButton)this.findViewById(R.id.u_0);
        this.option10Text = (LoadingIconButton)this.findViewById(R.id.u9s);
        this.option15Text = (LoadingIconButton)this.findViewById(R.id.u9t);
        this.option0Text = (LoadingIconButton)this.findViewById(R.id.u_2);
        this.targetScoreField = (TuxFormView)this.findViewById(R.id.u8o);
        this.confirmButton = (LoadingIconButton)this.findViewById(R.id.u88);
        this.tipView = this.findViewById(R.id.u8d);
        this.scrollView = (ObservableScrollView2)this.findViewById(R.id.eoy);
        this.topBoundaryView = this.findViewById(R.id.xp1);
        this.bottomBoundaryView = this.findViewById(R.id.c7n);
        this.bottomPanel = this.findViewById(R.id.gng);
        // Preset labels come from the n6 plural resource, with the count used as both quantity and
        // format argument; 10 picks the plural form for 10 and shows 10. option0Text gets no label
        // here and is labelled later only for a non-preset duration.
        if (this.option1Text != null) {
            this.option1Text.setText(ResourceUtils.getQuantityStringFormatted(R.plurals.n6, 1, new Object[] { 1 }));
        }

        if (this.option3Text != null) {
            this.option3Text.setText(ResourceUtils.getQuantityStringFormatted(R.plurals.n6, 3, new Object[] { 3 }));
        }

        if (this.option5Text != null) {
            this.option5Text.setText(ResourceUtils.getQuantityStringFormatted(R.plurals.n6, 5, new Object[] { 5 }));
        }

        if (this.option10Text != null) {
            this.option10Text.setText(ResourceUtils.getQuantityStringFormatted(R.plurals.n6, 10, new Object[] { 10 }));
        }

        if (this.option15Text != null) {
            this.option15Text.setText(ResourceUtils.getQuantityStringFormatted(R.plurals.n6, 15, new Object[] { 15 }));
        }

        // Keys are the minute values used by selectOption and buildConfig, and key 0 is the custom
        // option.
        this.optionViews.put(1, this.option1Text);
        this.optionViews.put(3, this.option3Text);
        this.optionViews.put(5, this.option5Text);
        this.optionViews.put(10, this.option10Text);
        this.optionViews.put(15, this.option15Text);
        this.optionViews.put(0, this.option0Text);

        // Resets each option's loading state, background, text color and selection before any
        // choice is applied.
        for (LoadingIconButton optionView : this.optionViews.values()) {
            if (optionView != null) {
                optionView.loadingController.setState(0);
                optionView.setBackground(ResourceUtils.getDrawableResource(R.drawable.dzz));
                optionView.setTextColor(ThemeAttributeResolver.getThemeColor(R.attr.epn, getContext()));
                optionView.setSelected(false);
            }
        }

        // Style defaults to 1 and is replaced only by a non-null server value. Non-anchor roles
        // outside the preview page read it from MultiGuestPlayCache by room id. The anchor role
        // and the preview page read it from the anchor settings manager.
        int styleValue = 1;
        Integer value;
        if (!MultiGuestUtilKt.isAnchorRole() && !LiveUtilsKt.isPreviewPage()) {
            Long roomIdValue = MultiGuestUtilKt.getRoomId();
            String roomId = "";
            if (roomIdValue != null) {
                roomId = roomIdValue.toString();
            }

            // A null room id leaves the string empty, so the cache lookup is skipped and the style
            // stays 1.
            if (roomId.length() > 0 && MultiGuestPlayCache.getPlaySceneFeature(roomId) != null) {
                value = MultiGuestPlayCache.getPlaySceneFeature(roomId);
                Logger26.i("CountDownServerDistribute", "MultiGuestCountdownSettingHelper_getGuestStyleValue value:" + value);
                if (value != null) {
                    styleValue = value.intValue();
                }
            }
        } else {
            AnchorSettingDistributeFromServerManager manager = AnchorSettingsAccess.getAnchorSettingsManager();
            if (manager != null && manager.getStyleValue() != null) {
                // The manager is fetched again and null-checked a second time before its value is
                // read.
                AnchorSettingDistributeFromServerManager currentManager = AnchorSettingsAccess.getAnchorSettingsManager();
                value = currentManager == null ? null : currentManager.getStyleValue();
                Logger26.i("CountDownServerDistribute", "MultiGuestCountdownSettingHelper_getAnchorStyleValue value:" + value);
                if (value != null) {
                    styleValue = value.intValue();
                }
            }
        }

        // Style 2 hides the tip and skips the target score setup.
        targetScoreSetup: {
            // Style 1 and any value other than 2 show the tip and go on to the score setup below;
            // only 2 leaves the labelled block early.
            switch(styleValue) {
                case 1:
                    View shownTip = this.tipView;
                    if (shownTip != null) {
                        LiveUtilsKt.setVisibleOrGone(shownTip, true);
                    }
                    break;
                case 2:
                    View hiddenTip = this.tipView;
                    if (hiddenTip != null) {
                        LiveUtilsKt.setVisibleOrGone(hiddenTip, false);
                    }
                    break targetScoreSetup;
                default:
                    View defaultTip = this.tipView;
                    if (defaultTip != null) {
                        LiveUtilsKt.setVisibleOrGone(defaultTip, true);
                    }
            }

            CountdownConfig inputConfig = this.config;
            // A negative score or a null config becomes 0. For example, -5 gives 0 and 120 gives
            // 120.
            this.targetScore = (inputConfig != null && inputConfig.targetScore >= 0L ? inputConfig.targetScore : 0L);
            TuxFormView field = this.targetScoreField;
            if (field != null) {
                // Creates the input at runtime with a height of 48 dp, stores it in
                // targetScoreInput and places it in the form field. Every later step that uses the
                // input is therefore skipped when the field is missing.
                TuxInputBox input = new TuxInputBox(field.getContext(), null, 6);
                ViewUtils5.setLayoutParams(input, new ViewGroup.LayoutParams(-1, DimenUtils.dpToPx(48)));
                this.targetScoreInput = input;
                field.setFormField(input);
                field.setTitleText(ResourceUtils.getStringResource(R.string.w6a));
            }

            TuxFormView scoreField = this.targetScoreField;
            if (scoreField != null) {
                // The score field is shown only for a positive score.
                LiveUtilsKt.setVisibleOrGone(scoreField, this.targetScore > 0L);
            }

            TuxInputBox scoreInput;
            // Prefills the input with the score as text, or clears it for 0; 120 shows "120".
            if (this.targetScore > 0L) {
                scoreInput = this.targetScoreInput;
                if (scoreInput != null) {
                    scoreInput.editText.setText(String.valueOf(this.targetScore));
                }
            } else {
                scoreInput = this.targetScoreInput;
                if (scoreInput != null) {
                    scoreInput.editText.setText("");
                }
            }

            scoreInput = this.targetScoreInput;
            if (scoreInput != null) {
                scoreInput.setPlaceholderText(ResourceUtils.getStringResource(R.string.w6_));
            }

            scoreInput = this.targetScoreInput;
            if (scoreInput != null) {
                scoreInput.setClearIconVisible(true);
            }

            scoreInput = this.targetScoreInput;
            if (scoreInput != null) {
                scoreInput.setInputTypeForPassword(2, false);
            }

            scoreInput = this.targetScoreInput;
            if (scoreInput != null) {
                scoreInput.addTextWatcher(new MultiTypeTextWatcher(this, 8));
            }

            SwitchView2 targetSwitch = this.targetScoreSwitch;
            if (targetSwitch != null) {
                // The switch starts checked only for a positive score, matching the field's
                // visibility. Its listener receives both the switch and this dialog.
                targetSwitch.setChecked(this.targetScore > 0L);
                ViewUtils5.setOnCheckedListener(targetSwitch, new MultiCheckedChangeListener2(targetSwitch, this, 0));
            }
        }

        // Boundary tracking runs only when the scroll view exists. The helper stores
        // BoundaryListener as its callback, posts an initial runnable on the scroll view and
        // reposts it on every scroll change through ScrollChangeListener6. It also adds its layout
        // dispatcher to the scroll child's tree observer.
        ObservableScrollView2 scroll = this.scrollView;
        if (scroll != null) {
            ScrollBoundaryHelper helper = new ScrollBoundaryHelper(scroll);
            this.scrollBoundaryHelper = helper;
            BoundaryListener boundaryListener = new BoundaryListener(this);
            Logger26.i("NestedScrollViewBoundaryHelper", "observerScrollBoundary, listener=" + boundaryListener + ", isStickiness=" + true);
            helper.boundaryCallback = boundaryListener;
            HandlerHook.viewPost(helper.scrollView, new ARunnableS111S0100000_26(helper, 123));
            scroll.setOnScrollChangeListener(new ScrollChangeListener6(helper));
            View scrollChild = helper.getScrollChild();
            if (scrollChild != null) {
                ViewTreeObserver observer = scrollChild.getViewTreeObserver();
                if (observer != null) {
                    GlobalLayoutDispatcher8 dispatcher = helper.layoutDispatcher;
                    observer.addOnGlobalLayoutListener(dispatcher);
                    // The listener is also recorded in ViewTreeObserverRegistry, and
                    // onDetachedFromWindow unregisters it with the same observer and type.
                    ViewTreeObserverRegistry.registerObserver(observer, dispatcher, ViewTreeObserver.OnGlobalLayoutListener.class);
                }
            }
        }

        // Runs after the reset loop, so these text colors and click listeners are the ones that
        // stay.
        this.setupOptionItem(this.option1Text, 1);
        this.setupOptionItem(this.option3Text, 3);
        this.setupOptionItem(this.option5Text, 5);
        this.setupOptionItem(this.option10Text, 10);
        this.setupOptionItem(this.option15Text, 15);
        this.setupOptionItem(this.option0Text, 0);
        CountdownConfig durationConfig = this.config;
        // The config duration is divided by 60 with truncation and raised to at least 1. A null
        // config gives 1, 90 gives 1, 600 gives 10 and 0 gives 1.
        int duration = (int)(durationConfig == null ? 1 : durationConfig.duration / 60L);
        if (duration < 1) {
            duration = 1;
        }

        this.currentMinutes = duration;
        // A preset match selects that button. Otherwise the custom option shows the minute count,
        // savedDuration keeps it and key 0 is selected. For example, 420 seconds gives 7 minutes,
        // option0Text is labelled 7, and buildConfig returns 420 seconds if the selection is left
        // unchanged.
        View matchedOption = this.optionViews.get(this.currentMinutes);
        if (matchedOption != null) {
            this.selectOption(this.currentMinutes);
        } else {
            LoadingIconButton customOption = this.option0Text;
            if (customOption != null) {
                int minutes = this.currentMinutes;
                customOption.setText(ResourceUtils.getQuantityStringFormatted(R.plurals.n6, minutes, new Object[] { minutes }));
            }

            this.savedDuration = this.currentMinutes;
            this.selectOption(0);
        }

        SwitchView2 autoSwitch = this.autoExpandSwitch;
        if (autoSwitch != null) {
            CountdownConfig switchConfig = this.config;
            autoSwitch.setChecked(LiveUtilsKt.isTrue(switchConfig != null ? Boolean.valueOf(switchConfig.autoExpand) : null));
            // autoExpand is read back from the switch after it is set, so it starts equal to what
            // the switch shows.
            this.autoExpand = autoSwitch.isChecked();
            ViewUtils5.setOnCheckedListener(autoSwitch, new MultiCheckedChangeListener2(autoSwitch, this, 1));
        }

        // The confirm button, bottom panel, content root and back view each get a listener built
        // with this dialog and a distinct integer code.
        LoadingIconButton confirm = this.confirmButton;
        if (confirm != null) {
            ViewUtils5.setOnClickListener(confirm, new ACListenerS144S0100000_26(this, 200));
        }

        View clickView = this.bottomPanel;
        if (clickView != null) {
            ViewUtils5.setViewClickListener(new ACListenerS144S0100000_26(this, 197), clickView);
        }

        clickView = this.contentRoot;
        if (clickView != null) {
            ViewUtils5.setViewClickListener(new ACListenerS144S0100000_26(this, 198), clickView);
        }

        clickView = this.backView;
        if (clickView != null) {
            ViewUtils5.setViewClickListener(new ACListenerS144S0100000_26(this, 199), clickView);
        }

        // The watcher is built on the decor view, which is null when there is no window.
        // SheetCallback6 resizes the bottom panel on the watcher's callbacks, and
        // onDetachedFromWindow detaches the watcher.
        Window window = this.getWindow();
        View decorView = window == null ? null : window.getDecorView();
        ViewLayoutWatcher watcher = new ViewLayoutWatcher(decorView);
        watcher.setCallback(new SheetCallback6(this));
        this.keyboardHelper = watcher;
    }

    /**
     * Applies window gravity, full width and height and a soft input mode, sets the bottom panel
     * to 40% of the screen height and tracks the setting-show event with the link and guest ids.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = 80;
            lp.width = -1;
            lp.height = -1;
            window.setSoftInputMode(48);
            window.setAttributes(lp);
        }

        // Panel height is 40% of the screen height truncated to int, so a 2000 px screen gives
        // 800. The step is skipped while bottomPanel is still null.
        double dialogHeight = ResourceUtils.getScreenHeight() * 0.4D;
        View panel = this.bottomPanel;
        if (panel != null) {
            LiveUtilsKt.setHeight((int)dialogHeight, panel);
        }

        String linkId = this.linkId;
        String guestId = this.guestId;
        HashMap params = new HashMap<>();
        // Common parameters are filled first, so link_id and guest_id are put after them and
        // replace any entries with the same names.
        CommonParamsFiller.fill(null, params);
        params.put("link_id", linkId);
        params.put("guest_id", guestId);
        EventTracker18.track("livesdk_anchor_guest_countdown_setting_show", params, null, true);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Releases what initViews attached. It dismisses the sheet if one was set, removes and
        // unregisters the scroll child's layout listener, and clears the boundary callback so
        // BoundaryListener is no longer called. It then detaches the layout watcher. Each step is
        // skipped when its object is null.
        super.onDetachedFromWindow();
        TuxSheet currentSheet = this.sheet;
        if (currentSheet != null) {
            currentSheet.dismissAllowingStateLoss();
        }

        ScrollBoundaryHelper helper = this.scrollBoundaryHelper;
        if (helper != null) {
            Logger26.i("NestedScrollViewBoundaryHelper", "release");
            View scrollChild = helper.getScrollChild();
            if (scrollChild != null) {
                ViewTreeObserver observer = scrollChild.getViewTreeObserver();
                if (observer != null) {
                    GlobalLayoutDispatcher8 dispatcher = helper.layoutDispatcher;
                    observer.removeOnGlobalLayoutListener(dispatcher);
                    ViewTreeObserverRegistry.unregisterObserver(observer, dispatcher, ViewTreeObserver.OnGlobalLayoutListener.class);
                }
            }

            helper.boundaryCallback = null;
        }

        ViewLayoutWatcher watcher = this.keyboardHelper;
        if (watcher != null) {
            watcher.detach();
        }

    }

    /**
     * Stores the caller's listener, ids, initial config and data channel. The selection defaults
     * to 1 minute, the option map starts empty, subtitle is empty and endType is OTHER until
     * initViews seeds the views.
     */
    public CountdownSettingDialog(Context context, CountdownStartAction2 listener, String guestId, String linkId, CountdownConfig inputConfig, DataChannel channel) {
        super(context, false);
        this.listener = listener;
        this.guestId = guestId;
        this.linkId = linkId;
        this.config = inputConfig;
        this.channel = channel;
        this.currentMinutes = 1;
        this.selectedMinutes = 1;
        this.optionViews = new HashMap<>();
        this.subtitle = "";
        this.endType = CountdownEndType.OTHER;
    }
}
