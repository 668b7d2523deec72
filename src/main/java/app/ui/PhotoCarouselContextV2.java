/*
 * Adapts an AgentHintsComponent to CarouselDependency: the carousel info and context come from the
 * caller, the ad item is taken from the component's host once, and getLogger asks the component
 * again on every call.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.commercialize.model.PhotoCarouselInfoStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class PhotoCarouselContextV2 implements CarouselDependency {

    public final AgentHintsComponent agentHintsComponent;

    public final Context context;

    public final Aweme aweme;

    public final PhotoCarouselInfoStruct carouselInfo;

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public Aweme getAweme() {
        return this.aweme;
    }

    @Override
    public PhotoCarouselInfoStruct getCarouselInfo() {
        return this.carouselInfo;
    }

    @Override
    public ComponentDescriptor getLogger() {
        AgentHintsComponent component = this.agentHintsComponent;
        return component.getComponentLogger();
    }

    /**
     * The host is read without a check, so the component must be non-null; a host item that is not
     * an Aweme leaves aweme null.
     */
    public PhotoCarouselContextV2(PhotoCarouselInfoStruct info, Context context,
                                  AgentHintsComponent component) {
        this.agentHintsComponent = component;
        this.carouselInfo = info;
        this.context = context;
        AdComponentHost2 host = component.host;
        Object ad = host.aweme;
        this.aweme = ad instanceof Aweme ? (Aweme) ad : null;
    }
}
