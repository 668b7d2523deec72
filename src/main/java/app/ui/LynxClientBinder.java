/*
 * Adds the stored client as a view client when the kit reports ready, but only when the ready
 * context is a LynxTemplateContext. Any other context adds nothing.
 */
package app.ui;

import com.zenlafen.tasm.LynxViewClient;

/**
 * Kit lifecycle node that adds the captured {@code client} as a view client
 * to a {@link LynxTemplateContext}. All three kinds behave the same.
 */
public class LynxClientBinder extends KitAbsNode {

    /**
     * Kinds 0, 1 and 2 each reach a method with the same body. Any other value defers to
     * KitAbsNode.onKitReady.
     */
    public final int kind;
    /**
     * Stored as Object, but cast to LynxViewClient when it is attached.
     */
    public Object client;

    public LynxClientBinder(LynxViewClient client, int kind) {
        super();
        this.kind = kind;
        this.client = client;
    }

    public static final void attachLynxClient(LynxClientBinder self, HybridParamsHolder it) {
        // A null context fails this instanceof test and adds nothing.
        if (it instanceof LynxTemplateContext) {
            ((LynxTemplateContext)it).addViewClient((LynxViewClient)self.client);
        }
    }

    public static final void attachLynxClientAlt(LynxClientBinder self, HybridParamsHolder it) {
        if (it instanceof LynxTemplateContext) {
            ((LynxTemplateContext)it).addViewClient((LynxViewClient)self.client);
        }
    }

    public static final void attachLynxClientLegacy(LynxClientBinder self, HybridParamsHolder it) {
        if (it instanceof LynxTemplateContext) {
            ((LynxTemplateContext)it).addViewClient((LynxViewClient)self.client);
        }
    }

    @Override
    public final void onKitReady(HybridParamsHolder context) {
        switch (kind) {
            case 0: attachLynxClient(this, context); return;
            case 1: attachLynxClientAlt(this, context); return;
            case 2: attachLynxClientLegacy(this, context); return;
            default: super.onKitReady(context); return;
        }
    }
}
