/*
 * Holds the context, anchor view, fragment manager, live reply setting view model and log data for
 * a highlight FAQ entry. It shows the highlight intro dialog inside a sheet: showFaq wraps a
 * ViewerHighLightIntroDialogFragment in a sheet built by SheetBuilder and shows it through the
 * stored FragmentManager under a fixed tag.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.ViewerHighLightIntroDialogFragment;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.viewmodel.LiveReplySettingViewModel;

public final class HighlightFaqHelper {
    public final Context context;
    public final View anchorView;
    public final FragmentManager fragmentManager;
    /**
     * The constructor does not set this field, so it stays null until something assigns it;
     * showFaq does not use it.
     */
    public ItemSwitchUnit faqSheet;
    public final LiveReplySettingViewModel viewModel;
    public final LogData3 logData;

    public HighlightFaqHelper(
        Context context,
        View anchorView,
        FragmentManager fragmentManager,
        LiveReplySettingViewModel viewModel,
        LogData3 logData
    ) {
        this.context = context;
        this.anchorView = anchorView;
        this.fragmentManager = fragmentManager;
        this.viewModel = viewModel;
        this.logData = logData;
    }

    public final void showFaq() {
        ViewerHighLightIntroDialogFragment dialog = new ViewerHighLightIntroDialogFragment("setting_page");
        SheetBuilder builder = new SheetBuilder(false, 0);
        builder.sheet.contentFragment = dialog;
        builder.sheet.cancelable = true;
        builder.setState(0);
        builder.sheet.useAltSheetLayout = false;
        // The cancel listener gets the same dialog instance that fills the sheet, so cancel
        // handling is tied to this dialog.
        builder.sheet.cancelListener = new CancelListener11(dialog, 3);
        builder.sheet.show(fragmentManager, "user_highlight_faq");
    }
}
