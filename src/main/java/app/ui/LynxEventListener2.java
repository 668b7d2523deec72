/*
 * Reacts to a hybrid kit becoming ready by wiring it to the owner chosen by an integer kind. Kinds
 * 0, 1, 2, 4, 5 and 6 accept only contexts whose type is EventType12.LYNX and that are
 * LynxTemplateContext instances. For those they attach a LynxLifecycleClient built from the owner
 * and the same kind, so lifecycle callbacks reach that owner. Kind 3 instead fills the template
 * data from the gallery activity's current Lynx view data, and kinds outside 0 to 6 fall back to
 * the base class.
 */
package app.ui;

import com.zenlafen.tasm.TemplateData;
import com.ss.android.ugc.aweme.poi.detail.lynx.PoiDetailLynxAssem;
import com.ss.android.ugc.aweme.poi.quiz.assem.PoiQuizAnswerCardAssem;
import com.ss.android.ugc.aweme.poi.search.assem.PoiSearchCreatorBannerAssem;
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.LynxViewData;
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryActivity;
import com.ss.android.ugc.aweme.slash.component.lynx.icon.BaseLynxComponent;

public class LynxEventListener2 extends KitAbsNode {
    /**
     * Selects both the type expected in owner and the kind passed on to LynxLifecycleClient; the
     * two must agree or the cast in onKitReady fails.
     */
    public final int kind;
    public Object owner;

    public LynxEventListener2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onKitReady(HybridParamsHolder hybridContext) {
        switch(kind) {
            case 0: {
                // Contexts of any other type return before any client is created.
                if (hybridContext.getType() != EventType12.LYNX) {
                    return;
                }
                // The instanceof test turns a Lynx-typed context of another class into null, which
                // the next check skips quietly instead of failing a cast.
                LynxTemplateContext templateContext = (LynxTemplateContext) (hybridContext instanceof LynxTemplateContext ? hybridContext : null);
                if (templateContext != null) {
                    templateContext.addViewClient(new LynxLifecycleClient(((PoiDetailLynxAssem)this.owner), 0));
                }
                return;
            }
            case 1: {
                if (hybridContext.getType() != EventType12.LYNX) {
                    return;
                }
                LynxTemplateContext templateContext = (LynxTemplateContext) (hybridContext instanceof LynxTemplateContext ? hybridContext : null);
                if (templateContext != null) {
                    templateContext.addViewClient(new LynxLifecycleClient(((PoiSearchCreatorBannerAssem)this.owner), 1));
                }
                return;
            }
            case 2: {
                if (hybridContext.getType() != EventType12.LYNX) {
                    return;
                }
                LynxTemplateContext templateContext = (LynxTemplateContext) (hybridContext instanceof LynxTemplateContext ? hybridContext : null);
                if (templateContext != null) {
                    templateContext.addViewClient(new LynxLifecycleClient(((BaseLynxComponent)this.owner), 2));
                }
                return;
            }
            case 3: {
                // Kind 3 skips the type check and relies only on the instanceof test.
                LynxTemplateContext templateContext = (LynxTemplateContext) (!(hybridContext instanceof LynxTemplateContext) ? null : hybridContext);
                if (templateContext != null) {
                    // The value is read when the kit becomes ready, so the template sees whatever
                    // lynxData holds at that moment; a null value or null business data reaches
                    // TemplateData.fromString as null.
                    LynxViewData lynxViewData = (LynxViewData) ((PoiGalleryActivity) owner).lynxData.getValue();
                    templateContext.templateData = TemplateData.fromString(lynxViewData != null ? lynxViewData.getBusinessData() : null);
                }
                return;
            }
            case 4: {
                if (hybridContext.getType() != EventType12.LYNX) {
                    return;
                }
                LynxTemplateContext templateContext = (LynxTemplateContext) (hybridContext instanceof LynxTemplateContext ? hybridContext : null);
                if (templateContext != null) {
                    templateContext.addViewClient(new LynxLifecycleClient(((CardAssemHolder)this.owner), 4));
                }
                return;
            }
            case 5: {
                if (hybridContext.getType() != EventType12.LYNX) {
                    return;
                }
                LynxTemplateContext templateContext = (LynxTemplateContext) (hybridContext instanceof LynxTemplateContext ? hybridContext : null);
                if (templateContext != null) {
                    templateContext.addViewClient(new LynxLifecycleClient(((SparkPopupPresenter)this.owner), 5));
                }
                return;
            }
            case 6: {
                if (hybridContext.getType() != EventType12.LYNX) {
                    return;
                }
                LynxTemplateContext templateContext = (LynxTemplateContext) (hybridContext instanceof LynxTemplateContext ? hybridContext : null);
                if (templateContext != null) {
                    templateContext.addViewClient(new LynxLifecycleClient(((PoiQuizAnswerCardAssem)this.owner), 6));
                }
                return;
            }
            default: {
                // Unknown kinds keep the base KitAbsNode behaviour.
                super.onKitReady(hybridContext);
            }
        }
    }
}
