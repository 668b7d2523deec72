/*
 * Abstract FrameLayout base for skeleton placeholders. It keeps radius, placeholder colour,
 * pulsing colour, the loading flag and the pulse animator in ValueDelegate2 delegates, each seeded
 * by a provider that reads the theme config, and the constructor then overwrites them with any
 * values given as XML attributes. Overrides stored by name in overrideValues are looked up upward
 * through the view tree by getOverrideOrDefault and pushed downward to the handlers in
 * propertyHandlers by dispatchOverride. Visibility changes start or cancel the animator.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.app.R$styleable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class LoadingView8 extends FrameLayout {
    /**
     * Holds the animator; its default comes from AnimatorInitializer, which hands out the static
     * pulseAnimator.
     */
    public final ValueDelegate2 animatorProperty;
    public final DeferredValue2 themeConfig;
    /**
     * Per-view overrides by property name; a non-null entry here takes precedence over ancestors
     * in getOverrideOrDefault and stops dispatchOverride from entering this view's subtree.
     */
    public final Map<String, Object> overrideValues;
    /**
     * Handlers by property name, filled at the end of the constructor; dispatchOverride calls an
     * entry only if it is a two-argument function.
     */
    public final Map<String, Object> propertyHandlers;
    public final ValueDelegate2 loadingProperty;
    public final ValueDelegate2 placeholderColorProperty;
    public final ValueDelegate2 pulsingColorProperty;
    public final ValueDelegate2 radiusProperty;
    public static final LoadingView8Companion companion;
    /**
     * Metadata for the five delegated properties in the fixed order radius, placeholderColor,
     * pulsingColor, isLoading, animator; each getter and setter passes the entry at its own index.
     */
    public static final PropertyInfo<Object>[] properties;
    /**
     * One animator shared by all instances, configured once in the static initializer.
     */
    public static final ValueAnimator pulseAnimator;

    // Walks up the view tree and returns the first override set for the key, else the default.
    public final <T> T getOverrideOrDefault(String str, Function0<? extends T> function0) {
        ViewParent parent;
        // Checks this view first, then each ancestor; reaching a parent that is not a View ends
        // the walk.
        for (View view = this; view != null; view = (View) parent) {
            if (view instanceof LoadingView8) {
                Object value = ((LoadingView8) view).overrideValues.get(str);
                // Null entries count as absent. Example: this view has no "radius" entry and its
                // LoadingView8 parent maps "radius" to 8f, so 8f is returned.
                if (value != null) {
                    return (T) value;
                }
            }
            parent = view.getParent();
            if (!(parent instanceof View)) {
                break;
            }
        }
        // The default supplier runs only when no skeleton on the path holds an override.
        return function0.invoke();
    }

    public final float getRadius() {
        return ((Number) this.radiusProperty.getValue(this, properties[0])).floatValue();
    }

    public final void setRadius(float f) {
        this.radiusProperty.setValue(this, properties[0], Float.valueOf(f));
    }

    public final int getPlaceholderColor() {
        return ((Number) this.placeholderColorProperty.getValue(this, properties[1])).intValue();
    }

    public final void setPlaceholderColor(int i) {
        this.placeholderColorProperty.setValue(this, properties[1], Integer.valueOf(i));
    }

    public final int getPulsingColor() {
        return ((Number) this.pulsingColorProperty.getValue(this, properties[2])).intValue();
    }

    public final void setPulsingColor(int i) {
        this.pulsingColorProperty.setValue(this, properties[2], Integer.valueOf(i));
    }

    public final boolean isLoading() {
        return ((Boolean) this.loadingProperty.getValue(this, properties[3])).booleanValue();
    }

    public final void setLoading(boolean z) {
        this.loadingProperty.setValue(this, properties[3], Boolean.valueOf(z));
    }

    /**
     * Both duration accessors go through getAnimator; when the animator is the default from
     * AnimatorInitializer it is the shared pulseAnimator, so changing its duration affects every
     * view using it.
     */
    public final long getAnimationDuration() {
        ValueAnimator animator = getAnimator();
        return animator.getDuration();
    }

    public final void setAnimationDuration(long j) {
        ValueAnimator animator = getAnimator();
        animator.setDuration(j);
    }

    public final ValueAnimator getAnimator() {
        return (ValueAnimator) this.animatorProperty.getValue(this, properties[4]);
    }

    public final void setAnimator(ValueAnimator valueAnimator) {
        this.animatorProperty.setValue(this, properties[4], valueAnimator);
    }

    public final SkeletonThemeConfig getThemeConfig() {
        return (SkeletonThemeConfig) this.themeConfig.getValue();
    }

    @Override // android.view.View
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        try {
            // 0 is View.VISIBLE: the animator runs only when both the changed view and this view
            // are visible, and any other combination cancels it.
            if (visibility == 0 && getVisibility() == 0) {
                getAnimator().start();
            } else {
                getAnimator().cancel();
            }
            // Any Throwable from start or cancel is caught and wrapped in a RunResult that is then
            // dropped, so animator failures do not propagate out of this callback.
            RunResult.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            RunResult.constructor_impl(new RunFailure(th));
        }
    }

    public LoadingView8(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LoadingView8(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The delegates are created before the attributes are read because the setters below write
        // through them.
        this.themeConfig = LazyFactory2.createLazy(new ThemeConfigProvider(context));
        this.overrideValues = new LinkedHashMap();
        this.propertyHandlers = new LinkedHashMap();
        this.radiusProperty = new ValueDelegate2(new RadiusProvider(this));
        this.placeholderColorProperty = new ValueDelegate2(new PlaceholderColorProvider(this));
        this.pulsingColorProperty = new ValueDelegate2(new PulsingColorProvider(this));
        this.loadingProperty = new ValueDelegate2(new LoadingProvider(this));
        this.animatorProperty = new ValueDelegate2(new AnimatorInitializer(this));
        // Attributes resolve from the XML set, then from the defStyleAttr i; no default style
        // resource is given.
        TypedArray array = context.obtainStyledAttributes(attributeSet, R$styleable.SkeletonBaseProps, i, 0);
        // Each value is applied only when present, so an absent attribute keeps the theme default
        // from its provider.
        if (array.hasValue(R$styleable.SkeletonBaseProps_tux_skeletonRadius)) {
            TypedArrayChecks.checkAttributeDefined(array, R$styleable.SkeletonBaseProps_tux_skeletonRadius);
            // The radius is read as a whole pixel size and widened to float by setRadius.
            setRadius(array.getDimensionPixelSize(R$styleable.SkeletonBaseProps_tux_skeletonRadius, 0));
        }
        if (array.hasValue(R$styleable.SkeletonBaseProps_tux_skeletonPlaceholderColor)) {
            TypedArrayChecks.checkAttributeDefined(array, R$styleable.SkeletonBaseProps_tux_skeletonPlaceholderColor);
            setPlaceholderColor(array.getColor(R$styleable.SkeletonBaseProps_tux_skeletonPlaceholderColor, 0));
        }
        if (array.hasValue(R$styleable.SkeletonBaseProps_tux_skeletonPulsingColor)) {
            TypedArrayChecks.checkAttributeDefined(array, R$styleable.SkeletonBaseProps_tux_skeletonPulsingColor);
            setPulsingColor(array.getColor(R$styleable.SkeletonBaseProps_tux_skeletonPulsingColor, 0));
        }
        if (array.hasValue(R$styleable.SkeletonBaseProps_tux_skeletonLoading)) {
            TypedArrayChecks.checkAttributeDefined(array, R$styleable.SkeletonBaseProps_tux_skeletonLoading);
            setLoading(array.getBoolean(R$styleable.SkeletonBaseProps_tux_skeletonLoading, false));
        }
        // Recycled after the last read; nothing below uses the array.
        array.recycle();
        // Each handler is keyed by the name of a property reference on this view, the same key
        // dispatchOverride receives.
        NamedProperty radiusRef = new RadiusProperty(this);
        ((HashMap) this.propertyHandlers).put(radiusRef.getName(), new FloatInvalidateAction(this));
        NamedProperty placeholderColorRef = new PlaceholderColorProperty(this);
        ((HashMap) this.propertyHandlers).put(placeholderColorRef.getName(), new IntInvalidateAction(this));
        NamedProperty pulsingColorRef = new PulsingColorProperty(this);
        ((HashMap) this.propertyHandlers).put(pulsingColorRef.getName(), new IntInvalidateListener(this));
        NamedProperty loadingRef = new LoadingRef(this);
        ((HashMap) this.propertyHandlers).put(loadingRef.getName(), new LayoutRequestAction(this));
    }

    static {
        // The order here fixes the indexes used by the accessors above, so a delegate must keep
        // pairing with the entry at its own index.
        PropertyInfo[] props = new PropertyInfo[5];
        props[0] = new MutablePropertyInfo(LoadingView8.class, "radius", "getRadius()F", 0);
        props[1] = new MutablePropertyInfo(LoadingView8.class, "placeholderColor", "getPlaceholderColor()I", 0);
        props[2] = new MutablePropertyInfo(LoadingView8.class, "pulsingColor", "getPulsingColor()I", 0);
        props[3] = new MutablePropertyInfo(LoadingView8.class, "isLoading", "isLoading()Z", 0);
        props[4] = new MutablePropertyInfo(LoadingView8.class, "animator", "getAnimator()Landroid/animation/ValueAnimator;", 0);
        properties = props;
        companion = new LoadingView8Companion();
        pulseAnimator = new ValueAnimator();
        // 1000 ms per run, repeating without end (-1 is ValueAnimator.INFINITE) and reversing each
        // time (2 is ValueAnimator.REVERSE), so the colour swings back and forth once per second.
        pulseAnimator.setDuration(1000L);
        pulseAnimator.setRepeatCount(-1);
        pulseAnimator.setRepeatMode(2);
    }

    // Hands the value to the matching handler of every skeleton in the subtree; a skeleton with its own override stops the descent.
    public static void dispatchOverride(View view, String key, Object value, Object values) {
        if (view == null) {
            return;
        }
        boolean descend = true;
        if (view instanceof LoadingView8) {
            LoadingView8 loadingView8 = (LoadingView8) view;
            // An override on this skeleton means neither its handler runs nor any of its
            // descendants is visited.
            if (loadingView8.overrideValues.get(key) == null) {
                Object handler = loadingView8.propertyHandlers.get(key);
                // A missing key yields null, which fails the arity check and is skipped.
                if (FunctionTypeChecks.isFunctionOfArity(2, handler)) {
                    Function2 function = (Function2) handler;
                    if (function != null) {
                        function.invoke(value, values);
                    }
                }
            } else {
                descend = false;
            }
        }
        // Plain ViewGroups are descended too. Example: root group > skeleton A without an override
        // > skeleton B with one > child C: A's handler runs, while B and C are skipped.
        if (view instanceof ViewGroup && descend) {
            Iterator it = new ViewGroupSequence((ViewGroup) view).iterator();
            while (it.hasNext()) {
                View child = (View) it.next();
                dispatchOverride(child, key, value, values);
            }
        }
    }
}
