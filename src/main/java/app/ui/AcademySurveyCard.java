/*
 * Draws a survey card over a feed item, showing the question title and its options from the course
 * theme held in SurveyStore. bindView must run first: it inflates the stub once, wires the title,
 * option list and click targets, and leaves the card INVISIBLE. inflateOverlay then makes the card
 * VISIBLE and logs an impression. reset, resetPanel and the click listener hide the card with GONE
 * and bring the anchor view back, while hideOptions hides the anchor. State lives in public fields
 * that AcademySurveyClickListener reads and that SurveyOptionBinder is given through this card.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.broadcast.model.AcademyCourseTheme;
import com.bytedance.android.live.broadcast.model.AcademySurveyQuestion;
import com.bytedance.android.live.broadcast.model.SurveyQuestionOption;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.survey.AcademyFeedSurveyViewHelper$bindView$1$linearLayoutManager$1;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 画一枚 Survey 卡片: 展示问题和选项
 */
public final class AcademySurveyCard implements SurveyCardCallbacks, FeedOverlay {

    /**
     * One listener instance serves the close icon, the retry view and the back view, and tells
     * them apart by view id.
     */
    public final AcademySurveyClickListener clickListener = new AcademySurveyClickListener(this);
    /**
     * Event label sent with each survey log; inflateOverlay sets it to "normal", goBack sets it to
     * "go_back", and the click listener logs whichever value it holds at click time.
     */
    public String clickType = "normal";

    /**
     * Root of the inflated stub; it stays null until bindView passes all its checks, and its
     * visibility is what isShowing and isInvisible report.
     */
    public View rootView;
    public View backView;
    public View retryView;
    public TuxIconView closeIcon;
    public TuxTextView titleView;
    public RecyclerView optionList;
    public SurveyTextOptionAdapter optionAdapter;
    public ViewStub containerStub;

    /**
     * Created on demand by resetPanel, so dismiss always has a target.
     */
    public SurveyOptionHolder answerPanel;
    public Context context;
    /**
     * View the card takes the place of: it is made VISIBLE whenever the card is hidden, and
     * hideOptions sets it to GONE.
     */
    public View anchorView;
    public AcademyCourseTheme courseTheme;
    public AcademySurveyQuestion surveyQuestion;
    public String logId;
    public String answerKey;
    public String surveyKey;
    /**
     * Boxed so it can stay null when no course theme was loaded; it is passed as-is to every log
     * call.
     */
    public Long seriesId;
    public String enterFrom = "";
    public Aweme aweme;

    /**
     * Hides the card with GONE (8), shows the anchor with VISIBLE (0), hides the retry view and
     * clears the option selection; unlike resetPanel, it leaves the answer panel alone.
     */
    @Override
    public final void reset() {
        View rv6 = this.rootView;
        if (rv6 != null) {
            ViewHelpers.setVisibility(8, rv6);
        }

        View anchor = this.anchorView;
        if (anchor != null) {
            ViewHelpers.setVisibility(0, anchor);
        }

        View retry = this.retryView;
        if (retry != null) {
            ViewHelpers.setVisibility(8, retry);
        }

        SurveyTextOptionAdapter optAdapter = this.optionAdapter;
        if (optAdapter != null) {
            // -1 means no row is selected; notifyDataSetChanged redraws every row so the old
            // highlight goes away.
            optAdapter.selectedIndex = -1;
            optAdapter.notifyDataSetChanged();
        }
    }

    // ============================================
    // goBack
    // ============================================

    @Override
    public final void goBack() {
        // Nothing happens unless bindView found a retry view, so before inflation neither the
        // selection nor the log changes.
        View retry = this.retryView;
        if (retry != null) {
            SurveyTextOptionAdapter optAdapter = this.optionAdapter;
            if (optAdapter != null) {
                // 清空选中状态
                optAdapter.selectedIndex = -1;
                optAdapter.notifyDataSetChanged();
            }

            ViewHelpers.setVisibility(0, retry);
            View back = this.backView;
            if (back != null) {
                ViewHelpers.setOnClickListener(this.clickListener, back);
            }

            // clickType keeps "go_back" until inflateOverlay resets it, so a later close or back
            // click is logged with this label.
            this.clickType = "go_back";
            SurveyTracker2 tracker = SurveyTracker2.INSTANCE;
            // The last argument is true here and in inflateOverlay, while the click listener
            // passes false.
            tracker.logSurveyEvent(this.seriesId, this.clickType, this.enterFrom, this.answerKey, this.logId, true);
        }
    }

    /**
     * Does everything reset does, then dismisses the answer panel, creating an empty
     * SurveyOptionHolder first when none exists. Both bindView and inflateOverlay start with this,
     * so each bind or show begins from a hidden card with no selection.
     */
    @Override
    public final void resetPanel() {
        View rv6 = this.rootView;
        if (rv6 != null) {
            ViewHelpers.setVisibility(8, rv6);
        }

        View anchor = this.anchorView;
        if (anchor != null) {
            ViewHelpers.setVisibility(0, anchor);
        }

        View retry = this.retryView;
        if (retry != null) {
            ViewHelpers.setVisibility(8, retry);
        }

        SurveyTextOptionAdapter optAdapter = this.optionAdapter;
        if (optAdapter != null) {
            optAdapter.selectedIndex = -1;
            optAdapter.notifyDataSetChanged();
        }

        SurveyOptionHolder holder = this.answerPanel;
        if (holder == null) {
            holder = new SurveyOptionHolder();
            this.answerPanel = holder;
        }

        if (holder != null) {
            holder.dismiss();
        }
    }

    /**
     * Checks run in order: context, aweme, the course theme in SurveyStore, its video survey, and
     * at least two options. For example, a question with one option returns right after resetPanel
     * and leaves the card hidden. Theme and question are stored in fields before their null
     * checks, so a failed check can leave those fields null.
     */
    public final void bindView(
            ViewStub stub,
            Context context,
            Aweme aweme,
            View anchor) {
        this.resetPanel();

        if (context == null) {
            return;
        }

        if (aweme == null) {
            return;
        }

        AcademyCourseTheme theme = SurveyStore.courseTheme;
        this.courseTheme = theme;
        if (theme == null) {
            return;
        }

        AcademySurveyQuestion question = theme.videoSurvey;
        this.surveyQuestion = question;
        if (question == null) {
            return;
        }

        List<SurveyQuestionOption> options = question.options;
        if (options == null || options.size() < 2) {
            return;
        }

        this.context = context;
        this.aweme = aweme;
        this.anchorView = anchor;

        // A ViewStub can be inflated only once, so the children are looked up on the first
        // successful bind and reused on later binds.
        if (this.rootView == null) {
            ViewStub viewStub = stub;
            View inflated = viewStub.inflate();
            this.rootView = inflated;

            this.backView = inflated != null ? inflated.findViewById(R.id.elz) : null;
            this.retryView = this.rootView != null ? this.rootView.findViewById(R.id.d5p) : null;
            this.closeIcon = this.rootView != null ? (TuxIconView) this.rootView.findViewById(R.id.jk7) : null;
            this.titleView = this.rootView != null ? (TuxTextView) this.rootView.findViewById(R.id.znl) : null;
            this.optionList = this.rootView != null ? (RecyclerView) this.rootView.findViewById(R.id.n9l) : null;
            this.containerStub = this.rootView != null ? (ViewStub) this.rootView.findViewById(R.id.tup) : null;
        }

        if (question != null) {
            // Log fields are copied from SurveyAnswerCache at bind time, so later changes to the
            // cache are not picked up until the next bind.
            this.logId = SurveyAnswerCache.logId;
            this.answerKey = SurveyAnswerCache.answerKey;
            this.surveyKey = SurveyAnswerCache.surveyKey;
            this.enterFrom = SurveyAnswerCache.enterFrom;

            AcademyCourseTheme courseTheme = this.courseTheme;
            Long seriesId = courseTheme != null ? Long.valueOf(courseTheme.seriesId) : null;
            this.seriesId = seriesId;

            TuxTextView titleView = this.titleView;
            if (titleView != null) {
                titleView.setText(question.title);
            }

            RecyclerView optionList = this.optionList;
            if (optionList != null) {
                AcademyFeedSurveyViewHelper$bindView$1$linearLayoutManager$1 linearLayoutManager =
                        new AcademyFeedSurveyViewHelper$bindView$1$linearLayoutManager$1(context);
                optionList.setLayoutManager(linearLayoutManager);

                List<SurveyQuestionOption> optionsList = question.options;
                // Options are copied into a new ArrayList sized to the source list, so the adapter
                // holds its own list rather than the question's.
                ArrayList<SurveyQuestionOption> optionsArrayList = new ArrayList<>(optionsList.size());
                optionsArrayList.addAll(optionsList);

                SurveyTextOptionAdapter adapter = new SurveyTextOptionAdapter(context, optionsArrayList);
                this.optionAdapter = adapter;
                // Row selections go to a SurveyOptionBinder built around this card.
                adapter.itemListener = new SurveyOptionBinder(this);
                optionList.setAdapter(adapter);
            }

            TuxIconView closeIcon = this.closeIcon;
            if (closeIcon != null) {
                // Close, retry and back all share clickListener, which acts only on the close and
                // back ids.
                ViewHelpers.setIconOnClickListener(closeIcon, clickListener);
            }

            View retryView = this.retryView;
            if (retryView != null) {
                ViewHelpers.setOnClickListener(this.clickListener, retryView);
            }

            View backView = this.backView;
            if (backView != null) {
                ViewHelpers.setOnClickListener(this.clickListener, backView);
            }

            // 初始隐藏
            View rv6 = this.rootView;
            // Everything is set INVISIBLE (4), not GONE, so the card keeps its layout space while
            // it waits for inflateOverlay to show it; isInvisible reports this state.
            if (rv6 != null) {
                ViewHelpers.setVisibility(4, rv6);
            }

            View back = this.backView;
            if (back != null) {
                ViewHelpers.setVisibility(4, back);
            }

            View retry = this.retryView;
            if (retry != null) {
                ViewHelpers.setVisibility(4, retry);
            }

            TuxIconView closeIcon2 = this.closeIcon;
            if (closeIcon2 != null) {
                ViewHelpers.setIconVisibility(closeIcon2, 4);
            }

            TuxTextView titleView2 = this.titleView;
            if (titleView2 != null) {
                ViewHelpers.setTextVisibility(titleView2, 4);
            }

            RecyclerView optionList2 = this.optionList;
            if (optionList2 != null) {
                ViewHelpers.setRecyclerVisibility(optionList2, 4);
            }
        }
    }

    // ============================================
    // inflateOverlay
    // ============================================

    @Override
    public final void inflateOverlay(
            ViewStub stub,
            Context context,
            Aweme aweme,
            View anchor,
            View tab,
            View effect,
            View coupon,
            boolean shouldShow,
            FloatCallbackHolder callbacks) {

        // The card is hidden and cleared first. This method never inflates the stub, so the views
        // appear only if bindView has already built them.
        this.resetPanel();

        if (context == null) {
            return;
        }

        if (aweme == null) {
            return;
        }

        // Theme and question are taken from SurveyStore only when bindView has not already set
        // them, so a theme cached earlier is kept even if the store has changed since.
        if (this.courseTheme == null) {
            this.courseTheme = SurveyStore.courseTheme;
        }

        if (this.courseTheme == null) {
            return;
        }

        if (this.surveyQuestion == null) {
            AcademyCourseTheme theme = SurveyStore.courseTheme;
            this.surveyQuestion = theme != null ? theme.videoSurvey : null;
        }

        if (this.surveyQuestion == null) {
            return;
        }

        this.context = context;
        this.aweme = aweme;
        this.anchorView = anchor;
        // Resetting clickType here means the impression below, and any later click, logs "normal"
        // unless goBack runs in between.
        this.clickType = "normal";

        // === synchronized(this) 判断当前可见性 ===
        synchronized (this) {
            // resetPanel has just set rootView to GONE, so every call that gets this far enters
            // this branch. If bindView never inflated the stub, rootView is null and no view
            // changes, but the event below is still logged.
            View rv6 = this.rootView;
            if (rv6 == null || rv6.getVisibility() != 0) {
                // 当前隐藏→显示
                View rv7 = this.rootView;
                if (rv7 != null) {
                    ViewHelpers.setVisibility(0, rv7);
                }

                View back = this.backView;
                if (back != null) {
                    ViewHelpers.setVisibility(0, back);
                }

                View retry = this.retryView;
                if (retry != null) {
                    ViewHelpers.setVisibility(0, retry);
                }

                TuxIconView closeIcon = this.closeIcon;
                if (closeIcon != null) {
                    ViewHelpers.setIconVisibility(closeIcon, 0);
                }

                TuxTextView titleView = this.titleView;
                if (titleView != null) {
                    ViewHelpers.setTextVisibility(titleView, 0);
                }

                RecyclerView optionList = this.optionList;
                if (optionList != null) {
                    ViewHelpers.setRecyclerVisibility(optionList, 0);
                }

                SurveyTracker2 tracker = SurveyTracker2.INSTANCE;
                // Logged once per show, with true as the last argument, as in goBack.
                tracker.logSurveyEvent(this.seriesId, this.clickType, this.enterFrom, this.answerKey, this.logId, true);
            }
        }
    }

    @Override
    public final boolean isShowing() {
        // Only VISIBLE (0) counts; INVISIBLE after bindView, GONE after a reset, and a card that
        // was never inflated all return false.
        View rv6 = this.rootView;
        return rv6 != null && rv6.getVisibility() == 0;
    }

    public final boolean isInvisible() {
        // True while the root is INVISIBLE (4), the state bindView leaves it in.
        View rv6 = this.rootView;
        return rv6 != null && rv6.getVisibility() == 4;
    }

    @Override
    public final boolean isShowing3() {
        return false;
    }

    @Override
    public final void onAwemeBound(SurveyAction action, Aweme aweme, boolean isBound) {}

    @Override
    public final void onCellReleased() {}

    @Override
    public final void onResume() {}

    @Override
    public final void onStop() {}

    @Override
    public final void onPrepare() {}

    @Override
    public final void onDestroy() {}

    @Override
    public final void onRelease() {}

    @Override
    public final void hide() {}

    @Override
    public final void hideImmediately() {}

    @Override
    public final void hideOptions() {
        // Hides the anchor with GONE (8); reset and resetPanel make it visible again.
        View anchor = this.anchorView;
        if (anchor != null) {
            ViewHelpers.setVisibility(8, anchor);
        }
    }

    @Override
    public final void onAwemeChanged(Aweme aweme, boolean isChanged) {}

    @Override
    public final void setListener(LayerParams params) {
        // Layer wiring is delegated to LayerBinder, with this card as the layer.
        LayerBinder.bindLayer(this, params);
    }
}
