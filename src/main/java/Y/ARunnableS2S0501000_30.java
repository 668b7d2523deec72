/*
 * A Runnable with six modes. Each mode hides a primary view and then asks a helper for a
 * BaseSurveyCard2 panel, which it opens for one chosen survey option. Modes 0 and 1 treat helper
 * as a FeedSurveyViewManager, 2 as a FeedSurveyViewManager2, 3 as a FeedSurveyView, 4 as a
 * FeedSurveyPanel and 5 as a SurveyPanel2. The helper supplies the panel, context, display mode,
 * survey text and id, aweme and survey type. The runnable's own slots supply the ViewStub, option,
 * position and question. Each mode is wrapped in a TraceLogger section that drops throwables
 * ExceptionFilter.isIgnorable accepts.
 */
package Y;

import app.ui.BaseSurveyCard;
import app.ui.BaseSurveyCard2;
import app.ui.CardStyle6;
import app.ui.ExceptionFilter;
import app.ui.FeedSurveyPanel;
import app.ui.FeedSurveyView;
import app.ui.FeedSurveyViewManager;
import app.ui.FeedSurveyViewManager2;
import app.ui.SurveyPanel2;
import app.ui.SurveyType;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.survey.FeedSurvey;
import com.ss.android.ugc.aweme.feed.model.survey.Option;
import com.ss.android.ugc.aweme.feed.model.survey.Question;

public class ARunnableS2S0501000_30 implements Runnable {
    /**
     * Fixed at construction. It must agree with the helper's runtime type, because each mode casts
     * helper to a different class.
     */
    public final int switching_field;
    /**
     * The view is hidden at the start of every mode, before any panel lookup.
     */
    public Object view;
    public Object helper;
    /**
     * Although the constructor calls it optionLayout, it is cast to ViewStub and passed as the
     * first argument of showPanel.
     */
    public Object viewStub;
    public Object option;
    /**
     * Passed unchanged to showPanel alongside option and question.
     */
    public int position;
    public Object question;

    public ARunnableS2S0501000_30(Object view, Object feedSurveyViewManager, Object optionLayout, Object option, int position, Object question, int switchingField)
    {
        super();
        this.switching_field = switchingField;
        this.view = view;
        this.helper = feedSurveyViewManager;
        this.viewStub = optionLayout;
        this.option = option;
        this.position = position;
        this.question = question;
    }

    public static final void triggerShowSecondaryPanel$lambda$4$lambda$2(ARunnableS2S0501000_30 runnable) {
        TraceLogger.begin("FeedSurveyViewHelper@d253.handleSecondaryOptionClick$1$1$1$1$1");
        // Ignorable throwables stop here and the trace end still runs. Others propagate out of
        // run(). The five entries below follow the same pattern with their own trace labels.
        try {
            runnable.showFeedSurveyPanel();
        }
        catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FeedSurveyViewHelper@d253.handleSecondaryOptionClick$1$1$1$1$1");
    }

    public static final void showSecondaryPanel$lambda$2(ARunnableS2S0501000_30 runnable) {
        TraceLogger.begin("FeedSurveyViewHelper@d253.handleSecondaryOptionClick$2$1$1$1$1");
        try {
            runnable.showFeedSurveyPanelAgain();
        }
        catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FeedSurveyViewHelper@d253.handleSecondaryOptionClick$2$1$1$1$1");
    }

    public static final void showSecondaryPanel$lambda$3(ARunnableS2S0501000_30 runnable) {
        TraceLogger.begin("ForceVideoViewHelper@777.handleSecondaryOptionClick$1");
        try {
            runnable.showForceVideoPanel();
        }
        catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ForceVideoViewHelper@777.handleSecondaryOptionClick$1");
    }

    public static final void showSecondaryPanel$lambda$4(ARunnableS2S0501000_30 runnable) {
        TraceLogger.begin("CardSurveyViewHelper@5308.handleSecondaryOptionClick$1$1$1$1$1");
        try {
            runnable.showCardSurveyPanel();
        }
        catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("CardSurveyViewHelper@5308.handleSecondaryOptionClick$1$1$1$1$1");
    }

    public static final void showSecondaryPanel$lambda$5(ARunnableS2S0501000_30 runnable) {
        TraceLogger.begin("PromptFeedBackViewHelper@c239.handleSecondaryOptionClick$1");
        try {
            runnable.showPromptFeedbackPanel();
        }
        catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PromptFeedBackViewHelper@c239.handleSecondaryOptionClick$1");
    }

    public static final void showSecondaryPanel$lambda$6(ARunnableS2S0501000_30 runnable) {
        TraceLogger.begin("BackgroundSurveyViewHelper@7190.handleSecondaryOptionClick$1");
        try {
            runnable.showBackgroundSurveyPanel();
        }
        catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("BackgroundSurveyViewHelper@7190.handleSecondaryOptionClick$1");
    }

    // Hides the primary view and shows the secondary panel for the chosen option
    public final void showFeedSurveyPanel() {
        // Hiding comes before the null check, so the view ends up hidden even when the helper has
        // no panel to show.
        ViewUtils5.setVisibility(4, (View) view);
        BaseSurveyCard2 panel = ((FeedSurveyViewManager) this.helper).getAnimator();
        // A null panel means the mode only hides the view. No stub is inflated and showPanel is
        // not called.
        if (panel != null) {
            ViewStub stub = (ViewStub) this.viewStub;
            FeedSurveyViewManager manager = (FeedSurveyViewManager) this.helper;
            Context context = manager.context;
            CardStyle6 mode = manager.displayMode;
            FeedSurvey survey = manager.survey;
            // Both submitText and surveyId become null when the manager has no survey. In that
            // case showPanel receives nulls rather than an exception being thrown.
            String submitText = survey != null ? survey.getSubmitText() : null;
            FeedSurvey currentSurvey = manager.survey;
            String surveyId = currentSurvey != null ? currentSurvey.getId() : null;
            Option option = (Option) this.option;
            int position = this.position;
            Question question = (Question) this.question;
            Aweme aweme = manager.aweme;
            SurveyType surveyType = manager.surveyType;
            // The manager itself is passed as the fifth argument, followed by false and a null
            // final argument.
            panel.showPanel(stub, context, mode, submitText, manager, surveyId, option, position, question, aweme, surveyType, false, null);
        }
    }

    /**
     * Mode 1's body, identical to showFeedSurveyPanel. The two modes differ only in their trace
     * labels.
     */
    public final void showFeedSurveyPanelAgain() {
        ViewUtils5.setVisibility(4, (View) view);
        BaseSurveyCard2 panel = ((FeedSurveyViewManager) this.helper).getAnimator();
        if (panel != null) {
            ViewStub stub = (ViewStub) this.viewStub;
            FeedSurveyViewManager manager = (FeedSurveyViewManager) this.helper;
            Context context = manager.context;
            CardStyle6 mode = manager.displayMode;
            FeedSurvey survey = manager.survey;
            String submitText = survey != null ? survey.getSubmitText() : null;
            FeedSurvey currentSurvey = manager.survey;
            String surveyId = currentSurvey != null ? currentSurvey.getId() : null;
            Option option = (Option) this.option;
            int position = this.position;
            Question question = (Question) this.question;
            Aweme aweme = manager.aweme;
            SurveyType surveyType = manager.surveyType;
            panel.showPanel(stub, context, mode, submitText, manager, surveyId, option, position, question, aweme, surveyType, false, null);
        }
    }

    public final void showForceVideoPanel() {
        ViewUtils5.setVisibility(4, (View) view);
        // This mode obtains its panel from getAnswerTracker and uses forceMode as the display
        // mode.
        BaseSurveyCard2 panel = ((FeedSurveyViewManager2) this.helper).getAnswerTracker();
        if (panel != null) {
            ViewStub stub = (ViewStub) this.viewStub;
            FeedSurveyViewManager2 manager = (FeedSurveyViewManager2) this.helper;
            Context context = manager.context;
            CardStyle6 mode = manager.forceMode;
            FeedSurvey survey = manager.survey;
            String submitText = survey != null ? survey.getSubmitText() : null;
            FeedSurvey currentSurvey = manager.survey;
            String surveyId = currentSurvey != null ? currentSurvey.getId() : null;
            Option option = (Option) this.option;
            int position = this.position;
            Question question = (Question) this.question;
            // Assigning the helper to BaseSurveyCard compiles only because FeedSurveyViewManager2
            // is a BaseSurveyCard. aweme and surveyType are read through that type.
            BaseSurveyCard card = (FeedSurveyViewManager2) this.helper;
            panel.showPanel(stub, context, mode, submitText, manager, surveyId, option, position, question, card.aweme, card.surveyType, false, null);
        }
    }

    public final void showCardSurveyPanel() {
        ViewUtils5.setVisibility(4, (View) view);
        // The panel comes from getDelegate, and cardStyle serves as the display mode.
        BaseSurveyCard2 panel = ((FeedSurveyView) this.helper).getDelegate();
        if (panel != null) {
            ViewStub stub = (ViewStub) this.viewStub;
            FeedSurveyView manager = (FeedSurveyView) this.helper;
            Context context = manager.context;
            CardStyle6 mode = manager.cardStyle;
            FeedSurvey survey = manager.survey;
            String submitText = survey != null ? survey.getSubmitText() : null;
            FeedSurvey currentSurvey = manager.survey;
            String surveyId = currentSurvey != null ? currentSurvey.getId() : null;
            Option option = (Option) this.option;
            int position = this.position;
            Question question = (Question) this.question;
            // The same helper object is read as BaseSurveyCard, which FeedSurveyView must extend
            // for this assignment to compile.
            BaseSurveyCard card = (FeedSurveyView) this.helper;
            panel.showPanel(stub, context, mode, submitText, manager, surveyId, option, position, question, card.aweme, card.surveyType, false, null);
        }
    }

    public final void showPromptFeedbackPanel() {
        // Unlike the other five modes, this one passes 8 instead of 4 to setVisibility.
        ViewUtils5.setVisibility(8, (View) view);
        BaseSurveyCard2 panel = ((FeedSurveyPanel) this.helper).getSurveyDelegate();
        if (panel != null) {
            ViewStub stub = (ViewStub) this.viewStub;
            FeedSurveyPanel manager = (FeedSurveyPanel) this.helper;
            Context context = manager.context;
            CardStyle6 mode = manager.displayMode;
            FeedSurvey survey = manager.survey;
            String submitText = survey != null ? survey.getSubmitText() : null;
            // This re-reads survey by casting helper again. It is the same object as manager, so
            // it yields the same survey as above.
            FeedSurvey currentSurvey = ((FeedSurveyPanel) this.helper).survey;
            String surveyId = currentSurvey != null ? currentSurvey.getId() : null;
            Option option = (Option) this.option;
            int position = this.position;
            Question question = (Question) this.question;
            BaseSurveyCard card = (FeedSurveyPanel) this.helper;
            // The only mode that passes null instead of the manager as showPanel's fifth argument.
            panel.showPanel(stub, context, mode, submitText, null, surveyId, option, position, question, card.aweme, card.surveyType, false, null);
        }
    }

    public final void showBackgroundSurveyPanel() {
        ViewUtils5.setVisibility(4, (View) view);
        // Here the panel comes from getSubPanel, and pageType fills the display-mode argument.
        BaseSurveyCard2 panel = ((SurveyPanel2) this.helper).getSubPanel();
        if (panel != null) {
            ViewStub stub = (ViewStub) this.viewStub;
            SurveyPanel2 manager = (SurveyPanel2) this.helper;
            Context context = manager.context;
            CardStyle6 mode = manager.pageType;
            FeedSurvey survey = manager.survey;
            String submitText = survey != null ? survey.getSubmitText() : null;
            FeedSurvey currentSurvey = manager.survey;
            String surveyId = currentSurvey != null ? currentSurvey.getId() : null;
            Option option = (Option) this.option;
            int position = this.position;
            Question question = (Question) this.question;
            SurveyPanel2 panelHelper = (SurveyPanel2) this.helper;
            // The only mode whose last showPanel argument is a real value, the helper's
            // touchListener, instead of null.
            panel.showPanel(stub, context, mode, submitText, manager, surveyId, option, position, question, panelHelper.aweme, panelHelper.surveyType, false, panelHelper.touchListener);
        }
    }

    // Dispatches to the body selected by switching_field
    @Override
    public final void run() {
        // Cases 0 through 5 map to the six entries in declaration order. Any other value returns
        // without hiding anything.
        switch (switching_field) {
            case 0:
                triggerShowSecondaryPanel$lambda$4$lambda$2(this);
                return;
            case 1:
                showSecondaryPanel$lambda$2(this);
                return;
            case 2:
                showSecondaryPanel$lambda$3(this);
                return;
            case 3:
                showSecondaryPanel$lambda$4(this);
                return;
            case 4:
                showSecondaryPanel$lambda$5(this);
                return;
            case 5:
                showSecondaryPanel$lambda$6(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // The mode number is prepended to Object's default string, e.g. "4_" followed by class
        // name and hash.
        return switching_field + "_" + super.toString();
    }
}
