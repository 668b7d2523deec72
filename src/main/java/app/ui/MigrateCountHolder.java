/*
 * Draft-box banner that reports how many drafts were migrated. bind keeps the view, shows the
 * banner when the migrate service reports every draft migrated, and labels the action button.
 * updateStatus decides visibility from the countLazy flag, the service and the latest task status,
 * then calls updateCount to fill the title and description. A missing service counts as not all
 * migrated, with a count of zero.
 */
package app.ui;

import listener.BannerClickListener;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.services.draft.AVDraftMigrateService;
import com.ss.android.ugc.aweme.services.draft.model.MigrateTaskStatus;
import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxPageViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class MigrateCountHolder extends DraftMigrateBannerBase {

    public MigrateCountHolder(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void bind(View view, DraftBoxPageViewModel draftBoxPageViewModel, DraftEnterFromProvider draftEnterFromProvider) {
        // itemView is stored before the null check, so a null view also clears the view that
        // updateCount writes into.
        itemView = view;
        if (view == null) {
            return;
        }
        AVDraftMigrateService migrateService = getMigrateService();
        // bind can only show the banner, never hide it, and leaves the count texts for
        // updateStatus to fill.
        if (migrateService != null ? migrateService.isAllDraftMigrated() : false) {
            setVisible(true);
        }
        TuxButton tuxButton = view.findViewById(R.id.nse);
        if (tuxButton != null) {
            tuxButton.setText(tuxButton.getContext().getResources().getString(R.string.kq4, getBrandName()));
            // The click listener receives this holder and the code 240.
            ViewUtils.setOnClick(tuxButton, new BannerClickListener(this, 240));
        }
    }

    /**
     * The count only picks the plural form of each string. The brand name is the only format
     * argument, passed once for the title and twice for the description.
     */
    public final void updateCount(int i) {
        View view = itemView;
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.title);
            if (textView != null) {
                textView.setText(textView.getContext().getResources().getQuantityString(R.plurals.jd, i, getBrandName()));
            }
        }
        View view2 = itemView;
        if (view2 != null) {
            TextView textView2 = (TextView) view2.findViewById(R.id.desc);
            if (textView2 != null) {
                textView2.setText(textView2.getContext().getResources().getQuantityString(R.plurals.jc, i, getBrandName(), getBrandName()));
            }
        }
    }

    public final void updateStatus(MigrateTaskStatus migrateTaskStatus) {
        int i = 0;
        // A false flag hides the banner before the service or the status is consulted.
        boolean enabled = (boolean) ((Boolean) countLazy.getValue()).booleanValue();
        if (!enabled) {
            setVisible(false);
            return;
        }
        AVDraftMigrateService migrateService = getMigrateService();
        boolean isAllDraftMigrated = migrateService != null ? migrateService.isAllDraftMigrated() : false;
        // When every draft is already migrated the status is ignored: even a Progress status shows
        // the banner with the service's count.
        if (isAllDraftMigrated) {
            AVDraftMigrateService migrateService2 = getMigrateService();
            if (migrateService2 != null) {
                i = migrateService2.migratedDraftCount();
            }
            updateCount(i);
            setVisible(true);
            return;
        }
        // Otherwise the banner shows only for a Completed status whose result succeeded. Any other
        // status, including null, fails the instanceof test and hides it.
        if (!(migrateTaskStatus instanceof MigrateTaskStatus.Completed)) {
            setVisible(false);
        } else if (!((MigrateTaskStatus.Completed) migrateTaskStatus).getResult().isSuccess()) {
            setVisible(false);
        } else {
            AVDraftMigrateService migrateService3 = getMigrateService();
            if (migrateService3 != null) {
                // i stays 0 when the service is missing, so the zero plural form is used.
                i = migrateService3.migratedDraftCount();
            }
            updateCount(i);
            setVisible(true);
        }
    }
}
