/*
 * Exposes one shared proxy that implements ILandscapeFeedService by forwarding every call
 * unchanged to the implementation obtained from ServiceManager. Callers use INSTANCE instead of
 * looking the service up themselves. The proxy keeps no state of its own beyond the resolved
 * reference, so every result and side effect comes from that service.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.reused.ReusedAssem;
import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.ss.android.ugc.aweme.ILandscapeFeedService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaComponent;

/**
 * 将所有调用委托给 ServiceManager 提供的 ILandscapeFeedService 实现
 */
public final class LandscapeFeedServiceProxy implements ILandscapeFeedService {
    /**
     * Eagerly created when the class initialises, which also triggers the service lookup below.
     */
    public static final LandscapeFeedServiceProxy INSTANCE = new LandscapeFeedServiceProxy();

    /**
     * Looked up once, when INSTANCE is constructed. Every later call reuses this reference and is
     * never re-resolved, so the implementation registered at that moment serves the proxy's whole
     * lifetime.
     */
    public final ILandscapeFeedService service =
            ServiceManager.get().getService(ILandscapeFeedService.class);

    /**
     * Each method below passes its arguments through in the same order and returns the service's
     * result as is. No argument is checked or changed here.
     */
    @Override
    public final boolean isLandscapeActivity(Activity activity) {
        return service.isLandscapeActivity(activity);
    }

    @Override
    public final boolean isLandscapeAweme(Aweme aweme) {
        return service.isLandscapeAweme(aweme);
    }

    @Override
    public final boolean canEnterLandscape(Aweme aweme) {
        return service.canEnterLandscape(aweme);
    }

    @Override
    public final boolean isLandscapeEnabled() {
        return service.isLandscapeEnabled();
    }

    @Override
    public final int getLandscapeType(Context context, Aweme aweme) {
        return service.getLandscapeType(context, aweme);
    }

    /**
     * A void notification: the position and the enabled flag reach the service untouched, and any
     * state change happens there.
     */
    @Override
    public final void onLandscapeStateChanged(LandscapeParams params, int position, boolean enabled) {
        service.onLandscapeStateChanged(params, position, enabled);
    }

    @Override
    public final boolean isLandscapeScene(String scene) {
        return service.isLandscapeScene(scene);
    }

    /**
     * The methods returning AssemClass values hand back whichever class the service chooses. This
     * one and getLandscapeContentAssemClass are both bounded by UIContentAssem but are separate
     * calls.
     */
    @Override
    public final AssemClass<? extends UIContentAssem> getContentAssemClass() {
        return service.getContentAssemClass();
    }

    @Override
    public final AssemClass<? extends ReusedUISlotAssem<? extends AssemItem>> getSlotAssemClass() {
        return service.getSlotAssemClass();
    }

    /**
     * Binding is done entirely by the service for the given position and Aweme. The proxy adds no
     * lifecycle handling.
     */
    @Override
    public final void bindAssem(ReusedUIAssem<? extends AssemItem> assem, int position, Aweme aweme) {
        service.bindAssem(assem, position, aweme);
    }

    @Override
    public final boolean shouldShowLandscapeEntry(int position, Aweme aweme) {
        return service.shouldShowLandscapeEntry(position, aweme);
    }

    @Override
    public final boolean canSwitchLandscape(Context context, LandscapeParams params) {
        return service.canSwitchLandscape(context, params);
    }

    @Override
    public final AssemClass<? extends ReusedAssem<? extends AssemItem>> getReusedAssemClass() {
        return service.getReusedAssemClass();
    }

    @Override
    public final AssemClass<? extends UIContentAssem> getLandscapeContentAssemClass() {
        return service.getLandscapeContentAssemClass();
    }

    @Override
    public final boolean isLandscapePosition(int position, Aweme aweme) {
        return service.isLandscapePosition(position, aweme);
    }

    /**
     * Registration of the interact-area component with the assembler happens in the service. The
     * proxy keeps no reference to either argument.
     */
    @Override
    public final void registerInteractArea(Assembler assembler, InteractAreaComponent component) {
        service.registerInteractArea(assembler, component);
    }

    @Override
    public final AssemClass<? extends CellComponent> getCellComponentClass() {
        return service.getCellComponentClass();
    }

    @Override
    public final boolean isLandscapeAvailable(Context context, Aweme aweme) {
        return service.isLandscapeAvailable(context, aweme);
    }
}
