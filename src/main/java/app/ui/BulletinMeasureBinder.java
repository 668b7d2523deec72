/*
 * Framework node that writes its stored template data into the hybrid parameters it is handed, and
 * can also fix the view's measure specs. The three constructor arguments are kept as final fields
 * and read again on every configureHybridParams call.
 */
package app.ui;

import android.view.View;

import com.zenlafen.tasm.TemplateData;

/**
 * 简单说明：Attach template data and measure specs to the hybrid params.
 */
public final class BulletinMeasureBinder extends KitAbsNode {
    public final LynxKitViewCache container;
    public final TemplateData templateData;
    public final BulletinSchemaItem params;

    public BulletinMeasureBinder(TemplateData templateData, LynxKitViewCache container, BulletinSchemaItem params) {
        super();
        this.templateData = templateData;
        this.container = container;
        this.params = params;
    }

    /** 简单说明：Set template data and, when enabled, an exact width and an at-most height measure spec. */
    @Override
    public final void configureHybridParams(HybridParamsHolder paramsHolder) {
        // Other holder types are left untouched. A matching holder is cast to LynxTemplateContext,
        // and that cast must succeed for the writes below to happen.
        if (paramsHolder instanceof HybridBundleParams) {
            LynxTemplateContext params = (LynxTemplateContext) paramsHolder;
            if (params != null) {
                TemplateData templateData = this.templateData;
                LynxKitViewCache container = this.container;
                BulletinSchemaItem schema = this.params;
                params.templateData = templateData;
                // Specs are written only when the cache has measureOnAttach set; otherwise any
                // specs already in the params stay as they were.
                if (container.measureOnAttach) {
                    String itemId = schema.itemId;
                    String id = IdentifierResolver.resolveIdentifier(schema);
                    // The width is the cache's size for this share type, item id and resolved
                    // identifier, packed in EXACTLY mode; the height is packed as AT_MOST with
                    // size 0.
                    params.widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(container.resolveCacheSize(schema.shareType, itemId, id), View.MeasureSpec.EXACTLY);
                    params.heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST);
                }
            }
        }
    }
}
