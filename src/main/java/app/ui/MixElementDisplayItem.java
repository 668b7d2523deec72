/*
 * Abstract base for elements drawn on a canvas: it keeps the size set by setSize and optional
 * change and recycle callbacks, while subclasses supply drawing, recycling, media metadata and the
 * suspending resolveElement.
 */
package app.ui;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public abstract class MixElementDisplayItem {
    public int height;
    public Function0<Unit> onChanged;
    public Function0<Unit> onRecycled;
    /**
     * Constant true; subclasses change enablement by overriding isEnabled.
     */
    public final boolean enabled = true;
    public int width;

    public List<Pair<int[], PropertyValuesHolder[]>> getAnimationSpecs() {
        return null;
    }

    public abstract Integer getLayerCount();

    public abstract PromptSource getPromptSource();

    public abstract ContentType2 getMediaType();

    public boolean hasOverlay() {
        return false;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public abstract void draw2(Canvas canvas);

    public abstract void recycle();

    /**
     * Overrides call super first so width and height hold the new size.
     */
    public void setSize(int w, int h) {
        this.width = w;
        this.height = h;
    }

    /**
     * Does nothing while no onChanged callback is set.
     */
    public final void invokeChanged() {
        Function0<Unit> function0 = this.onChanged;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public abstract Object resolveElement(Continuation<? super Pair<SelectedElementData, ? extends EntryPage>> continuation);
}
