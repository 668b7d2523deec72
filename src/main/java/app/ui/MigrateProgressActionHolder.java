/*
 * Progress banner with an action button for a running draft migration. bind caches the progress
 * bar, counter text, title, description and button found in the view. updateProgress shows the
 * banner only while the countLazy flag is true and the status is a Progress, then fills each
 * cached widget. Widgets that bind could not find, or that were never cached because bind did not
 * run, are skipped.
 */
package app.ui;

import listener.BannerClickListener;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.services.draft.model.MigrateTaskStatus;
import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxPageViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class MigrateProgressActionHolder extends DraftMigrateBannerBase {

    public ProgressBar progressBar;

    public TuxTextView progressText;

    public TuxTextView titleView;

    public TuxTextView descView;

    public TuxButton actionView;

    public MigrateProgressActionHolder(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void bind(View view, DraftBoxPageViewModel draftBoxPageViewModel, DraftEnterFromProvider draftEnterFromProvider) {
        // A null view returns before caching, so widgets from an earlier bind stay in the fields.
        itemView = view;
        if (view == null) {
            return;
        }
        progressBar = (ProgressBar) view.findViewById(R.id.rii);
        progressText = (TuxTextView) view.findViewById(R.id.rjv);
        titleView = (TuxTextView) view.findViewById(R.id.title);
        descView = (TuxTextView) view.findViewById(R.id.desc);
        actionView = (TuxButton) view.findViewById(R.id.nse);
    }

    public final void updateProgress(MigrateTaskStatus migrateTaskStatus) {
        // This holder is gated on countLazy, the same flag the count banner uses.
        if (!(Boolean) ((Boolean) countLazy.getValue()).booleanValue()) {
            setVisible(false);
        } else if (!(migrateTaskStatus instanceof MigrateTaskStatus.Progress)) {
            setVisible(false);
        } else {
            setVisible(true);
            TextView textView = progressText;
            if (textView != null) {
                // Counter text reads currentIndex/totalSize, for example "3/8".
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append(((MigrateTaskStatus.Progress) migrateTaskStatus).getCurrentIndex());
                newBuilder.append('/');
                newBuilder.append(((MigrateTaskStatus.Progress) migrateTaskStatus).getTotalSize());
                textView.setText(StringBuilderUtils.build(newBuilder));
            }
            ProgressBar progressBar2 = progressBar;
            if (progressBar2 != null) {
                // Percentage in integer arithmetic, truncated: index 3 of 8 gives 300 / 8 = 37.
                progressBar2.setProgress((((MigrateTaskStatus.Progress) migrateTaskStatus).getCurrentIndex() * 100) / ((MigrateTaskStatus.Progress) migrateTaskStatus).getTotalSize());
            }
            TuxTextView tuxTextView = titleView;
            if (tuxTextView != null) {
                // The total picks the plural form, and the brand name is the only format argument.
                tuxTextView.setText(tuxTextView.getContext().getResources().getQuantityString(R.plurals.jm, ((MigrateTaskStatus.Progress) migrateTaskStatus).getTotalSize(), getBrandName()));
            }
            TuxTextView tuxTextView2 = descView;
            if (tuxTextView2 != null) {
                tuxTextView2.setText(tuxTextView2.getContext().getResources().getString(R.string.kqh, getBrandName()));
            }
            TuxButton tuxButton = actionView;
            if (tuxButton != null) {
                tuxButton.setText(tuxButton.getContext().getResources().getString(R.string.kqg, getBrandName()));
                // Every Progress update sets a fresh listener carrying this holder and code 241.
                ViewUtils.setOnClick(tuxButton, new BannerClickListener(this, 241));
            }
        }
    }
}
