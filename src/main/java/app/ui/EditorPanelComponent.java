/*
 * Lifecycle component for an editor bottom panel named by panelId. A panel is active only when
 * FeatureGate59 is enabled and panelId is in one of three fixed id sets; together with conditions,
 * this decides the rounded background and which touch listeners are installed. onCreate hides a
 * view from accessibility, sets up the views and attaches listener to the editor context's
 * PanelEventRegistry; onDestroy restores accessibility, clears the touchTarget listener and
 * detaches. listener reposts registry callbacks into selectedEvents and pairEvents.
 */
package app.ui;

import app.lambda.TouchListenerAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;

public final class EditorPanelComponent extends LazyStateHolder implements FilterPanelViewModel2, DiContainerOwner {
    public static final KProperty<Object>[] PROPERTIES;
    public static final PanelConstants DEFAULT_COMPANION;
    public static final int MAX_ITEMS;
    /**
     * isActive checks panelId against this set and the two below; a match in any of them, with the
     * feature gate on, makes the panel active.
     */
    public static final Set<String> SMALL_PANEL_IDS;
    public static final Set<String> INLINE_PANEL_IDS;
    public static final Set<String> ASYNC_PANEL_IDS;
    public final Activity activity;
    public final View backgroundView;
    public final PanelConditions conditions;
    public final DiContainer diContainer;
    /**
     * Delegate returned by DiProvider.inject for PlayerViewController; read only through
     * getPanelHeightApi2.
     */
    public final PropertyDelegate apiProvider;
    /**
     * One forwarder for the component's lifetime, so the object detached in onDestroy is the same
     * one attached in onCreate.
     */
    public final PanelEventForwarder listener;
    public final String panelId;
    /**
     * Exposed through getSelectedEvent; pairEvents likewise backs getPlayStateEvent and unitEvents
     * backs getCloseEvent.
     */
    public final MutableEvent<AnimTarget> selectedEvents;
    public final MutableEvent<Pair<AnimTarget, Boolean>> pairEvents;
    public final MutableEvent<Unit> unitEvents;
    public boolean loading;
    /**
     * Accessibility mode of the touchTargetId view saved before onCreate overrides it; reset to 0,
     * the auto mode, after restoring.
     */
    public int savedImportantForAccessibility;
    public float savedFloat;
    public final int touchTargetId;
    public final int minHeightPx;
    public final View touchTarget;

    public EditorPanelComponent(Activity activity, View view, View backgroundView, String panelId, PanelConditions conditions, DiContainer diContainer, boolean loading) {
        super(diContainer);
        this.activity = activity;
        this.touchTarget = view;
        this.backgroundView = backgroundView;
        this.panelId = panelId;
        this.conditions = conditions;
        this.diContainer = diContainer;
        this.loading = loading;
        this.touchTargetId = R.id.ewg;
        this.minHeightPx = DensityUtils6.dpToPx(30.0f);
        // Must follow the diContainer assignment above, because getDiContainer returns that field
        // and would give null earlier.
        this.apiProvider = DiProvider.inject(getDiContainer(), PlayerViewController.class, null);
        this.unitEvents = new MutableEvent<>();
        this.selectedEvents = new MutableEvent<>();
        this.pairEvents = new MutableEvent<>();
        this.listener = new PanelEventForwarder(this);
    }

    private final boolean isSmallPanel() {
        return SMALL_PANEL_IDS.contains(this.panelId);
    }

    private final boolean isInlinePanel() {
        return INLINE_PANEL_IDS.contains(this.panelId);
    }

    private final boolean isAsyncPanel() {
        return ASYNC_PANEL_IDS.contains(this.panelId);
    }

    /**
     * Uses the same condition under which setupPanelView gives touchTarget a listener;
     * backgroundView's listener is not touched here.
     */
    private final void clearTouchListener() {
        if (isActive() || this.conditions.interceptTouchCondition.invoke().booleanValue()) {
            View view = this.touchTarget;
            if (view != null) {
                view.setOnTouchListener(null);
            }
        }
    }

    /**
     * Writes back the mode saved by hideFromAccessibility; if the view is not found, nothing is
     * written and the saved value is kept.
     */
    private final void restoreImportantForAccessibility() {
        View viewFindViewById = this.activity.findViewById(this.touchTargetId);
        if (viewFindViewById != null) {
            viewFindViewById.setImportantForAccessibility(this.savedImportantForAccessibility);
            this.savedImportantForAccessibility = 0;
        }
    }

    /**
     * Called from onCreate with 4, IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, which hides
     * the view and its subtree; the previous mode is saved first.
     */
    private final void hideFromAccessibility(int importantForAccessibility) {
        View viewFindViewById = this.activity.findViewById(this.touchTargetId);
        if (viewFindViewById != null) {
            this.savedImportantForAccessibility = viewFindViewById.getImportantForAccessibility();
            viewFindViewById.setImportantForAccessibility(importantForAccessibility);
        }
    }

    /**
     * A background laid out with no pending layout is styled now; otherwise a LayoutChangeHandler2
     * is added as its layout-change listener instead.
     */
    private final void setupPanelView() {
        View view = this.backgroundView;
        if (view != null) {
            if (view.isLaidOut() && !view.isLayoutRequested()) {
                if (isActive()) {
                    Context context = view.getContext();
                    // Skipped while loading is true, since isEditing returns loading; only the two
                    // top corners are rounded, by 12 dp.
                    if (context != null && !isEditing()) {
                        GradientDrawableBuilder builder = new GradientDrawableBuilder();
                        builder.colorAttr = R.attr.bm;
                        builder.topLeftRadius = DpConverter2.dp(12);
                        builder.topRightRadius = DpConverter2.dp(12);
                        view.setBackground(builder.build(context));
                    }
                    if (this.conditions.showCondition.invoke().booleanValue()) {
                        view.setOnTouchListener(new TouchListenerAdapter(this, 4));
                    }
                }
            } else {
                view.addOnLayoutChangeListener(new LayoutChangeHandler2(this, 5));
            }
        }
        // Runs even when backgroundView is null; touchTarget gets a listener when the panel is
        // active or interceptTouchCondition returns true.
        if (isActive() || this.conditions.interceptTouchCondition.invoke().booleanValue()) {
            View view2 = this.touchTarget;
            if (view2 != null) {
                view2.setOnTouchListener(new TouchListenerAdapter(this, 5));
            }
        }
    }
    @Override
    public boolean isEditing() {
        return loading;
    }

    @Override
    public LiveEvent<Pair<AnimTarget, Boolean>> getPlayStateEvent() {
        return pairEvents;
    }

    @Override
    public LiveEvent<Unit> getCloseEvent() {
        return unitEvents;
    }

    @Override
    public void setLoading(boolean isLoading) {
        loading = isLoading;
    }

    public FilterPanelViewModel2 asApiComponent() {
        return this;
    }
    @Override
    public ComponentMarker getApiComponent() {
        asApiComponent();
        return this;
    }
    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    /**
     * Example: "speed_panel" is in SMALL_PANEL_IDS, so the result equals
     * FeatureGate59.isEnabled(); an id in none of the three sets is never active.
     */
    @Override
    public boolean isActive() {
        boolean isSmall = isSmallPanel();
        boolean isInline = isInlinePanel();
        boolean isAsync = isAsyncPanel();
        return FeatureGate59.isEnabled() && (isSmall || isInline || isAsync);
    }

    /**
     * super runs first; a null editor context or registry only skips the attach, and onDestroy
     * skips its detach in the same case.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        hideFromAccessibility(4);
        setupPanelView();
        EditorContext2 editorContext = getEditorContext();
        if (editorContext != null) {
            PanelEventRegistry registry = editorContext.getPanelEventRegistry();
            if (registry != null) {
                registry.attachListener(this.listener);
            }
        }
    }

    @Override
    public void onDestroy() {
        restoreImportantForAccessibility();
        clearTouchListener();
        EditorContext2 editorContext = getEditorContext();
        if (editorContext != null) {
            PanelEventRegistry registry = editorContext.getPanelEventRegistry();
            if (registry != null) {
                registry.detachListener(this.listener);
            }
        }
        super.onDestroy();
    }

    /**
     * Casts whatever the delegate returns for PROPERTIES[0]; a value of another type throws
     * ClassCastException.
     */
    public final PlayerViewController getPanelHeightApi2() {
        return (PlayerViewController) this.apiProvider.getValue(this, PROPERTIES[0]);
    }

    @Override
    public LiveEvent<AnimTarget> getSelectedEvent() {
        return selectedEvents;
    }

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference mutablePropertyReference1Impl = new PropertyReference(
        EditorPanelComponent.class, "panelHeightApi", "getPanelHeightApi()Lcom/ss/android/ugc/gamora/editorpro/bottom/panel/base/EPPanelHeightApiComponent;", 0
        );
        kPropertyArr[0] = mutablePropertyReference1Impl;
        PROPERTIES = kPropertyArr;
        DEFAULT_COMPANION = new PanelConstants();
        MAX_ITEMS = 8;
        SMALL_PANEL_IDS = ArrayUtils.setOf(
            new String[]{"volume_panel", "speed_panel", "tts_panel", "voice_effect",
                "magic_panel", "video_anim_panel", "video_transition", "filter_panel",
                "adjust_opacity_panel", "lyrics_sticker_effects"});
        INLINE_PANEL_IDS = ArrayUtils.setOf(
            new String[]{"inline_caption", "inline_caption_font", "video_effect_panel", "audio_beats", "speed_curve_edit_panel"});
        ASYNC_PANEL_IDS = Collections.singleton("async_tasks");

    }
}
