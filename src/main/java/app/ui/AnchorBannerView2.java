/*
 * Gives a FrameLayout the full AnchorShowHost contract with defaults: lifecycle and setter
 * callbacks do nothing, view getters return null and interceptClick returns false. A subclass
 * overrides only what it uses and must supply getAwemeId. The listener set is the only state it
 * stores. addAnchorShowListener creates that set lazily and fires the listener's first-show
 * callback with the current anchor view, content view and id before storing it. First-show and
 * progress-layout handling go to AnchorShowNotifier, with this view as the host.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.feed.model.banner.IStandardModelProvider;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;

public abstract class AnchorBannerView2 extends FrameLayout implements AnchorShowHost {
    /**
     * Null until setAnchorShowListeners is called or the first listener is added. If null is
     * passed to the setter, the next add creates a new set.
     */
    public Set<AnchorShowListener> anchorShowListeners;

    @Override
    public Set<AnchorShowListener> getAnchorShowListeners() {
        return anchorShowListeners;
    }

    public AnchorBannerView2(Context context, AttributeSet attrs) {
        // Passes defStyleAttr 0, so no default style attribute is applied.
        super(context, attrs, 0);
    }

    public AnchorBannerView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onBind() {

    }

    @Override
    public void setCommodityCard(CommodityCard commodityCard) {

    }

    @Override
    public View rootView() {
        return null;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public View anchorView() {
        return null;
    }

    @Override
    public SmartImageView imageView() {
        return null;
    }

    @Override
    public TextView priceView() {
        return null;
    }

    /**
     * Final, so subclasses cannot report an expanded state through this method.
     */
    @Override
    public final boolean isExpanded() {
        return false;
    }

    @Override
    public View contentView() {
        return null;
    }

    @Override
    public View iconView() {
        return null;
    }

    @Override
    public TextView titleView() {
        return null;
    }

    @Override
    public TextView subtitleView() {
        return null;
    }

    @Override
    public void onAnchorShow() {

    }

    @Override
    public View arrowView() {
        return null;
    }

    @Override
    public boolean interceptClick() {
        return false;
    }

    @Override
    public TuxIconView tuxIconView() {
        return null;
    }

    @Override
    public void setPresenter(AnchorPresenter newPresenter) {

    }

    @Override
    public void setInteceptorTouchAction(Function0<Unit> interceptorTouchAction) {

    }

    @Override
    public void unBind() {

    }

    @Override
    public void setAnimationBundle(AnchorAnimationBundle animationBundle) {

    }

    @Override
    public void setLegacyContentClickListener(Function1<? super View, Unit> listener) {

    }

    @Override
    public void onPageUnselected() {

    }

    /**
     * Final and empty, so a subclass cannot bind a standard model here.
     */
    @Override
    public final void bindStandardModel(IStandardModelProvider standardModelProvider) {

    }

    @Override
    public Map<String, String> getStayTimeBizExtraMap() {
        return null;
    }

    @Override
    public void onPageSelected() {

    }

    @Override
    public TextView descView() {
        return null;
    }

    @Override
    public TextView tagView() {
        return null;
    }

    @Override
    public void setCircleCount(int circleCount) {

    }

    @Override
    public View backgroundView() {
        return null;
    }

    @Override
    public void onAnchorHide() {

    }

    @Override
    public void setCurrency(double currency) {

    }

    @Override
    public void setAnchorShowListeners(Set<AnchorShowListener> listeners) {
        anchorShowListeners = listeners;
    }

    @Override
    public abstract String getAwemeId();

    public final void addAnchorShowListener(AnchorShowListener mListener) {
        // Created as a LinkedHashSet, so listeners keep insertion order and adding the same
        // listener twice stores it only once.
        if (getAnchorShowListeners() == null) {
            setAnchorShowListeners(new LinkedHashSet<>());
        }
        String awemeId = getAwemeId();
        View anchorView = anchorView();
        View contentView = contentView();
        // The listener is notified before it is stored, and this call happens even when the set
        // already holds it.
        mListener.onAnchorShownFirstTime(anchorView, contentView, awemeId);

        // Read again through the getter so that a set created above on this call is the one used.
        Set<AnchorShowListener> anchorShowListeners = getAnchorShowListeners();
        if (anchorShowListeners != null) {
            anchorShowListeners.add(mListener);
        }
    }

    @Override
    public boolean onFirstShow(ParamsBuilder builder) throws JSONException {
        AnchorShowNotifier.handleFirstShow(this);
        // Returns false whatever AnchorShowNotifier did.
        return false;
    }

    @Override
    public void bindProgressLayout(ProgressFrameLayout v) {
        AnchorShowNotifier.handleProgressLayout(this, v);
    }
}
