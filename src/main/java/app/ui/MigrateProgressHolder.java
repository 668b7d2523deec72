/*
 * Progress banner without an action button for a running draft migration. bind caches the progress
 * bar, counter text, title and description found in the view. updateProgress shows the banner only
 * while the enabledLazy flag is true and the status is a Progress, then fills each cached widget
 * that is not null. Any other status, including null, hides the banner.
 */
package app.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.services.draft.model.MigrateTaskStatus;
import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxPageViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class MigrateProgressHolder extends DraftMigrateBannerBase {

    public ProgressBar progressBar;

    public TuxTextView progressText;

    public TuxTextView titleView;

    public TuxTextView descView;

    public MigrateProgressHolder(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void bind(View view, DraftBoxPageViewModel draftBoxPageViewModel, DraftEnterFromProvider draftEnterFromProvider) {
        // A null view returns before caching, so widgets from an earlier bind remain in use.
        itemView = view;
        if (view == null) {
            return;
        }
        progressBar = (ProgressBar) view.findViewById(R.id.rii);
        progressText = (TuxTextView) view.findViewById(R.id.rjv);
        titleView = (TuxTextView) view.findViewById(R.id.title);
        descView = (TuxTextView) view.findViewById(R.id.desc);
    }

    public final void updateProgress(MigrateTaskStatus migrateTaskStatus) {
        // This holder is gated on enabledLazy, unlike the action variant, which reads countLazy.
        if (!((Boolean) enabledLazy.getValue()).booleanValue()) {
            setVisible(false);
        } else if (!(migrateTaskStatus instanceof MigrateTaskStatus.Progress)) {
            setVisible(false);
        } else {
            setVisible(true);
            TextView textView = progressText;
            if (textView != null) {
                // Counter text is currentIndex, a slash and totalSize, for example "5/20".
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append(((MigrateTaskStatus.Progress) migrateTaskStatus).getCurrentIndex());
                newBuilder.append('/');
                newBuilder.append(((MigrateTaskStatus.Progress) migrateTaskStatus).getTotalSize());
                textView.setText(StringBuilderUtils.build(newBuilder));
            }
            ProgressBar progressBar2 = progressBar;
            if (progressBar2 != null) {
                // Integer percentage, truncated: index 5 of 20 gives 500 / 20 = 25, and index 1 of
                // 3 gives 33.
                progressBar2.setProgress((((MigrateTaskStatus.Progress) migrateTaskStatus).getCurrentIndex() * 100) / ((MigrateTaskStatus.Progress) migrateTaskStatus).getTotalSize());
            }
            TuxTextView tuxTextView = titleView;
            if (tuxTextView != null) {
                // totalSize chooses the plural form, and the brand name fills the string.
                tuxTextView.setText(tuxTextView.getContext().getResources().getQuantityString(R.plurals.jl, ((MigrateTaskStatus.Progress) migrateTaskStatus).getTotalSize(), getBrandName()));
            }
            TuxTextView tuxTextView2 = descView;
            if (tuxTextView2 != null) {
                tuxTextView2.setText(tuxTextView2.getContext().getResources().getString(R.string.kqf, getBrandName()));
            }
        }
    }
}
