/*
 * Button that hands invite state to an InviteButtonState and binding work to a presenter, both
 * made by the bulletin board service's factory. Each InviteButtonHost getter and setter forwards
 * to callback, so the listeners and tracker live in that state object. bindData forwards to the
 * presenter, and attaching to a window triggers the presenter's onAttach, while the button's own
 * onAttach does nothing.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BulletinInviteButton extends TuxButton implements InviteButtonLifecycle, InviteButtonHost {
    public final InviteButtonHost callback;
    public final InviteButtonLifecycle lifecycle;

    public final InviteButtonHost getCallback() {
        return this.callback;
    }

    public BulletinInviteButton(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.wt);

        // The state is assigned before createPresenter receives this button, so callback is
        // already non-null by then.
        InviteButtonState state = BulletinBoardServiceProxy.instance.getInviteButtonFactory().createState(context);
        this.callback = state;

        setAutoSizing(false);
        ViewTouchUtils.setPressedForeground(this, 0.0f);
        setEllipsize(TextUtils.TruncateAt.END);

        // With InviteButtonFactoryImpl, this call requires this exact class and throws
        // IllegalStateException for any other.
        InviteButtonLifecycle l = BulletinBoardServiceProxy.instance.getInviteButtonFactory().createPresenter(this);
        this.lifecycle = l;
    }

    @Override
    public Context getCtx() {
        return this.callback.getCtx();
    }

    @Override
    public Function0<Unit> getInviteClickListener() {
        return this.callback.getInviteClickListener();
    }

    @Override
    public Function1<SubscribeState, Unit> getSubscribeChangeListener() {
        return this.callback.getSubscribeChangeListener();
    }

    @Override
    public Function0<InviteTracker> getTracker() {
        return this.callback.getTracker();
    }

    @Override
    public void setInviteClickListener(Function0<Unit> listener) {
        this.callback.setInviteClickListener(listener);
    }

    @Override
    public void setSubscribeChangeListener(Function1<? super SubscribeState, Unit> listener) {
        this.callback.setSubscribeChangeListener(listener);
    }

    @Override
    public void setTracker(Function0<InviteTracker> tracker) {
        this.callback.setTracker(tracker);
    }

    @Override
    public final void bindData(BulletinInviteConfig config) {
        this.lifecycle.bindData(config);
    }

    /**
     * This is left empty; attach work runs through the presenter from onAttachedToWindow instead.
     */
    @Override
    public final void onAttach() {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On every attach to a window, super runs first and then the presenter's onAttach.
        this.lifecycle.onAttach();
    }
}
