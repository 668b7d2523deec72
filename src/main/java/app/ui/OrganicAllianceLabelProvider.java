/*
 * Supplies the local alliance label for a video. It has a fixed tag, no icon and no click handler,
 * and its text is read from the local alliance info nested in the aweme's content model.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.ContentModel;
import com.ss.android.ugc.aweme.feed.model.LocalAllianceInfo;
import com.ss.android.ugc.aweme.feed.model.StandardBusinessModel;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class OrganicAllianceLabelProvider implements BottomItemProvider {
        @NonNull
        @Override
        public String getTag() {
            return "bottom_tag_container_bottom_label_poi_alliance";
        }

        @Nullable
        @Override
        public Integer getIconResId() {
            return null;
        }

        @NonNull
        @Override
        public String getLabelText(@NonNull VideoItemParams videoItemParams) {
            // Expects getAweme to return non-null. Each nested level after it may be null, and any
            // missing level or a null text yields an empty string rather than null.
            Aweme aweme = videoItemParams.getAweme();
            ContentModel ossExtra = aweme.getContentModel();

            if (ossExtra != null) {
                StandardBusinessModel data = ossExtra.getStandardBusinessModel();
                if (data != null) {
                   LocalAllianceInfo bp = data.getLocalAllianceInfo();
                   if (bp != null) {
                       String str = bp.getAllianceItemLabelText();
                       if (str != null) {
                           return str;
                       }
                   }
                }
            }
            return "";
        }

        @Nullable
        @Override
        public View.OnClickListener getClickListener(@NonNull VideoItemParams videoItemParams) {
            // Returning null leaves this label without any click handling.
            return null;
        }
    }
