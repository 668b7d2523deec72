/*
 * Adapter that presents an AnchorBaseDelegate as an AnchorItem by forwarding nearly every call to
 * it, while supplying its own mob configuration. That configuration is fixed at construction from
 * the host layout, falling back to the delegate's, and getAnchorMobConfiguration falls back again
 * at call time if both were null. Several getters read the delegate's fields directly instead of
 * calling its methods, and onDestroy and onEventCenter do nothing.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.platform.AnchorEventCenter;

import java.util.List;

import org.json.JSONException;

public final class ForwardingAnchor implements AnchorItem {

    public final AnchorBaseDelegate delegate;
    /**
     * Holds the host's configuration when it had one at construction, else the delegate's value at
     * that time; it may still be null.
     */
    public final AnchorMobConfig mobConfig;

    /**
     * Both arguments must be non-null: the host is queried immediately, and the delegate is
     * queried only when the host returns null.
     */
    public ForwardingAnchor(ProgressFrameLayout instance, AnchorBaseDelegate manager) {
        this.delegate = manager;
        AnchorMobConfig config = instance.getAnchorMobConfiguration();
        this.mobConfig = config == null ? manager.getAnchorMobConfiguration() : config;
    }

    @Override
    public final void bindImage(SmartImageView imageView) {
        this.delegate.bindImage(imageView);
    }

    @Override
    public final void onPrepare(AnchorContext anchorContext, AnchorBannerView bannerView, AnchorComponent component) {
        // Prepare and state-change calls reach the delegate unchanged; the wrapper keeps no state
        // of its own besides mobConfig.
        this.delegate.onPrepare(anchorContext, bannerView, component);
    }

    @Override
    public final void onStateChange(AnchorContext anchorContext, String value, boolean flag) {
        this.delegate.onStateChange(anchorContext, value, flag);
    }

    @Override
    public final boolean isAutoPlay() {
        // Reads the field rather than a method, so any method override in the delegate is
        // bypassed; the same holds for isPinned and isRelationEnter.
        return this.delegate.autoPlay;
    }

    @Override
    public final boolean isPinned() {
        return this.delegate.pinned;
    }

    @Override
    public final int getAnchorIndex() {
        return this.delegate.getAnchorIndex();
    }

    @Override
    public final long getStartTime() {
        return this.delegate.getStartTime();
    }

    @Override
    public final void onDestroy() {
        // Not forwarded to the delegate.
    }

    @Override
    public final void setAnchorManager(AnchorContext manager) {
        this.delegate.setAnchorManager(manager);
    }

    @Override
    public final View createAnchorView(ViewGroup parent, Dialog dialog, ParamsBuilder params, int position) {
        // Both view factories return whatever the delegate builds; the wrapper changes neither the
        // view nor the params.
        return this.delegate.createAnchorView(parent, dialog, params, position);
    }

    @Override
    public final MusicPageContext getContext() {
        // Reads the delegate's context field directly, so this is null until a context has been
        // stored in it.
        MusicPageContext context = this.delegate.context;
        return (context == null) ? null : context;
    }

    @Override
    public final String getSource() {
        return this.delegate.getSource();
    }

    @Override
    public final CharSequence getTitle() {
        return this.delegate.getTitle();
    }

    @Override
    public final void showAnchorDialog(AnchorContext manager, Dialog dialog, boolean useVdetail,
            boolean translucentStatusBar, boolean isImmersiveSocialFullScreenStyle) {
        this.delegate.showAnchorDialog(manager, dialog, useVdetail, translucentStatusBar,
                isImmersiveSocialFullScreenStyle);
    }

    @Override
    public final AnchorCommonStruct data() {
        // Returns the delegate's anchorData field as is, so callers such as the component-key
        // mappers get null when the delegate holds no data.
        return this.delegate.anchorData;
    }

    @Override
    public final String getClickType() {
        return this.delegate.getClickType();
    }

    @Override
    public final void onAwemeChanged(Aweme aweme) {
        this.delegate.onAwemeChanged(aweme);
    }

    @Override
    public final void onBind() {
        // Lifecycle calls are forwarded to the delegate, unlike onDestroy, which the delegate
        // never receives through this wrapper.
        this.delegate.onBind();
    }

    @Override
    public final void onDetach() {
        this.delegate.onDetach();
    }

    @Override
    public final void onShowDialog(Activity activity, Dialog dialog) {
        this.delegate.onShowDialog(activity, dialog);
    }

    @Override
    public final AnchorItem copyAnchor() {
        // The delegate's copy is returned as is, without being wrapped in a new ForwardingAnchor.
        return this.delegate.copyAnchor();
    }

    @Override
    public final String getDescription() {
        return this.delegate.getDescription();
    }

    @Override
    public final void attachEvent(ParamsBuilder params) {
        this.delegate.attachEvent(params);
    }

    @Override
    public final void bindEventParams(ParamsBuilder params) {
        this.delegate.bindEventParams(params);
    }

    @Override
    public final AnchorListState buildAnchorList(List<AnchorCommonStruct> anchors) {
        return this.delegate.buildAnchorList(anchors);
    }

    @Override
    public final AnchorParams5 createAnchorInfo() {
        return this.delegate.createAnchorInfo();
    }

    @Override
    public final AnchorMobConfig getAnchorMobConfiguration() {
        AnchorMobConfig config = this.mobConfig;
        // Example: if host and delegate both gave null at construction, mobConfig is null, and
        // this call then picks up whatever the delegate returns now.
        return (config == null) ? this.delegate.getAnchorMobConfiguration() : config;
    }

    @Override
    public final boolean isRelationEnter() {
        return this.delegate.relationEnter;
    }

    @Override
    public final boolean isVisible() {
        return this.delegate.isVisible();
    }

    @Override
    public final void onAnchorClick(View view, ParamsBuilder params) {
        this.delegate.onAnchorClick(view, params);
    }

    @Override
    public final void onEventCenter(AnchorEventCenter eventCenter) {
        // Not forwarded to the delegate.
    }

    @Override
    public final int priority() {
        return this.delegate.priority();
    }

    @Override
    public final int type() {
        return this.delegate.type();
    }

    @Override
    public final void onTrack(View view, Aweme aweme, boolean flag) {
        this.delegate.onTrack(view, aweme, flag);
    }

    @Override
    public final void updateEventParams(ParamsBuilder params) {
        this.delegate.updateEventParams(params);
    }

    @Override
    public final void sendEvent(ParamsBuilder params, boolean flag) throws JSONException {
        // Any JSONException thrown by the delegate's sendEvent reaches the caller unchanged.
        this.delegate.sendEvent(params, flag);
    }

    @Override
    public final View createAnchorCard(ViewGroup parent, Dialog dialog, ParamsBuilder params, int position) {
        return this.delegate.createAnchorCard(parent, dialog, params, position);
    }
}
