/*
 * Click handler for the product header that opens the first creator video's schema link through
 * SmartRouter.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.header.UsHeaderVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CreatorVideoItem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CreatorVideoModel;

import java.util.List;

public final class CreatorVideoClickListener implements View.OnClickListener {
    public final UsHeaderVH header;
    public final GlobalHeaderVO section;

    public CreatorVideoClickListener(GlobalHeaderVO section, UsHeaderVH header) {
        this.section = section;
        this.header = header;
    }

    /**
     * The route opens only when the model, its video list, the first video and a non-empty schema
     * are all present. Otherwise the click does nothing. The context comes from the header's item
     * view.
     */
    @Override
    public final void onClick(View view) {
        CreatorVideoModel creatorVideoModel = this.section.creatorVideoModel;
        if (creatorVideoModel != null) {
            List<CreatorVideoItem> videos = creatorVideoModel.videos;
            if (videos != null) {
                CreatorVideoItem firstVideo = ListUtils.firstOrNull(videos);
                if (firstVideo != null) {
                    String schema = firstVideo.schema;
                    if (schema != null && schema.length() != 0) {
                        SmartRouter.buildRoute(this.header.itemView.getContext(), schema).open();
                    }
                }
            }
        }
    }
}
