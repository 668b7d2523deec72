/*
 * Implements PoiDetailInfo by resolving the PoiDetailContext attached to the wrapped component
 * through ComponentContextResolver on every getter call, so nothing is cached between calls. If
 * the resolver returns no holder, or the holder's value is null, every getter returns null. Most
 * string getters read from the context's enterInfo and also return null when that is missing.
 * getGroupId reads the anchor instead. getAnchor, getPoiContext and getCanFallback return context
 * fields directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.slash.component.PoiDetailBaseUiContentComponent;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiDetailInfoAdapter implements PoiDetailInfo {
    /**
     * Wrapped component whose context every getter resolves. It is set once in the constructor.
     */
    public final PoiDetailBaseUiContentComponent<BaseComponentData> component;

    @Override
    public final String getPoiId() {
        PoiDetailParams enterInfo;
        // Resolved afresh here and in every other getter; no earlier result is kept.
        ContextHolder holder = ComponentContextResolver.resolve(this.component);
        // The cast throws ClassCastException if the holder carries a value of any other type.
        PoiDetailContext componentContext = holder != null ? (PoiDetailContext) holder.value : null;
        // Null context or null enterInfo gives null; otherwise the POI id from the entry
        // parameters. enterInfo is assigned inside the condition so it is read only once.
        return (componentContext == null || (enterInfo = componentContext.enterInfo) == null) ? null : enterInfo.getPoiId();
    }

    @Override
    public final String getGroupId() {
        ContextHolder holder = ComponentContextResolver.resolve(this.component);
        PoiDetailContext componentContext = holder != null ? (PoiDetailContext) holder.value : null;
        if (componentContext == null) {
            return null;
        }
        // Group id comes from the anchor data, not from enterInfo; a null anchor gives null.
        PoiAnchorMobData pageModel = componentContext.anchor;
        String groupId = pageModel != null ? pageModel.getGroupId() : null;
        return groupId;
    }

    @Override
    public final PoiAnchorMobData getAnchor() {
        ContextHolder holder = ComponentContextResolver.resolve(this.component);
        PoiDetailContext componentContext = holder != null ? (PoiDetailContext) holder.value : null;
        if (componentContext != null) {
            return componentContext.anchor;
        }
        return null;
    }

    @Override
    public final String getInitialGroupId() {
        PoiDetailParams enterInfo;
        ContextHolder holder = ComponentContextResolver.resolve(this.component);
        PoiDetailContext componentContext = holder != null ? (PoiDetailContext) holder.value : null;
        // Maps to enterInfo.getInitialPoiFromGroupId, the same value PoiDetailLogReporter sends as
        // the initial group id.
        return (componentContext == null || (enterInfo = componentContext.enterInfo) == null) ? null : enterInfo.getInitialPoiFromGroupId();
    }

    @Override
    public final PoiAnchorBasicData getPoiContext() {
        ContextHolder holder = ComponentContextResolver.resolve(this.component);
        PoiDetailContext componentContext = holder != null ? (PoiDetailContext) holder.value : null;
        if (componentContext != null) {
            // Returns the context's poiInfo field, exposed through the interface as getPoiContext.
            return componentContext.poiInfo;
        }
        return null;
    }

    @Override
    public final String getEnterFrom() {
        PoiDetailParams enterInfo;
        ContextHolder holder = ComponentContextResolver.resolve(this.component);
        PoiDetailContext componentContext = holder != null ? (PoiDetailContext) holder.value : null;
        // Current entry source; getInitialEnterFrom reads the initial one from the same enterInfo.
        return (componentContext == null || (enterInfo = componentContext.enterInfo) == null) ? null : enterInfo.getEnterFrom();
    }

    @Override
    public final String getEnterMethod() {
        PoiDetailParams enterInfo;
        ContextHolder holder = ComponentContextResolver.resolve(this.component);
        PoiDetailContext componentContext = holder != null ? (PoiDetailContext) holder.value : null;
        // Current entry method; getInitialEnterMethod reads the initial one.
        return (componentContext == null || (enterInfo = componentContext.enterInfo) == null) ? null : enterInfo.getEnterMethod();
    }

    @Override
    public final String getInitialEnterFrom() {
        PoiDetailParams enterInfo;
        ContextHolder holder = ComponentContextResolver.resolve(this.component);
        PoiDetailContext componentContext = holder != null ? (PoiDetailContext) holder.value : null;
        return (componentContext == null || (enterInfo = componentContext.enterInfo) == null) ? null : enterInfo.getInitialEnterFrom();
    }

    @Override
    public final String getInitialEnterMethod() {
        PoiDetailParams enterInfo;
        ContextHolder holder = ComponentContextResolver.resolve(this.component);
        PoiDetailContext componentContext = holder != null ? (PoiDetailContext) holder.value : null;
        return (componentContext == null || (enterInfo = componentContext.enterInfo) == null) ? null : enterInfo.getInitialEnterMethod();
    }

    @Override
    public final Boolean getCanFallback() {
        ContextHolder holder = ComponentContextResolver.resolve(this.component);
        PoiDetailContext componentContext = holder != null ? (PoiDetailContext) holder.value : null;
        if (componentContext != null) {
            // Boxed return: callers must check for null, which comes back whenever no context
            // resolves.
            return componentContext.canFallback;
        }
        return null;
    }

    /**
     * The component is stored as given and used for every later lookup.
     */
    public PoiDetailInfoAdapter(PoiDetailBaseUiContentComponent<BaseComponentData> poiDetailBaseUiContentComponent) {
        this.component = poiDetailBaseUiContentComponent;
    }
}
