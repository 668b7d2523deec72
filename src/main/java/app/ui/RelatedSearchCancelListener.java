/*
 * Dialog cancel listener that records a related-search report confirmation with the result
 * "cancel" for the stored word.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.search.lynx.core.communicate.jsbridge.bullet.ShowSearchRSReportPanelMethod;

public final class RelatedSearchCancelListener implements DialogInterface.OnCancelListener {
    public final ShowSearchRSReportPanelMethod method;
    public final String word;

    public RelatedSearchCancelListener(ShowSearchRSReportPanelMethod showSearchRSReportPanelMethod, String word) {
        this.method = showSearchRSReportPanelMethod;
        this.word = word;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The word is captured when the listener is created, so the event reports the word from
        // when the panel was opened.
        this.method.mobRelatedSearchReportConfirm("cancel", this.word);
    }
}
