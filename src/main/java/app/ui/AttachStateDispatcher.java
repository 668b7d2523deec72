/*
 * Reacts to a view being attached to or detached from a window, with kind (0 to 2) picking which
 * pair of static handlers runs against the object in primary. Kind 0 registers a
 * TakoVideoListAssem with the default EventBus on attach and unregisters it on detach. Kind 1
 * starts a loading animation on attach when the view model state asks for loading. Kind 2 adjusts
 * the surrounding layout once, on the first attach. Detach does nothing for kinds 1 and 2.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.invitation.newdesign.assem.GroupInvitationLoadingAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.video.videolist.TakoVideoListAssem;
import com.ss.android.ugc.tiktok.lite.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Attach state listener whose behaviour is selected by {@code kind}.
 */
public class AttachStateDispatcher implements View.OnAttachStateChangeListener {

    public final int kind;
    public Object primary;

    public AttachStateDispatcher(Object primary, int kind) {
        this.kind = kind;
        this.primary = primary;
    }

    public static final void onViewAttachedToWindowCase0(AttachStateDispatcher dispatcher, View view) {
        TakoVideoListAssem takoVideoListAssem = (TakoVideoListAssem)dispatcher.primary;
        // getClass() on a null primary throws NullPointerException, so a missing assem fails here
        // before EventBus is reached.
        takoVideoListAssem.getClass();
        // EventBus.register throws if the subscriber is already registered, and a view can be
        // attached more than once, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(takoVideoListAssem)) {
            EventBus.getDefault().register(takoVideoListAssem);
        }
    }

    public static final void onViewAttachedToWindowCase1(AttachStateDispatcher dispatcher, View view) {
        // Both lazy values are read on each attach; the loading view is started only while the
        // state's showLoading is true.
        if ( ((GroupInvitationState)( ((GroupInvitationLoadingAssem)dispatcher.primary).viewModelLazy.getValue().getState())).showLoading) {
             ( (LoadingDotsView) ((GroupInvitationLoadingAssem)dispatcher.primary).loadingViewLazy.getValue()).startLoading();
        }
    }

    /**
     * Removes this dispatcher from the view in primary first, so the margin and visibility changes
     * below run for one attach only. The rest works on the attached view's parent and grandparent,
     * not on the view itself.
     */
    public static final void onViewAttachedToWindowCase2(AttachStateDispatcher dispatcher, View view) {
        ((View)dispatcher.primary).removeOnAttachStateChangeListener(dispatcher);
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View view2 = (View) parent;
            if (view2 != null) {
                ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                // Only a parent placed in a LinearLayout has its top margin set to 0; with other
                // layout params the margin is left alone, but the sibling hiding below still runs.
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams)layoutParams;
                    if (layoutParams2 != null) {
                        layoutParams2.topMargin = 0;
                         ViewUtils5.applyLayoutParams(view2, layoutParams2);
                    }
                }
                // findViewById searches the grandparent's whole subtree, so the two hidden views
                // can sit anywhere under it, including inside the parent.
                ViewParent parent2 = view2.getParent();
                if (parent2 instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) parent2;
                    if (viewGroup != null) {
                        View findViewById = viewGroup.findViewById(R.id.bit);
                        if (findViewById != null) {
                             // 8 is View.GONE: the view is hidden and takes no layout space.
                             ViewUtils5.setVisibility(8, findViewById);
                        }
                        View findViewById2 = viewGroup.findViewById(R.id.bip);
                        if (findViewById2 != null) {
                             ViewUtils5.setVisibility(8, findViewById2);
                        }
                    }
                }
            }
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        // Kind values outside 0 to 2 fall through with no effect.
        switch (kind) {
        case 0:
            onViewDetachedFromWindowCase0(this, view);
            return;
        case 1:
            onViewDetachedFromWindowCase1(this, view);
            return;
        case 2:
            onViewDetachedFromWindowCase2(this, view);
            return;
        }
    }

    public static final void onViewDetachedFromWindowCase0(AttachStateDispatcher attachStateDispatcher, View view) {
        TakoVideoListAssem takoVideoListAssem = (TakoVideoListAssem)attachStateDispatcher.primary;
        takoVideoListAssem.getClass();
        // Mirrors the attach check: unregistering only a registered subscriber keeps repeated
        // detaches harmless.
        if (EventBus.getDefault().isRegistered(takoVideoListAssem)) {
            EventBus.getDefault().unregister(takoVideoListAssem);
        }
    }

    /**
     * Empty: kinds 1 and 2 have no detach work.
     */
    public static final void onViewDetachedFromWindowCase1(AttachStateDispatcher attachStateDispatcher, View view) {
    }

    public static final void onViewDetachedFromWindowCase2(AttachStateDispatcher attachStateDispatcher, View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        switch (kind) {
        case 0:
            onViewAttachedToWindowCase0(this, view);
            return;
        case 1:
            onViewAttachedToWindowCase1(this, view);
            return;
        case 2:
            onViewAttachedToWindowCase2(this, view);
            return;
        }
    }
}
