/*
 * Hosts three slots, left, middle and right, inflated from one layout resource, and fills each
 * slot with views built from component descriptions. bindArea picks the slot for a position and
 * decides its visibility, then addComponents applies the area's alignment as gravity and, for each
 * supported component type, builds a component object with the shared globalParams, attaches its
 * handlers, binds its parsed data and appends its view. The constructor must inflate before the
 * three area fields are read, because the lookups search this view's children.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.components.button.ButtonComponentData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.components.icon.IconComponentData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.components.text.TextComponentData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.components.thumbnail.ThumbnailComponentData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.dto.PdpComponent;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.dto.PdpComponentArea;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

public final class PdpAreaLayout extends ConstraintLayout {
    /**
     * Lookup caches filled by the getters below; the setters replace them, but leftArea,
     * middleArea and rightArea are fixed at construction, so a later set does not change which
     * views bindArea fills.
     */
    public LinearLayout cachedLeftArea;
    public LinearLayout cachedMiddleArea;
    public LinearLayout cachedRightArea;
    /**
     * The same map reference is handed to every component built in addComponents; the cast only
     * changes the generic type.
     */
    public final Map<String, Object> globalParams;
    public final LinearLayout leftArea;
    public final LinearLayout middleArea;
    public final LinearLayout rightArea;

    public PdpAreaLayout(Context context, Map<String, ? extends Object> map) {
        super(context, null, 0);
        this.globalParams = (Map<String, Object>) map;
        // -1 and -2 are the platform values for MATCH_PARENT and WRAP_CONTENT: full parent width,
        // height fitted to content.
        ConstraintLayoutParams containerParams = new ConstraintLayoutParams(-1, -2);
        ViewHelper.track(this);
        setLayoutParams(containerParams);

        // Attaching the inflated children to this view is what lets the findViewById calls below
        // find the three areas.
        PdpViewInflater.inflate(context, R.layout.aox, this, true);
        this.leftArea = getLeftAreaFromXml();
        this.middleArea = getMiddleAreaFromXml();
        this.rightArea = getRightAreaFromXml();
    }

    /**
     * Each call appends to viewGroup without removing earlier children, so binding the same group
     * twice duplicates views. A null area does nothing.
     */
    public final void addComponents(ViewGroup viewGroup, PdpComponentArea pdpComponentArea, PdpViewModel pdpViewModel) {
        if (pdpComponentArea != null) {
            Integer containerAlignment = pdpComponentArea.containerAlignment;
            if (containerAlignment != null) {
                int alignment = containerAlignment;
                // Takes the first ContainerAlignment whose value equals the area's; with no match,
                // or a view group that is not a LinearLayout, gravity stays as it was.
                for (ContainerAlignment value : ContainerAlignment.values()) {
                    if (value.getValue() == alignment) {
                        if (viewGroup instanceof LinearLayout) {
                            ((LinearLayout) viewGroup).setGravity(value.getAndroidGravity());
                        }
                        break;
                    }
                }
            }
            List<PdpComponent> components = pdpComponentArea.components;
            if (components != null) {
                for (PdpComponent pdpComponent : components) {
                    Context context = getContext();
                    Map<String, Object> params = this.globalParams;
                    // Every component built here gets the promotion card type, whatever the area.
                    Integer cardType = PdpCardType.CARD_PROMOTION.getValue();
                    PdpComponentBase pdpComponentBase;
                    try {
                        // A null component has no type and falls through to the final branch, so
                        // it is skipped like an unknown type.
                        Integer componentType = pdpComponent != null ? pdpComponent.componentType : null;
                        if (componentType != null && componentType.intValue() == PdpComponentType.COMPONENT_TEXT.getValue()) {
                            TextComponent textComponent = new TextComponent(context, params, cardType, pdpComponent);
                            pdpComponentBase = textComponent;
                            // In each branch handlers are attached before bind, and parseData's
                            // result is cast to the data class of the matching component.
                            PdpComponentFactory.attachHandlers(pdpComponentBase, pdpComponent, pdpViewModel);
                            textComponent.bind((TextComponentData) PdpComponentFactory.parseData(pdpComponent), pdpViewModel);
                        } else if (componentType != null && componentType.intValue() == PdpComponentType.COMPONENT_ICON.getValue()) {
                            IconComponent iconComponent = new IconComponent(context, params, cardType, pdpComponent);
                            pdpComponentBase = iconComponent;
                            PdpComponentFactory.attachHandlers(pdpComponentBase, pdpComponent, pdpViewModel);
                            iconComponent.bind((IconComponentData) PdpComponentFactory.parseData(pdpComponent));
                        } else if (componentType != null && componentType.intValue() == PdpComponentType.COMPONENT_BUTTON.getValue()) {
                            ButtonComponent buttonComponent = new ButtonComponent(context, params, cardType, pdpComponent);
                            pdpComponentBase = buttonComponent;
                            PdpComponentFactory.attachHandlers(pdpComponentBase, pdpComponent, pdpViewModel);
                            buttonComponent.bind((ButtonComponentData) PdpComponentFactory.parseData(pdpComponent), pdpViewModel);
                        } else if (componentType != null && componentType.intValue() == PdpComponentType.COMPONENT_COUNTDOWN.getValue()) {
                            // Countdown components produce no view here.
                            continue;
                        } else if (componentType != null && componentType.intValue() == PdpComponentType.COMPONENT_THUMBNAIL.getValue()) {
                            ThumbnailComponent thumbnailComponent = new ThumbnailComponent(context, params, cardType, pdpComponent);
                            pdpComponentBase = thumbnailComponent;
                            PdpComponentFactory.attachHandlers(pdpComponentBase, pdpComponent, pdpViewModel);
                            thumbnailComponent.bind((ThumbnailComponentData) PdpComponentFactory.parseData(pdpComponent));
                        } else {
                            continue;
                        }
                    } catch (Exception e) {
                        // A failure while building or binding one component is logged with its
                        // type and only that component is skipped; views already added stay.
                        ErrorLogger.log(e,
                                StringBuilderPool.release(StringBuilderPool.obtain().append("PdpComponentFactory: create component error: ")
                                .append(pdpComponent != null ? pdpComponent.componentType : null)));
                        continue;
                    }

                    // createView is called outside the try, so exceptions it throws reach the
                    // caller; a null view adds nothing.
                    View createView = pdpComponentBase.createView();
                    if (createView != null) {
                        viewGroup.addView(createView);
                    }
                }
            }
        }
    }


    public final void bindArea(PdpAreaPosition pdpAreaPosition, PdpComponentArea pdpComponentArea, PdpViewModel pdpViewModel) {
        // Switching on a null position throws NullPointerException before any branch runs.
        switch (pdpAreaPosition) {
            case LEFT:
                // The left slot is shown (0, VISIBLE) only when the area and its component list
                // are both non-null, and otherwise hidden (8, GONE).
                if (pdpComponentArea != null) {
                    List<PdpComponent> components = pdpComponentArea.components;
                    if (components != null) {
                        ViewUtils.setVisibility(0, this.leftArea);
                        addComponents(this.leftArea, pdpComponentArea, pdpViewModel);
                    } else {
                        ViewUtils.setVisibility(8, this.leftArea);
                    }
                } else {
                    ViewUtils.setVisibility(8, this.leftArea);
                }
                return;
            case MIDDLE:
                // The middle slot's visibility is never changed here, and a null area leaves it
                // untouched.
                addComponents(this.middleArea, pdpComponentArea, pdpViewModel);
                return;
            case RIGHT:
                // The right slot is shown for any non-null area, even one without components.
                if (pdpComponentArea != null) {
                    ViewUtils.setVisibility(0, this.rightArea);
                    addComponents(this.rightArea, pdpComponentArea, pdpViewModel);
                } else {
                    ViewUtils.setVisibility(8, this.rightArea);
                }
                return;
            default:
                // Reached only by a value the three cases do not cover.
                throw new NoWhenBranchException();
        }
    }

    public final Map<String, Object> getGlobalParams() {
        return this.globalParams;
    }

    /**
     * Looks the view up once and caches it; a null result is not cached, so the lookup repeats on
     * the next call.
     */
    public final LinearLayout getLeftAreaFromXml() {
        LinearLayout linearLayout = this.cachedLeftArea;
        if (linearLayout == null) {
            linearLayout = (LinearLayout) findViewById(R.id.m0t);
            this.cachedLeftArea = linearLayout;
        }
        return linearLayout;
    }

    public final LinearLayout getMiddleAreaFromXml() {
        LinearLayout linearLayout = this.cachedMiddleArea;
        if (linearLayout == null) {
            linearLayout = (LinearLayout) findViewById(R.id.nro);
            this.cachedMiddleArea = linearLayout;
        }
        return linearLayout;
    }

    public final LinearLayout getRightAreaFromXml() {
        LinearLayout linearLayout = this.cachedRightArea;
        if (linearLayout == null) {
            linearLayout = (LinearLayout) findViewById(R.id.svi);
            this.cachedRightArea = linearLayout;
        }
        return linearLayout;
    }

    public final void setLeftAreaFromXml(LinearLayout linearLayout) {
        this.cachedLeftArea = linearLayout;
    }

    public final void setMiddleAreaFromXml(LinearLayout linearLayout) {
        this.cachedMiddleArea = linearLayout;
    }

    public final void setRightAreaFromXml(LinearLayout linearLayout) {
        this.cachedRightArea = linearLayout;
    }
}
