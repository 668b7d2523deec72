/*
 * Base for mural components: create() stores the model and builds an id-tagged view, setShown()
 * toggles that view and runs onBind or onUnbind, and refresh() swaps the model and pushes its data
 * and style into the view. The first bind and every click send tracking events built from the
 * style provider's extras and status and from the model style's version and name. createView,
 * generateViewId and name are not declared here and come through ComponentCallback2; subclasses
 * must supply refreshData and may override the animator hooks and isBlank.
 */
package app.ui;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.BackgroundStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.ComponentLayout;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.UIStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle;

import java.util.HashMap;
import java.util.List;

import model.MuralComponentModel;

public abstract class AbsMuralComponent<STYLE extends AbsMuralComponentStyle<?>, DATA, MODEL extends MuralComponentModel<STYLE, DATA>, VIEW extends View> implements ComponentCallback2<MODEL, VIEW> {
    public MODEL model;
    public VIEW componentView;
    /**
     * Context handed in at construction and fixed for the component's lifetime.
     */
    public final Context context;
    /**
     * Wall-clock millis stamped by create(); the first onBind subtracts it from bindTime to report
     * how long the component took to show.
     */
    public long createTime;
    /**
     * Stays zero until the first onBind stamps it, and that nonzero value is what keeps later
     * binds from being tracked again.
     */
    public long bindTime;
    /**
     * Last value passed to setShown; it is written after onBind or onUnbind return, so those
     * callbacks still see the previous state.
     */
    public boolean shown;
    /**
     * May be null, in which case strategy and scene become empty strings, status defaults to
     * MuralStatus(0, 0) and clicks are not forwarded.
     */
    public ComponentStyleProvider styleProvider;

    public AbsMuralComponent(Context context) {
        this.context = context;
    }

    /**
     * Hiding sets the view to GONE and then calls onUnbind; showing makes the view visible and
     * then calls onBind with animated passed through. A missing view skips only the visibility
     * change, not the callback.
     */
    public final void setShown(boolean animated, boolean shown) {
        if (!shown) {
            VIEW currentView = this.componentView;
            if (currentView != null) {
                ViewUtils5.setVisibility(View.GONE, currentView);
            }
            onUnbind();
        } else {
            VIEW currentView = this.componentView;
            if (currentView != null) {
                // Alpha is reset to 1 before the view is made visible, so an alpha set earlier
                // cannot leave a shown view faded or invisible.
                ViewUtils5.setAlpha(currentView, 1.0F);
            }
            VIEW shownView = this.componentView;
            if (shownView != null) {
                ViewUtils5.setVisibility(View.VISIBLE, shownView);
            }
            onBind(animated);
        }
        this.shown = shown;
    }

    /**
     * createTime is stamped even for a null holder, but model and componentView are set only when
     * a holder is given; call this before the first setShown(true) so the bind duration is
     * measured from here.
     */
    public final void create(StyleDataHolder<?, ?> styleDataHolder) {
        this.createTime = System.currentTimeMillis();
        if (styleDataHolder != null) {
            // At run time the unchecked cast checks only against MuralComponentModel, so a holder
            // of any other class throws ClassCastException here.
            this.model = (MODEL) styleDataHolder;
            View view = createView((MODEL) styleDataHolder);
            this.componentView = (VIEW) view;
            if (view != null) {
                // The generated id is assigned before the AttachTask is handed to ViewUtils5.post,
                // so the id is already in place whenever that task runs.
                view.setId(generateViewId());
                ViewUtils5.post(new AttachTask(this, view, 1), view);
            }
        }
    }

    /**
     * Default hook: null means no animator listener is supplied for this trigger.
     */
    public Animator.AnimatorListener getAnimatorListener(AnimTriggerInfo triggerInfo) {
        return null;
    }

    /**
     * Default show, hide and update hooks all return the shared EmptyItems.INSTANCE list;
     * subclasses override them to supply animators.
     */
    public List<Animator> getShowAnimators(AnimTriggerInfo triggerInfo) {
        return EmptyItems.INSTANCE;
    }

    /**
     * Reported as is_blank on the first bind; returning true there also triggers the blank-view
     * log.
     */
    public boolean isBlank() {
        return false;
    }

    /**
     * Logs every bind but tracks only the first: it gathers the strategy and scene extras, the
     * style version and name, the create-to-bind duration and the provider status into a show
     * event, and when isBlank() is true it also sends a blank-view report.
     */
    public void onBind(boolean animated) {
        MuralLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AbsComponent: ").append(name()).append(", onBind")));
        // Only the first bind is reported
        if (this.bindTime <= 0) {
            // Stamped first because the duration below uses it: with create() at 1000 ms and this
            // bind at 1250 ms, duration is "250".
            this.bindTime = System.currentTimeMillis();
            ComponentStyleProvider componentStyleProvider = this.styleProvider;
            Object extra = componentStyleProvider != null ? componentStyleProvider.getExtra("strategy") : null;
            // An extra that is missing or is not a String is treated as an empty string.
            if (!(extra instanceof String)) {
                extra = null;
            }
            String strategy = (String) extra;
            if (strategy == null) {
                strategy = "";
            }
            ComponentStyleProvider componentStyleProvider2 = this.styleProvider;
            Object extra2 = componentStyleProvider2 != null ? componentStyleProvider2.getExtra("scene") : null;
            if (!(extra2 instanceof String)) {
                extra2 = null;
            }
            String scene = (String) extra2;
            if (scene == null) {
                scene = "";
            }
            MODEL versionModel = this.model;
            STYLE versionStyle;
            Integer styleVersion;
            int intValue;
            // A null model, style or version reports config_version "0"; a style version of 3
            // reports "3".
            if (versionModel != null && (versionStyle = versionModel.style) != null
                    && (styleVersion = versionStyle.getStyleVersion()) != null) {
                intValue = styleVersion;
            } else {
                intValue = 0;
            }
            MODEL nameModel = this.model;
            STYLE nameStyle;
            String styleName;
            if (nameModel == null || (nameStyle = nameModel.style) == null
                    || (styleName = nameStyle.getStyleName()) == null) {
                styleName = "";
            }
            String componentName = name();
            long duration = this.bindTime - this.createTime;
            ComponentStyleProvider componentStyleProvider3 = this.styleProvider;
            // A missing status falls back to MuralStatus(0, 0), whose codes are still mapped to
            // names by ViewStatusNames and ActivityTypeNames.
            MuralStatus status = componentStyleProvider3 != null ? componentStyleProvider3.getStatus() : null;
            if (status == null) {
                status = new MuralStatus(0, 0);
            }
            boolean blank = isBlank();
            HashMap<String, String> params = new HashMap<>();
            params.put("strategy", strategy);
            params.put("scene", scene);
            params.put("config_version", String.valueOf(intValue));
            params.put("config_name", styleName);
            params.put("component_name", componentName);
            params.put("duration", String.valueOf(duration));
            params.put("view_status", ViewStatusNames.of(status.getStatus()));
            params.put("activity_type", ActivityTypeNames.of(status.getType()));
            params.put("is_blank", blank ? "1" : "0");
            EventTracker28.track("tiktokec_rd_mural_component_show", params);
            // Strategy and status are read from the provider again here instead of reusing the
            // values above, with the same empty-string and (0, 0) fallbacks.
            if (isBlank()) {
                ComponentStyleProvider componentStyleProvider4 = this.styleProvider;
                Object obj = componentStyleProvider4 != null ? componentStyleProvider4.getExtra("strategy") : null;
                String blankStrategy = "";
                if (obj instanceof String) {
                    String value = (String) obj;
                    if (value != null) {
                        blankStrategy = value;
                    }
                }
                String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("component view blank: ").append(name()));
                String blankName = name();
                ComponentStyleProvider componentStyleProvider5 = this.styleProvider;
                MuralStatus status2 = componentStyleProvider5 != null ? componentStyleProvider5.getStatus() : null;
                if (status2 == null) {
                    status2 = new MuralStatus(0, 0);
                }
                ComponentLogger4.logBlank(blankStrategy, 5000, message, blankName, status2);
            }
        }
    }

    public void onUnbind() {
        MuralLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AbsComponent: ").append(name()).append(", onUnbind")));
    }

    public List<Animator> getHideAnimators(AnimTriggerInfo triggerInfo) {
        return EmptyItems.INSTANCE;
    }

    /**
     * Replaces the model first, then refreshes data before style; a null data or style part is
     * skipped, leaving that part of the view as it was.
     */
    public void refresh(MODEL newModel) {
        MuralLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AbsComponent: ").append(name()).append(", refresh")));
        this.model = newModel;
        DATA data = newModel.data;
        if (data != null) {
            refreshData(data);
        }
        STYLE style = newModel.style;
        if (style != null) {
            refreshStyle(style);
        }
    }

    public List<Animator> getUpdateAnimators(AnimTriggerInfo triggerInfo) {
        return EmptyItems.INSTANCE;
    }

    public abstract void refreshData(DATA data);

    /**
     * Does nothing without a view; otherwise it applies the common style's layout, then its
     * background with the corner radius, which is passed as null when there is no common style.
     */
    public void refreshStyle(STYLE style) {
        MuralLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AbsComponent: ").append(name()).append(", refreshStyle")));
        VIEW view = this.componentView;
        if (view != null) {
            UIStyle commonStyle = style.getCommonStyle();
            if (commonStyle != null) {
                ComponentLayout layout = commonStyle.getLayout();
                if (layout != null) {
                    BrandStyleUtils.applyLayout(layout, view);
                }
            }
            UIStyle commonStyle2 = style.getCommonStyle();
            BackgroundStyle backgroundStyle = commonStyle2 != null ? commonStyle2.getBackgroundStyle() : null;
            if (backgroundStyle != null) {
                UIStyle commonStyle3 = style.getCommonStyle();
                BrandStyleUtils.applyBackground(view, backgroundStyle, commonStyle3 != null ? commonStyle3.getCornerRadius() : null);
            }
        }
    }

    @Override
    public final void onComponentClick(View v, String str) {
        // The click is forwarded to the provider before tracking; with no provider, only the
        // tracking event is sent.
        ComponentClickListener clickListener = this.styleProvider;
        if (clickListener != null) {
            clickListener.onComponentClick(v, str);
        }
        ComponentStyleProvider componentStyleProvider2 = this.styleProvider;
        Object extra = componentStyleProvider2 != null ? componentStyleProvider2.getExtra("strategy") : null;
        if (!(extra instanceof String)) {
            extra = null;
        }
        String strategy = (String) extra;
        if (strategy == null) {
            strategy = "";
        }
        ComponentStyleProvider componentStyleProvider3 = this.styleProvider;
        Object extra2 = componentStyleProvider3 != null ? componentStyleProvider3.getExtra("scene") : null;
        if (!(extra2 instanceof String)) {
            extra2 = null;
        }
        String scene = (String) extra2;
        if (scene == null) {
            scene = "";
        }
        MODEL versionModel = this.model;
        STYLE versionStyle;
        Integer styleVersion;
        int intValue;
        if (versionModel != null && (versionStyle = versionModel.style) != null
                && (styleVersion = versionStyle.getStyleVersion()) != null) {
            intValue = styleVersion;
        } else {
            intValue = 0;
        }
        String styleName = "";
        MODEL nameModel = this.model;
        if (nameModel != null) {
            STYLE nameStyle = nameModel.style;
            if (nameStyle != null) {
                String name = nameStyle.getStyleName();
                if (name != null) {
                    styleName = name;
                }
            }
        }
        String componentName = name();
        ComponentStyleProvider componentStyleProvider4 = this.styleProvider;
        MuralStatus status = componentStyleProvider4 != null ? componentStyleProvider4.getStatus() : null;
        if (status == null) {
            status = new MuralStatus(0, 0);
        }
        // Same parameters as the show event except duration and is_blank, which only the first
        // bind reports.
        HashMap<String, String> params = new HashMap<>();
        params.put("strategy", strategy);
        params.put("scene", scene);
        params.put("config_version", String.valueOf(intValue));
        params.put("config_name", styleName);
        params.put("component_name", componentName);
        params.put("view_status", ViewStatusNames.of(status.getStatus()));
        params.put("activity_type", ActivityTypeNames.of(status.getType()));
        EventTracker28.track("tiktokec_rd_mural_component_click", params);
    }
}
