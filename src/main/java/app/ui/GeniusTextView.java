/*
 * A single-line, centered text view that draws one text element described by a TextGeniusModel. It
 * places itself at the model's location and applies text, colour, style, size and a leading icon.
 * It also animates alpha, scale, position and z changes. Most lifecycle and parent calls forward
 * to GeniusViewUtils with this view as the first argument. playAnimations builds one animator per
 * supported entry and runs them together; when there is nothing to animate, it applies the model
 * directly and signals completion. The root group, id and model are mutable fields that the
 * helpers read through the getters.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GeniusTextView extends BadgeView7 implements GeniusView {
    /**
     * Set to true in the constructor and never changed, so isInteractive always returns true.
     */
    public final boolean ready;
    public ViewGroup root;
    public TextGeniusModel model;
    public String geniusId;

    public GeniusTextView(ViewGroup viewGroup, String str) {
        super(viewGroup.getContext());
        this.root = viewGroup;
        this.geniusId = str;
        this.ready = true;
        // Gravity 17 is Gravity.CENTER. Together with one line and end ellipsis, long text is cut
        // with "…" instead of wrapping.
        setGravity(17);
        setIncludeFontPadding(false);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(1);
        // The layout parameters come from an empty Rect through createLayoutParams;
        // applyGeniusAnimated later sets the real size.
        ViewGroup.LayoutParams layoutParams = createLayoutParams(new Rect());
        ViewHooks.attach(this);
        setLayoutParams(layoutParams);
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams(Rect rect) {
        return GeniusViewUtils.createLayoutParams(this, rect);
    }

    @Override
    public final void onDestroy() {
        LiveUtilsKt.setVisibleOrGone(this, true);
    }

    @Override
    public final void onPause() {
        GeniusViewUtils.notifyViewAttached(this);
    }

    @Override
    public final void applyGeniusAnimated(GeniusModel genius, String executor, boolean z, Function2<? super Boolean, ? super String, Unit> completion) {
        // The cast throws ClassCastException if a model of another kind is passed.
        TextGeniusModel textModel = (TextGeniusModel) genius;
        GeniusViewUtils.updateByModel(this, textModel, executor, z, completion);
        LiveUtilsKt.setVisibleOrGone(this, true);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        GeniusLocation location = textModel.location;
        layoutParams.width = location.width;
        layoutParams.height = location.height;
        ViewHooks.attach(this);
        setLayoutParams(layoutParams);
        float x = textModel.location.x;
        ViewHooks.attach(this);
        setX(x);
        float y = textModel.location.y;
        ViewHooks.attach(this);
        setY(y);
        setZ(textModel.location.zorder);
        float alpha = textModel.location.alpha;
        ViewHooks.attach(this);
        setAlpha(alpha);
        TextConfig3 textConfig = textModel.getTextConfig();
        if (textConfig != null) {
            Integer num = textConfig.textColor;
            if (num != null) {
                // A null colour keeps whatever colour the view already has.
                setTextColor(num);
            }
        }
        TextConfig3 textConfig2 = textModel.getTextConfig();
        if (textConfig2 != null) {
            applyTextStyle(textConfig2.style);
        }
        TextConfig3 textConfig3 = textModel.getTextConfig();
        if (textConfig3 != null) {
            float f = textConfig3.textSize;
            setTextSize(f);
            // The configured size becomes the upper bound of auto-size, truncated to int and never
            // below 10, with 9 as the lower bound. For example, 14.7 gives the range 9 to 14.
            TextViewUtils6.setAutoSizeMode(this, 1);
            TextViewUtils6.setAutoSizeRange(this, 9, Math.max(10, (int) f), 1, 1);
        }
        TextConfig3 textConfig4 = textModel.getTextConfig();
        if (textConfig4 != null) {
            String str = textConfig4.text;
            if (str != null) {
                // A null text leaves the current text in place instead of clearing it.
                setText(str);
            }
        }
        TextConfig3 textConfig5 = textModel.getTextConfig();
        // A null config or a null icon info removes every compound drawable, in the else branch
        // below.
        IconInfo2 iconInfo = textConfig5 != null ? textConfig5.iconInfo : null;
        if (iconInfo != null) {
            Drawable drawable = null;
            // Each branch parses the icon string as an int. If the string does not parse, the
            // drawable stays null, and the start drawable is cleared. Every branch returns, so the
            // icon is the last thing applied.
            switch (iconInfo.sourceType) {
                case ATTR_TYPE: {
                    // For ATTR_TYPE, the parsed number is a theme attribute. It is resolved to a
                    // resource id in the current theme before the drawable is loaded.
                    Integer intOrNull = NumberParsingJvm.parseIntOrNull(iconInfo.icon);
                    if (intOrNull != null) {
                        int intValue = intOrNull.intValue();
                        Context context = getContext();
                        drawable = DrawableLoader2.getDrawable(ThemeAttributeResolver.resolveThemeResourceId(intValue, getContext()), context);
                    }
                    if (drawable != null) {
                        // setCompoundDrawablesRelative draws a drawable using its own bounds, so
                        // the bounds are set to a DensityUtils.toPx(16) square first. Without that
                        // step, the icon could draw with empty bounds.
                        drawable.setBounds(0, 0, DensityUtils.toPx(16), DensityUtils.toPx(16));
                        setCompoundDrawablesRelative(drawable, null, null, null);
                        return;
                    }
                    setCompoundDrawablesRelative(drawable, null, null, null);
                    return;
                }
                case RES_TYPE: {
                    Integer intOrNull2 = NumberParsingJvm.parseIntOrNull(iconInfo.icon);
                    if (intOrNull2 != null) {
                        // For RES_TYPE, the parsed number is used directly as a drawable resource
                        // id.
                        drawable = getContext().getDrawable(intOrNull2.intValue());
                    }
                    if (drawable != null) {
                        drawable.setBounds(0, 0, DensityUtils.toPx(16), DensityUtils.toPx(16));
                        setCompoundDrawablesRelative(drawable, null, null, null);
                        return;
                    }
                    setCompoundDrawablesRelative(drawable, null, null, null);
                    return;
                }
                case RAW_TYPE: {
                    Integer intOrNull3 = NumberParsingJvm.parseIntOrNull(iconInfo.icon);
                    // For RAW_TYPE, the number is handed to createIconDrawable with the root's
                    // context and the same 16-unit pixel size.
                    Drawable rawDrawable = intOrNull3 != null ? MultiGuestUtilKt.createIconDrawable(intOrNull3, getRoot().getContext(), DensityUtils.toPx(16), DensityUtils.toPx(16)) : drawable;
                    if (rawDrawable != null) {
                        rawDrawable.setBounds(0, 0, DensityUtils.toPx(16), DensityUtils.toPx(16));
                        setCompoundDrawablesRelative(rawDrawable, null, null, null);
                        return;
                    }
                    setCompoundDrawablesRelative(rawDrawable, null, null, null);
                    return;
                }
                default:
                    // Any other source type clears the start drawable.
                    setCompoundDrawablesRelative(drawable, null, null, null);
                    return;
            }
        } else {
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public final void addToParent() {
        GeniusViewUtils.addToParent(this);
    }

    @Override
    public final void removeFromParent(View view) {
        GeniusViewUtils.removeFromParent(this, view);
    }

    @Override
    public final boolean isInteractive() {
        return this.ready;
    }

    @Override
    public final boolean isVisible() {
        // True whenever the view has a parent, regardless of its visibility flag.
        return getParent() != null;
    }

    @Override
    public final void applyGeniusList(List<AnimationParams6> animationList, GeniusModel model, Function2<? super Boolean, ? super String, Unit> completion) {
        GeniusViewUtils.startAnimations(this, animationList, model, completion);
    }

    @Override
    public final void applyGenius(GeniusModel genius, String executor, Function2<? super Boolean, ? super String, Unit> completion) {
        GeniusViewUtils.updateGeniusModel(this, genius, executor, completion);
    }

    @Override
    public final void bindModel(GeniusModel geniusModel) {
        GeniusViewUtils.bindGeniusModel(this, geniusModel);
        LiveUtilsKt.setVisibleOrGone(this, false);
    }

    @Override
    public String getGeniusTag() {
        // Joins the string form of ElementType2.TEXT, an underscore and the genius id.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append((Object) ElementType2.TEXT).append('_').append(getGeniusId()));
    }

    @Override
    public final void log(String message) {
        GeniusViewUtils.logDebug(this, message);
    }

    @Override
    public final void playAnimations(List<AnimationParams6> list, GeniusModel geniusModel, Function2<? super Boolean, ? super String, Unit> completion) {
        log("update playanimations :" + list.size());
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> animatorList = new ArrayList<>();
        for (AnimationParams6 next : list) {
            // Null entries and entries with no type are skipped. Only the four cases below produce
            // animators, and a payload of the wrong class is skipped too.
            if (next != null && next.type != null) {
                switch (next.type) {
                    case ALPHA: {
                        AlphaAnimationConfig alphaAnimationConfig = (AlphaAnimationConfig) next.value;
                        // Animates from the current alpha to targetAlpha.
                        ObjectAnimator of = ObjectAnimator.ofFloat(this, View.ALPHA, new float[]{getAlpha(), alphaAnimationConfig.targetAlpha});
                        GeniusViewUtils.configureAnimator(of, next);
                        animatorList.add(of);
                        break;
                    }
                    case SCALE: {
                        CopyableSpec value = next.value;
                        if (!(value instanceof FloatRangeValue)) {
                            break;
                        }
                        FloatRangeValue floatRangeValue = (FloatRangeValue) value;
                        log("ScaleAnimationConfig:" + next.value);
                        // With a non-null "to" pair, each scale axis runs from the "to" value to
                        // the "from" value; for example, to (1.2, 1.2) and from (1, 1) shrink the
                        // view from 1.2 to 1. Without "to", only the "from" values are given, so
                        // the animator starts from the current scale.
                        ObjectAnimator of2 = floatRangeValue.to != null ? ObjectAnimator.ofPropertyValuesHolder(this, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.SCALE_X, ((Number) floatRangeValue.to.getFirst()).floatValue(), ((Number) floatRangeValue.from.getFirst()).floatValue()), PropertyValuesHolder.ofFloat(View.SCALE_Y, ((Number) floatRangeValue.to.getSecond()).floatValue(), ((Number) floatRangeValue.from.getSecond()).floatValue())}) : ObjectAnimator.ofPropertyValuesHolder(this, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.SCALE_X, ((Number) floatRangeValue.from.getFirst()).floatValue()), PropertyValuesHolder.ofFloat(View.SCALE_Y, ((Number) floatRangeValue.from.getSecond()).floatValue())});
                        GeniusViewUtils.configureAnimator(of2, next);
                        animatorList.add(of2);
                        break;
                    }
                    case TRANSLATE: {
                        CopyableSpec value2 = next.value;
                        if (!(value2 instanceof TranslateAnimationConfig)) {
                            break;
                        }
                        TranslateAnimationConfig translateAnimationConfig = (TranslateAnimationConfig) value2;
                        log("TranslateAnimationConfig cur.x:" + getX() + " cur.y:" + getY() + " x:" + translateAnimationConfig.targetTranslationX + " y:" + translateAnimationConfig.targetTranslationY);
                        // View.X and View.Y are absolute positions, not translation offsets. The
                        // explicit start is used only when both fromX and fromY are set; otherwise
                        // the animation starts from the current position.
                        ObjectAnimator of3 = (translateAnimationConfig.fromX == null || translateAnimationConfig.fromY == null) ? ObjectAnimator.ofPropertyValuesHolder(this, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.X, translateAnimationConfig.targetTranslationX), PropertyValuesHolder.ofFloat(View.Y, translateAnimationConfig.targetTranslationY)}) : ObjectAnimator.ofPropertyValuesHolder(this, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.X, translateAnimationConfig.fromX.floatValue(), translateAnimationConfig.targetTranslationX), PropertyValuesHolder.ofFloat(View.Y, translateAnimationConfig.fromY.floatValue(), translateAnimationConfig.targetTranslationY)});
                        GeniusViewUtils.configureAnimator(of3, next);
                        animatorList.add(of3);
                        break;
                    }
                    case Z_ORDER: {
                        CopyableSpec value3 = next.value;
                        if (value3 instanceof ZOrderAnimationConfig) {
                            // Animates translationZ from its current value to v.
                            ObjectAnimator of4 = ObjectAnimator.ofFloat(this, View.TRANSLATION_Z, new float[]{getTranslationZ(), ((ZOrderAnimationConfig) value3).v});
                            GeniusViewUtils.configureAnimator(of4, next);
                            animatorList.add(of4);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        // The listener fires only if the set is started, so it covers just the non-empty path.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (completion != null) {
                    completion.invoke(Boolean.TRUE, null);
                }
            }
        });
        // With at least one animator, all of them run together, and the listener reports
        // completion when the set ends.
        if (!animatorList.isEmpty()) {
            log("readyPlayAnimationList.isNotEmpty()");
            animatorSet.playTogether(animatorList);
            animatorSet.start();
            return;
        }
        log("readyPlayAnimationList.isEmpty() update model directly");
        if (geniusModel != null) {
            // With nothing to animate, the model is applied at once with a null completion, so the
            // caller's completion below runs only once.
            applyGeniusAnimated(geniusModel, "no animation", false, (Function2<? super Boolean, ? super String, Unit>) null);
        }
        if (completion != null) {
            completion.invoke(Boolean.TRUE, null);
        }
    }

    @Override
    public String getGeniusId() {
        return this.geniusId;
    }

    @Override
    public ViewGroup getRoot() {
        return this.root;
    }

    @Override
    public TextGeniusModel getGeniusModel() {
        return this.model;
    }

    public void setGeniusId(String str) {
        this.geniusId = str;
    }

    public void setRoot(ViewGroup viewGroup) {
        this.root = viewGroup;
    }

    @Override
    public void setGeniusModel(GeniusModel geniusModel) {
        // Casts to TextGeniusModel. A call whose argument's static type is TextGeniusModel goes to
        // the overload below instead.
        this.model = (TextGeniusModel) geniusModel;
    }

    public void setGeniusModel(TextGeniusModel textGeniusModel) {
        this.model = textGeniusModel;
    }
}
