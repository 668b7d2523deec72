/*
 * Handles clicks on the survey card's close icon and back view. Each logs the card's current click
 * type, series id, entry source, answer key and log id with false as the last flag, then clears
 * SurveyStore and hides the card through resetPanel.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class AcademySurveyClickListener implements View.OnClickListener {
    /**
     * The card whose fields are read for logging and whose panel is reset.
     */
    public final AcademySurveyCard owner;

    public AcademySurveyClickListener(AcademySurveyCard card) {
        this.owner = card;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Any other id, including the retry view this listener is also attached to, falls through
        // with no effect.
        if (id == R.id.jk7) {
            // Close
            SurveyTracker2 tracker = SurveyTracker2.INSTANCE;
            AcademySurveyCard viewHelper = owner;
            String clickTypeClose = viewHelper.clickType;
            String enterFromClose = viewHelper.enterFrom;
            Long seriesIdClose = viewHelper.seriesId;
            String answerKeyClose = viewHelper.answerKey;
            String logIdClose = viewHelper.logId;
            tracker.logSurveyEvent(seriesIdClose, clickTypeClose, enterFromClose, answerKeyClose, logIdClose, false);

            SurveyStore.reset();

            owner.resetPanel();
        } else {
            int backId = R.id.elz;
            if (id == backId) {
                // Go Back
                SurveyTracker2 tracker = SurveyTracker2.INSTANCE;
                AcademySurveyCard viewHelper = owner;
                String clickTypeBack = viewHelper.clickType;
                String enterFromBack = viewHelper.enterFrom;
                Long seriesIdBack = viewHelper.seriesId;
                String answerKeyBack = viewHelper.answerKey;
                String logIdBack = viewHelper.logId;
                tracker.logSurveyEvent(seriesIdBack, clickTypeBack, enterFromBack, answerKeyBack, logIdBack, false);

                SurveyStore.reset();

                owner.resetPanel();
            }
        }
    }
}
