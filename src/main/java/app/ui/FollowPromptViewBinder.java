/*
 * Fills one follow-prompt row from a FollowUserItemData: avatar image with a click handler, the
 * formatted user name, and a follow button whose style and label follow the item's follow state.
 * Each child view is looked up by id and skipped when absent, so a row missing some children still
 * binds the rest. The button's click listener receives this binder, the row view and the item, so
 * the click handling can reach the prompt model.
 */
package app.ui;

import callbacks.AvatarClickListener;
import callbacks.FollowButtonClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class FollowPromptViewBinder {
    public final FollowPromptModel promptModel;

    public FollowPromptViewBinder(FollowPromptModel promptModel) {
        this.promptModel = promptModel;
    }

    public final void bindFollowItem(View view, FollowUserItemData item) {
        ImageView imageView = (ImageView) view.findViewById(R.id.i1h);
        if (imageView != null) {
            ImageRequestBuilder4 request = LiveImageLoader.getInstance().load(item.user.getAvatarThumb());
            request.progressiveEnabled = Boolean.TRUE;

            // Size is read at bind time; before the view's first layout both values are 0, and
            // those zeros become the load's target size.
            int width = imageView.getWidth();
            int height = imageView.getHeight();
            request.targetWidth = width;
            request.targetHeight = height;
            request.placeholderResId = R.drawable.el6;
            request.into(imageView);

            // Click listener is set only when the avatar view exists, inside the same null check
            // as the image load.
            ViewUtils5.setClickListener(imageView, new AvatarClickListener(item, 1));
        }
        TextView textView = (TextView) view.findViewById(R.id.i1j);
        if (textView != null) {
            textView.setText(UserNameFormatter.format(item.user));
        }
        LoadingIconButton loadingIconButton = (LoadingIconButton) view.findViewById(R.id.i1i);
        if (loadingIconButton != null) {
            // Followed items get one style and label; unfollowed items get the other style, with a
            // separate label when followStatus is 3.
            if (item.isFollowed()) {
                loadingIconButton.applyStyle(R.style.a6e);
                loadingIconButton.setText(DisplayUtils3.getStringResource(R.string.vw_));
            } else {
                loadingIconButton.applyStyle(R.style.a5s);
                loadingIconButton.setText(item.followStatus == 3 ? DisplayUtils3.getStringResource(R.string.nwm) : DisplayUtils3.getStringResource(R.string.n4f));
            }
            // The 32 dp minimum height is set after applyStyle on both branches, passed through
            // validSize first.
            loadingIconButton.setMinHeight(DimensionUtils2.validSize(DpConverter2.dpToPx(32)));
            ViewUtils5.setBtnClickListener(loadingIconButton, new FollowButtonClickListener(this, view, item, 0));
        }
    }
}
