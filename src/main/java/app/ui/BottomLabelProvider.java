/*
 * Provides a bottom label whose tag is chosen by the caller and whose text is always the same
 * string resource. It has no icon and no click handling, whatever the video item is.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.tiktok.lite.R;

public final class BottomLabelProvider implements BottomItemProvider {
        public final String tag;
        public final Context context;

        public BottomLabelProvider(String tag, Context context) {
            this.tag = tag;
            this.context = context;
        }

        @NonNull
        @Override
        public String getTag() {
            return tag;
        }

        @Nullable
        @Override
        public Integer getIconResId() {
            return null;
        }

        @NonNull
        @Override
        public String getLabelText(@NonNull VideoItemParams params) {
            // context must be non-null here. The empty-string fallback keeps the non-null contract
            // of getLabelText.
            String string = context.getString(R.string.yt9);
            return string == null ? "" : string;
        }

        @Nullable
        @Override
        public View.OnClickListener getClickListener(@NonNull VideoItemParams params) {
            return null;
        }
    }
