/*
 * Opens the moderator panel on a debounced click. It finds IPcsService through ServiceLocator12,
 * takes its ze() ability and reads the moderator id and name from the assem's Km() source. It then
 * passes them in a "moderator_panel" ServicePlusRequest to showModeratorPanel. A null at any step
 * of that lookup chain ends the click with no effect and no error.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.moderator.assem.PcsServiceModeratorAssem;

/**
 * 打开 moderator 面板
 */
public final class ModeratorPanelClickAction extends DebouncedClickListener {

    public final PcsServiceModeratorAssem assem;

    public ModeratorPanelClickAction(PcsServiceModeratorAssem pcsServiceModeratorAssem) {
        // 300L is the debounce interval handed to DebouncedClickListener, which decides when
        // onDebouncedClick fires.
        super(300L);
        this.assem = pcsServiceModeratorAssem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // A null view skips everything, so no service lookup happens.
        if (view != null) {
            PcsServiceModeratorAssem pcsServiceModeratorAssem = this.assem;
            pcsServiceModeratorAssem.getClass();
            IPcsService pcsService = ServiceLocator12.get(IPcsService.class);
            if (pcsService != null) {
                PcsService2 zeAbility = pcsService.ze();
                if (zeAbility != null) {
                    PcsServiceBioModeratorSource source = pcsServiceModeratorAssem.Km();
                    // A missing source, missing params or null id all leave the id as null, and
                    // the null is then replaced by an empty string, so the request never carries a
                    // null id.
                    String str2 = null;
                    if (source != null) {
                        ModeratorParams moderatorParams = source.param;
                        if (moderatorParams != null) {
                            str2 = moderatorParams.id;
                        }
                    }
                    String str = "";
                    if (str2 == null) {
                        str2 = "";
                    }
                    // Km() is called again instead of reusing the first source. The name comes
                    // from this second result and falls back to "" in the same way as the id.
                    PcsServiceBioModeratorSource source2 = pcsServiceModeratorAssem.Km();
                    if (source2 != null) {
                        ModeratorParams moderatorParams = source2.param;
                        if (moderatorParams != null) {
                            String str3 = moderatorParams.name;
                            if (str3 != null) {
                                str = str3;
                            }
                        }
                    }
                    // Passes an empty extra map, the flags true and false, and null preview data.
                    // What the flags mean is up to the PcsService2 implementation.
                    zeAbility.showModeratorPanel(new ServicePlusRequest("moderator_panel", str2, str, false), MapUtils5.emptyMap(), true, false, null);
                }
            }
        }
    }
}
