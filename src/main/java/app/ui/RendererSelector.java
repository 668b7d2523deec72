/*
 * Picks the renderer for a request by comparing each candidate's getType with the render type in
 * the request's assets. List order matters because the first match wins, and null is returned when
 * nothing matches or the list is empty.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

public final class RendererSelector implements RendererFinder {

    public final List<GiftRenderer> renderers;

    public final RenderRequest2 request;

    public RendererSelector(List<? extends GiftRenderer> renderers, RenderRequest2 request) {
        this.renderers = (List<GiftRenderer>) renderers;
        this.request = request;
    }

    @Override
    public GiftRenderer findRenderer() {
        // Missing assets and a null renderType both select EngineType5.NONE, so a renderer whose
        // type is NONE can still be chosen.
        EngineType5 type = request.assets != null
                ? (request.assets.renderType != null ? request.assets.renderType : EngineType5.NONE)
                : EngineType5.NONE;

        // First renderer whose type matches the requested one.
        Iterator<GiftRenderer> iterator = renderers.iterator();
        while (iterator.hasNext()) {
            GiftRenderer renderer = iterator.next();
            if (renderer.getType() == type) return renderer;
        }
        return null;
    }
}
