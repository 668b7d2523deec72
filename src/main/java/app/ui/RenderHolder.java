/*
 * Holds a template renderer reference as a RenderHost; the no-argument constructor leaves the
 * reference null.
 */
package app.ui;

import com.zenlafen.tasm.LynxTemplateRender;

public final class RenderHolder implements RenderHost {
    public LynxTemplateRender renderer;

    public RenderHolder() {
    }

    public RenderHolder(LynxTemplateRender lynxTemplateRender) {
        this.renderer = lynxTemplateRender;
    }
}
