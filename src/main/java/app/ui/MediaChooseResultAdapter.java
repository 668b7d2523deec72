/*
 * Turns the outcome of a media choice into an album export record built from the stored intent. It
 * marks that record as reported and passes it to AlbumExportReporter. Success uses the SUCCESS
 * code with an empty message, and failure uses the FAILED code with the message it receives.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.services.external.ui.MediaChooseResultListener;

public final class MediaChooseResultAdapter implements MediaChooseResultListener {
    public final Intent intent;

    @Override
    public final void onMediaChooseSuccess() {
        AlbumExportRecord recordFromIntent = ChooseMediaExtrasReader.createRecord(this.intent, ActivityResultCode.SUCCESS, "");
        // createRecord can return null; the flag is set only on a real record, while report is
        // called either way.
        if (recordFromIntent != null) {
            recordFromIntent.reported = true;
        }
        AlbumExportReporter.report(recordFromIntent);
    }

    public MediaChooseResultAdapter(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void onMediaChooseFail(String str) {
        AlbumExportRecord recordFromIntent = ChooseMediaExtrasReader.createRecord(this.intent, ActivityResultCode.FAILED, str);
        if (recordFromIntent != null) {
            recordFromIntent.reported = true;
        }
        AlbumExportReporter.report(recordFromIntent);
    }
}
