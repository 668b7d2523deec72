/*
 * Turns a feature guide message into a pinned notify item. The message supplies the id, scene key,
 * guide tag and business name. The display info is the shared FeatureGuideDisplayInfo. Focus and
 * root view come from the optional anchor view. Entry time is read from the message's base message
 * on every call rather than stored.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.model.message.FeatureGuideMessage;

import java.util.Map;

public final class FeatureGuideItem implements NotifyItem {
    public final FeatureGuideMessage message;
    public final View anchorView;

    @Override
    public final boolean isFocusLocked() {
        return true;
    }

    @Override
    public final boolean isOnScreen() {
        return true;
    }

    @Override
    public final long getEnterTime() {
        // Falls back to the current time when the message has no baseMessage, as the other
        // guide items do.
        if (this.message.baseMessage == null) {
            return System.currentTimeMillis();
        }
        return this.message.baseMessage.createTime;
    }

    @Override
    public final String getId() {
        // Id and scene key are the same message id string.
        return String.valueOf(this.message.getMessageId());
    }

    @Override
    public final String getGuideTag() {
        return this.message.featureGuideTypeStr;
    }

    @Override
    public final NotifyDisplayInfo getDisplayInfo() {
        return FeatureGuideDisplayInfo.INSTANCE;
    }

    @Override
    public final boolean isPinned() {
        return true;
    }

    @Override
    public final boolean isAllowedToShow() {
        return true;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final PcsToggle getFocusState() {
        View view = this.anchorView;
        // A null anchor reports no window focus instead of throwing.
        return new PcsToggle(view != null ? view.hasWindowFocus() : false);
    }

    @Override
    public final Boolean isInView() {
        return null;
    }

    @Override
    public final ConsumeType getConsumeType() {
        return EffectRouteHelper.routeFor(this);
    }

    @Override
    public final View getRootView() {
        View view = this.anchorView;
        if (view != null) {
            // Root of the anchor's view hierarchy; null when there is no anchor.
            return view.getRootView();
        }
        return null;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final int getComponentType() {
        // Reports 18 no matter what component type the display info itself declares.
        getDisplayInfo();
        return 18;
    }

    @Override
    public final void dismiss() {
    }

    @Override
    public final String getSceneKey() {
        return String.valueOf(this.message.getMessageId());
    }

    @Override
    public final String getBusinessName() {
        // The featureGuideType field rendered as text, while getGuideTag returns
        // featureGuideTypeStr.
        return String.valueOf(this.message.featureGuideType);
    }

    @Override
    public final Map<String, String> getExtras() {
        // Returns an empty map rather than null, unlike the other notify items in this package.
        return MapUtilsKt.emptyMap();
    }

    public FeatureGuideItem(FeatureGuideMessage featureGuideMessage, View view) {
        this.message = featureGuideMessage;
        this.anchorView = view;
    }
}
