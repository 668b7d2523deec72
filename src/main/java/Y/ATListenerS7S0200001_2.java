/*
 * Runs one of three press behaviours, chosen by classId. Cases 0 and 2 are identical: on down they
 * store the view's current background in a ValueBox and swap in a background of a theme colour,
 * then restore the stored drawable on lift or cancel. After that they pass every event to an
 * optional Function2 callback whose Boolean result becomes the return value. Case 1 sets up to two
 * text views to a pressed alpha on down and back to 1 on lift or cancel, at once, and returns
 * false. So first, value and second mean different things depending on the classId.
 */
package Y;

import app.ui.ValueBox;
import app.ui.GradientDrawableBuilder;
import ui.ThemeAttrResolver2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function2;

public class ATListenerS7S0200001_2 implements View.OnTouchListener {
    public final int classId;
    public Object first;
    /**
     * This is the corner radius for cases 0 and 2, and the pressed alpha for case 1.
     */
    public float value;
    public Object second;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Any classId other than 0, 1 or 2 returns false.
        int i = this.classId;
        if (i == 0) {
            return ATListenerS7S0200001_2.onTouch$0(this, view, motionEvent);
        } else if (i == 1) {
            return ATListenerS7S0200001_2.onTouch$1(this, view, motionEvent);
        } else if (i != 2) {
            return false;
        } else {
            return ATListenerS7S0200001_2.onTouch$2(this, view, motionEvent);
        }
    }

    public ATListenerS7S0200001_2(Object first, float value, Object second, int classId) {
        this.classId = classId;
        this.first = first;
        this.value = value;
        this.second = second;
    }

    public static final boolean onTouch$0(ATListenerS7S0200001_2 listener, View view, MotionEvent event) {
        int action = event.getAction();
        // Down swaps the background; lift or cancel restores it; moves leave the background
        // unchanged but still reach the callback below.
        if (action != 0) {
            if (action == 1 || action == 3) {
                // Restore the background saved on press.
                view.setBackground((Drawable) ((ValueBox) listener.first).element);
            }
        } else {
            ((ValueBox) listener.first).element = view.getBackground();
            // The background is stored before the colour is resolved, so when the attribute yields
            // no colour the view keeps its background, and lift restores that same drawable.
            Integer color = ThemeAttrResolver2.resolveColor(R.attr.zc, view.getContext());
            if (color != null) {
                float radius = listener.value;
                int intValue = color;
                Context context = view.getContext();
                Drawable drawable;
                // A radius such as 8.0 gives a gradient drawable with corners of that radius; 0 or
                // a negative value gives a plain ColorDrawable with square edges.
                if (radius > 0.0F) {
                    GradientDrawableBuilder builder = new GradientDrawableBuilder();
                    builder.defaultColor = intValue;
                    builder.cornerRadius = radius;
                    drawable = builder.build(context);
                } else {
                    drawable = new ColorDrawable(intValue);
                }
                view.setBackground(drawable);
            }
        }
        // The callback sees every action after the background change, and its answer decides
        // consumption; with no callback, the event is not consumed.
        Function2 callback = (Function2) listener.second;
        if (callback != null) {
            return (Boolean) callback.invoke(view, event);
        }
        return false;
    }

    public static final boolean onTouch$1(ATListenerS7S0200001_2 listener, View view, MotionEvent event) {
        int action = event.getAction();
        if (action != 0) {
            if (action == 1 || action == 3) {
                // Either text view may be null, and every call in the animate chain is
                // null-checked; a duration of 0 applies the alpha change at once, with no fade.
                View firstView = (TuxTextView) listener.first;
                if (firstView != null) {
                    ViewPropertyAnimator animator = firstView.animate();
                    if (animator != null) {
                        ViewPropertyAnimator alphaAnimator = animator.alpha(1.0F);
                        if (alphaAnimator != null) {
                            ViewPropertyAnimator timedAnimator = alphaAnimator.setDuration(0L);
                            if (timedAnimator != null) {
                                timedAnimator.start();
                            }
                        }
                    }
                }
                View secondView = (TuxTextView) listener.second;
                if (secondView != null) {
                    ViewPropertyAnimator animator = secondView.animate();
                    if (animator != null) {
                        ViewPropertyAnimator alphaAnimator = animator.alpha(1.0F);
                        if (alphaAnimator != null) {
                            ViewPropertyAnimator timedAnimator = alphaAnimator.setDuration(0L);
                            if (timedAnimator != null) {
                                timedAnimator.start();
                            }
                        }
                    }
                }
            }
        } else {
            View firstView = (TuxTextView) listener.first;
            if (firstView != null) {
                ViewPropertyAnimator animator = firstView.animate();
                if (animator != null) {
                    // For example, a value of 0.5 shows both views at half opacity while the
                    // finger is down.
                    ViewPropertyAnimator alphaAnimator = animator.alpha(listener.value);
                    if (alphaAnimator != null) {
                        ViewPropertyAnimator timedAnimator = alphaAnimator.setDuration(0L);
                        if (timedAnimator != null) {
                            timedAnimator.start();
                        }
                    }
                }
            }
            View secondView = (TuxTextView) listener.second;
            if (secondView != null) {
                ViewPropertyAnimator animator = secondView.animate();
                if (animator != null) {
                    ViewPropertyAnimator alphaAnimator = animator.alpha(listener.value);
                    if (alphaAnimator != null) {
                        ViewPropertyAnimator timedAnimator = alphaAnimator.setDuration(0L);
                        if (timedAnimator != null) {
                            timedAnimator.start();
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Performs the same steps as case 0.
     */
    public static final boolean onTouch$2(ATListenerS7S0200001_2 listener, View view, MotionEvent event) {
        int action = event.getAction();
        if (action != 0) {
            if (action == 1 || action == 3) {
                view.setBackground((Drawable) ((ValueBox) listener.first).element);
            }
        } else {
            ((ValueBox) listener.first).element = view.getBackground();
            Integer color = ThemeAttrResolver2.resolveColor(R.attr.zc, view.getContext());
            if (color != null) {
                float radius = listener.value;
                int intValue = color;
                Context context = view.getContext();
                Drawable drawable;
                if (radius > 0.0F) {
                    GradientDrawableBuilder builder = new GradientDrawableBuilder();
                    builder.defaultColor = intValue;
                    builder.cornerRadius = radius;
                    drawable = builder.build(context);
                } else {
                    drawable = new ColorDrawable(intValue);
                }
                view.setBackground(drawable);
            }
        }
        Function2 callback = (Function2) listener.second;
        if (callback != null) {
            return (Boolean) callback.invoke(view, event);
        }
        return false;
    }
}
