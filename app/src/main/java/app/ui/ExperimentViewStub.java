/*
 * A zero-size, non-drawing placeholder view that replaces itself in its parent with a layout
 * resource, gated by an optional HitTester experiment. The experiment is either an instance set
 * directly or a class named in XML or by setExp, loaded by reflection at most once. When the
 * experiment is absent or not hit, a hasTransientState call made while the stub has a parent
 * inflates at once. When it is hit, inflation waits for findOrInflate, which then looks the target
 * view up by id. The inflateRequested flag stops these two paths from inflating twice, and after
 * inflation setVisibility goes to the inflated view through a weak reference.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RemoteViews;

import com.ss.android.ugc.aweme.app.R;

import java.lang.ref.WeakReference;

@RemoteViews.RemoteView

public class ExperimentViewStub extends View {
    /**
     * Set just before either automatic path inflates; findOrInflate and hasTransientState both
     * skip inflation once it is true.
     */
    public boolean inflateRequested;
    public int layoutResource;
    public int inflatedId;
    /**
     * Set only by inflate; while non-null, setVisibility is forwarded to the referenced view
     * instead of the stub.
     */
    public WeakReference<View> inflatedViewRef;
    public LayoutInflater layoutInflater;
    public HitTester experiment;
    /**
     * True once reflective loading has been tried, even if it failed, so the class name is never
     * loaded a second time.
     */
    public boolean experimentResolved;
    public String experimentClassName;

    public ExperimentViewStub(Context context) {
        super(context);

        final int visibility = this.getVisibility();
        this.setVisibility(GONE);
        VisibilityAnimator.onVisibilityChanged(visibility, GONE, this);
    }

    public ExperimentViewStub(Context context, AttributeSet set) {
        super(context);

        // The layout defaults to 0, which makes inflate throw, and the inflated id defaults to
        // NO_ID, which leaves the inflated view's own id in place.
        final TypedArray att = context.obtainStyledAttributes(set, R.styleable.AndViewStub, 0, 0);

        this.inflatedId = att.getResourceId(R.styleable.AndViewStub_and_inflatedId, View.NO_ID);
        this.layoutResource = att.getResourceId(R.styleable.AndViewStub_and_layout, 0);

        this.setId(att.getResourceId(R.styleable.AndViewStub_and_id, View.NO_ID));

        this.experimentClassName = att.getString(R.styleable.AndViewStub_and_exp);

        att.recycle();

        int visibility = this.getVisibility();
        // Hiding through the overridden setVisibility with GONE does not inflate, because only
        // VISIBLE and INVISIBLE do.
        this.setVisibility(GONE);
        VisibilityAnimator.onVisibilityChanged(visibility, GONE, this);
        this.setWillNotDraw(true);
    }

    /**
     * Returns the view with the given id, inflating the stub first when its experiment is hit.
     */
    public static <T extends View> T findOrInflate(View root, T found, int viewId, int stubViewId) {
        if (found != null) {
            return found;
        }

        found = root.findViewById(viewId);
        if (found != null) {
            return found;
        }

        // The stub inflates here only when its experiment exists and is hit; otherwise the final
        // lookup returns whatever the tree already holds, possibly null.
        final ExperimentViewStub stubView = root.findViewById(stubViewId);
        if (stubView != null && !stubView.inflateRequested) {
            final HitTester experiment = stubView.getExperiment();
            if (experiment != null && experiment.hit()) {
                stubView.inflateRequested = true;
                stubView.inflate();
            }
        }

        return root.findViewById(viewId);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
    }

    public final void inflate() {
        final ViewParent parent = this.getParent();

        if (parent != null && parent instanceof ViewGroup) {
            // A layout of 0 is rejected before anything is created or removed, so the stub stays
            // in place.
            if (this.layoutResource == 0) {
                throw new IllegalArgumentException("ViewStub must have a valid layoutResource");
            }

            final ViewGroup root = (ViewGroup) parent;

            final LayoutInflater factory;
            if (this.layoutInflater != null) {
                factory = this.layoutInflater;
            } else {

                factory = ViewUtils5.getDefaultInflater(this.getContext());
            }

            final View view = ViewUtils5.inflateView(factory, this.layoutResource, root, false);
            if (this.inflatedId != View.NO_ID) {
                view.setId(this.inflatedId);
            }

            // The index is read before removeStub so that the new view takes the stub's slot among
            // its siblings.
            final int index = root.indexOfChild(this);

            ViewUtils5.removeStub(this, root);

            // The inflated view's own layout params are kept when present; otherwise addView
            // supplies the parent's defaults.
            final ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                root.addView(view, index, lp);
            } else {
                root.addView(view, index);
            }

            this.inflatedViewRef = new WeakReference<>(view);
        } else {
            throw new IllegalStateException("ViewStub must have a non-null ViewGroup viewParent");
        }
    }

    @Override
    public final void draw(Canvas canvas) {
    }

    /**
     * An instance given to setExperimentImplementation is returned first; otherwise
     * experimentClassName is instantiated through its no-argument constructor, and any failure,
     * including a class that is not a HitTester, is swallowed and yields null.
     */
    public HitTester getExperiment() {
        if (this.experiment == null) {
            if (this.experimentClassName != null && !this.experimentResolved) {
                try {
                    this.experimentResolved = true;
                    final Class<?> expClass = Class.forName(this.experimentClassName);
                    this.experiment = (HitTester) expClass.newInstance();
                } catch (Throwable e) {
                }
            }
        }
        return this.experiment;
    }

    public int getInflatedId() {
        return this.inflatedId;
    }

    public LayoutInflater getLayoutInflater() {
        return this.layoutInflater;
    }

    public int getLayoutResource() {
        return this.layoutResource;
    }

    // Inflates once attached, unless a hit experiment leaves inflation to findOrInflate.
    @Override
    public final boolean hasTransientState() {
        // With no parent nothing is inflated and inflateRequested stays false, so a later call can
        // still inflate.
        if (!this.inflateRequested) {
            final ViewParent parent = this.getParent();

            final HitTester experiment = this.getExperiment();
            if (parent != null) {
                if (experiment == null || (!experiment.hit())) {
                    this.inflateRequested = true;
                    inflate();
                }
            }
        }
        return super.hasTransientState();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The stub itself takes up no space.
        this.setMeasuredDimension(0, 0);
    }

    public void setExp(String exp) {
        this.experimentClassName = exp;
    }

    public void setExperimentImplementation(HitTester experiment) {
        this.experiment = experiment;
    }

    public void setInflatedId(int inflatedId) {
        this.inflatedId = inflatedId;
    }

    public void setLayoutInflater(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    public void setLayoutResource(int layoutResource) {
        this.layoutResource = layoutResource;
    }

    public void setOnInflateListener(InflateListener inflateListener) {
    }


    @Override
    public void setVisibility(int value) {
        // After inflation the stub no longer stands for itself; if the inflated view has been
        // collected, the call throws.
        if (this.inflatedViewRef != null) {
            final View real = this.inflatedViewRef.get();
            if (real != null) {
                ViewUtils5.setViewVisibility(value, real);
            } else {
                throw new IllegalStateException("setVisibility called on un-referenced view");
            }
        } else {
            super.setVisibility(value);
            if (value == View.VISIBLE || value == View.INVISIBLE) {
                inflate();
                return;
            }
        }
    }
}
