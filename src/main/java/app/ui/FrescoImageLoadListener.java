/*
 * Feeds both outcomes of a load into tabItem.resultCallback in one five-argument shape: a success
 * flag, an optional width-height pair, the cache source string sourceRef holds at that moment, an
 * error text, and iconState.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import kotlin.Pair;

// Reports the outcome of loading a tab icon image to the tab item's result callback.
public final class FrescoImageLoadListener extends ImageLoadListener35 {
    public final TabItemView5 tabItem;
    public final ValueBox<String> sourceRef;
    public final IconState2 iconState;
    public final String url;

    public FrescoImageLoadListener(TabItemView5 tabItem, ValueBox<String> sourceRef, IconState2 iconState, String url) {
        super();
        this.tabItem = tabItem;
        this.sourceRef = sourceRef;
        this.iconState = iconState;
        this.url = url;
    }

    @Override
    public final void onFailure(String id, Throwable throwable) {
        // On failure the size is null and the error text is "Fresco_Error: " followed by the
        // throwable's message. If the throwable or its message is null, StringBuilder appends the
        // literal text null.
        this.tabItem.resultCallback.invoke(false, null, sourceRef.element,
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Fresco_Error: ")
                        .append(throwable != null ? throwable.getMessage() : null)), iconState);
        StringBuilder sb2 = StringBuilderUtils.newBuilder();
        sb2.append("setTabIconBackImage: onFailure, url: ");
        sb2.append(url);
        sb2.append(", throwable: ");
        sb2.append(throwable != null ? throwable.getMessage() : null);
        StringBuilderUtils.build(sb2);
    }

    @Override
    public final void onFinalImageSet(String id, Object imageInfoObj, Animatable animatable) {
        // The cast requires the image info to be an ImageInfo9 or null; any other type throws
        // ClassCastException.
        ImageInfo9 image = (ImageInfo9) imageInfoObj;
        // loaded is set before the callback runs, so code reached from the callback already sees
        // the item as loaded.
        this.tabItem.loaded = true;
        // A null image info yields a null size instead of an exception. A 48 by 32 image yields
        // the pair (48, 32).
        Pair<Integer, Integer> size = image != null
                ? new Pair<>(Integer.valueOf(image.getWidth()), Integer.valueOf(image.getHeight()))
                : null;
        this.tabItem.resultCallback.invoke(true, size, sourceRef.element, null, iconState);
    }
}
