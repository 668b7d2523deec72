/*
 * Produces the view for an option cell. When the injected inflater from the edit-page preload
 * service has injection on, it inflates a layout resource; otherwise it builds a full-width frame
 * holding one CellView with a fresh accessory. The fallback frame is never added to parent.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage;
import com.ss.android.ugc.aweme.services.optimization.InjectLayoutInflater;
import com.ss.android.ugc.tiktok.lite.R;

public final class OptionCellInflater {
    public static View inflateCell(Context context, ViewGroup parent) {
        InjectLayoutInflater inflater = ServiceManager.get().getService(ILayoutPreloadServiceForEditPage.class).createInjectLayoutInflater();
        if (inflater.isInjectionEnabled()) {
            inflater.setTag("DisclosureCellPublishOptionViewFactory#layout_option_template_disclosure_cell");
            return inflater.inflate(context, R.layout.daj, parent, false);
        }

        // Without injection, the cell layout is built in code.
        FrameLayout frameLayout = new FrameLayout(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to content.
        ViewUtils5.applyLayoutParams(frameLayout, new ViewGroup.LayoutParams(-1, -2));

        CellView cellView = new CellView(context, null, 6);
        // Holders that look the cell up by id need this id to match their getCellId.
        cellView.setId(R.id.fje);
        cellView.setAccessory(new AccessoryBuilder(context, null));
        frameLayout.addView(cellView, new ViewGroup.LayoutParams(-1, -2));
        return frameLayout;
    }
}
