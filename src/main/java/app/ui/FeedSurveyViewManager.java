/*
 * Binds a survey card into a feed cell and reports its display and answer events. inflateOverlay
 * reads the item's survey, inflates the card's views from a stub once, then styles the title,
 * description, submit button, cover and option list for the current CardStyle. Only sub-aweme
 * items reach the styling steps; other items get the card hidden and the caller's footer view
 * shown. onShown, onAwemeChanged and onAwemeBound share a per-aid AwemeSurveyMeta in
 * FeedSurveyCacheProvider, whose flags make each show, dispatch or tracking event fire once per
 * item. A per-aid SurveyState in the same cache holds the chosen option index and whether submit
 * is locked.
 */
package app.ui;

import listeners.SurveyClickListener;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.survey.FeedSurvey;
import com.ss.android.ugc.aweme.feed.model.survey.Option;
import com.ss.android.ugc.aweme.feed.model.survey.Question;
import com.ss.android.ugc.aweme.feed.survey.viewhelper.SurveyLinearLayoutManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

import kotlin.text.a0;
import kotlin.text.u;

/**
 * Binds the single-choice feed survey card onto a feed item.
 */
public final class FeedSurveyViewManager implements FeedOverlay, SurveyActionCallback {

    /**
     * Set from inflateOverlay's context only after the survey checks pass; colors, drawables,
     * adapters and the cover load read it.
     */
    public Context optimizedContext;
    /**
     * Root view made by inflating the stub, at most once per instance because later calls see it
     * non-null; isShowing reports its visibility and reset sets it to GONE.
     */
    public View optimizedInflatedView;
    /**
     * Caller views taken from inflateOverlay's arguments: force-video styling and hideViews set
     * footer, extra and bottom to GONE, and reset sets them back to VISIBLE.
     */
    public View footerView;
    public View sideView;
    public View extraView;
    public View bottomView;
    /**
     * Survey for the current item; only questions[0] is read, for the title, the options and the
     * follow-up question of a chosen option.
     */
    public FeedSurvey surveyResponse;
    public Aweme currentAweme;
    /**
     * FEED_TYPE and LIVE_TYPE take one branch in onShown, and every other type takes the popup
     * branch; onCellReleased excludes LIVE_TYPE.
     */
    public SurveyType targetSurveyType = SurveyType.FEED_TYPE;

    /**
     * Child views found in the inflated root during the first inflate; later binds reuse these
     * same references.
     */
    public View headerView;
    public View optionsView;
    public View defaultOptionsView;
    public View videoBgView;
    public SmartImageView coverView;
    public TuxTextView titleView;
    public RecyclerView optionList;
    public VariantButton submitButton;
    public TuxTextView descriptionView;
    public ViewStub extraStub;

    /**
     * Replaced on each full inflate, with a check adapter when there is no question and no
     * sub-aweme view, and a select adapter otherwise.
     */
    public SurveyOptionBaseAdapter<Option> optionAdapter;
    /**
     * Sent as a one-element array by onAwemeBound when set, and cleared by reset.
     */
    public Option selectedOption;
    /**
     * Index last pushed into the adapter and button; -1 means none, and reset restores it so a
     * stored answer is applied again on the next bind.
     */
    public int lastSelectedIndex = -1;
    /**
     * True when OptionsSerializer.hasOptions accepts the first question; it decides the adapter
     * type, whether getAnimator builds a card and which panel path the event callbacks take.
     */
    public boolean hasQuestion;
    public long timestamp;
    /**
     * reset always puts this back to DEFAULT, so only the sub-aweme branch of inflateOverlay can
     * leave it on another style.
     */
    public CardStyle displayMode = CardStyle.DEFAULT;
    /**
     * Created lazily by getAnimator and kept afterwards, even if hasQuestion later turns false.
     */
    public SurveyCardView animator;
    /**
     * True only when the scope mode is 1 and the style is a force-video style; it picks cover
     * size, title font and adapter type.
     */
    public boolean isSubAwemeView;
    /**
     * Both are cleared on each inflate; the description is built from them and is shown only when
     * its span bounds check passes.
     */
    public String promptFormat = "";
    public String promptValue = "";
    /**
     * One listener built per manager and attached to the submit button on every full inflate.
     */
    public final SurveyClickListener clickListener = new SurveyClickListener(this, 165);

    /**
     * Reports an action for the bound item, once per meta flag: answers are dispatched only after
     * onShown has set canDispatch, and panel tracking is forced only the first time. Skips items
     * without cached meta or whose meta is already marked bound. The meta is written back to the
     * cache at the end, even when no panel view exists.
     */
    @Override
    public final void onAwemeBound(SurveyAction action, Aweme aweme, boolean isUp) {
        if (aweme == null) return;
        AwemeSurveyMeta cachedState = FeedSurveyCacheProvider.getInstance().getMeta(aweme.getAid());
        if (cachedState == null || cachedState.bound) return;

        // The force-video styles use the video options panel; other styles use the default panel.
        View panelRoot = SurveyDispatcher.isForceVideoStyle(this.displayMode) ? this.optionsView : this.defaultOptionsView;
        if (panelRoot != null) {
            // A visible panel, no question, or a meta that forbids the panel all count as the
            // answer case; only a hidden panel with a question that may show it takes the tracking
            // branch.
            if (panelRoot.getVisibility() == View.VISIBLE || !this.hasQuestion || !cachedState.canShowPanel) {
                // Answer scenario
                if (cachedState.canDispatch) {
                    Option selectedOptionParam = this.selectedOption;
                    // With no selection the dispatcher gets null instead of an empty array.
                    Option[] optionArr = selectedOptionParam != null ? new Option[]{selectedOptionParam} : null;
                    aweme.getAid();
                    // firstDispatch is true only until dispatchedOnce is set right after the call,
                    // so the second bind of the same aid passes false.
                    boolean firstDispatch = !cachedState.dispatchedOnce;
                    SurveyType type = AwemeSurveyChecker.resolveSurveyType(aweme);
                    SurveyDispatcher.dispatchWithOptions(action, aweme, optionArr, type, firstDispatch);
                    cachedState.dispatchedOnce = true;
                }
            } else {
                // Panel display scenario
                SurveyCardView animatorRef = getAnimator();
                if (animatorRef != null) {
                    // force is true on the first tracking of this aid and false after panelTracked
                    // is set below.
                    boolean force = !cachedState.panelTracked;
                    animatorRef.trackAction(action, force);
                }
                cachedState.panelTracked = true;
            }
        }
        FeedSurveyCacheProvider.getInstance().putStyle(aweme.getAid(), cachedState);
    }

    /**
     * Fires the survey event or refreshes the follow-up card once per aid when the item changes.
     * Meta is created and stored on first sight of an aid. A forced call never sets the
     * once-flags, so it can repeat and does not suppress a later normal call. For example, a
     * forced then a normal call dispatch twice, but two normal calls dispatch only once.
     */
    @Override
    public final void onAwemeChanged(Aweme aweme, boolean isForce) {
        if (aweme == null) return;

        FeedSurveyCache cache = FeedSurveyCacheProvider.getInstance();
        AwemeSurveyMeta cachedState = cache.getMeta(aweme.getAid());
        if (cachedState == null) {
            cachedState = new AwemeSurveyMeta();
            FeedSurveyCacheProvider.getInstance().putStyle(aweme.getAid(), cachedState);
        }

        View panelRoot = SurveyDispatcher.isForceVideoStyle(this.displayMode) ? this.optionsView : this.defaultOptionsView;
        if (panelRoot != null) {
            // Same answer-case test as onAwemeBound, without the canShowPanel check.
            if (panelRoot.getVisibility() == View.VISIBLE || !this.hasQuestion) {
                if (cachedState.dispatched) return;
                SurveyDispatcher.dispatchSurveyEvent(aweme, isForce);
                if (!isForce) {
                    cachedState.dispatched = true;
                }
            } else {
                if (cachedState.panelDispatched) return;
                BaseSurveyCard animatorRef = getAnimator();
                if (animatorRef != null) {
                    // The card refreshes with its own stored context.
                    animatorRef.refresh(animatorRef.context, isForce);
                }
                if (!isForce) {
                    cachedState.panelDispatched = true;
                }
            }
        } else if (SurveyPopupHelper.popupVisible) {
            if (cachedState.dispatched) return;
            SurveyDispatcher.dispatchSurveyEvent(aweme, isForce);
            if (!isForce) {
                cachedState.dispatched = true;
            }
        }
    }

    /**
     * For an eligible item shown as a grey card outside live, the popup is deferred until playback
     * is idle when the cell is released.
     */
    @Override
    public final void onCellReleased() {
        if (AwemeSurveyChecker.isEligible(this.currentAweme)
                && this.displayMode == CardStyle.GREY_CARD
                && this.isShowing()
                && this.targetSurveyType != SurveyType.LIVE_TYPE) {
            SurveyPopupHelper.deferUntilPlaybackIdle();
        }
    }

    @Override
    public final void onDestroy() {
    }

    /**
     * Rebinds the card for a new item. It always resets first, so an item that is not a sub-aweme
     * ends here with the card hidden and the footer shown. A missing survey, a survey without
     * questions, or an item for which CcTemplateHelper.isAvailable is true stops the bind before
     * reset, which leaves the previous item's views as they were. The steps then run in this
     * order: inflate or show, title, description, submit button, style-specific cover and padding,
     * and adapter. After the adapter is set, a stored answer either opens the follow-up card or
     * restores the selection.
     */
    @Override
    public final void inflateOverlay(
            ViewStub stub,
            Context ctx,
            Aweme aweme,
            View standIn,
            View standIn2,
            View standIn3,
            View standIn4,
            boolean isImmersive,
            FloatCallbackHolder holder) {

        // Nothing is touched without a context and an item, not even the survey type.
        if (ctx == null || aweme == null) return;
        this.targetSurveyType = AwemeSurveyChecker.resolveSurveyType(aweme);
        SurveyShowState manager = SurveyShowState.INSTANCE;
        this.surveyResponse = FeedSurveyProvider.getSurvey(aweme);

        switch (targetSurveyType) {
            case FEED_TYPE:
            case LIVE_TYPE:
                break;
            default:
                SurveyPopupHelper popupHelper = SurveyPopupHelper.INSTANCE;
        }
        this.promptFormat = "";

        switch (targetSurveyType) {
            case FEED_TYPE:
            case LIVE_TYPE:
                break;
            default:
                SurveyPopupHelper popupHelper = SurveyPopupHelper.INSTANCE;
        }
        this.promptValue = "";

        if (this.surveyResponse == null || this.surveyResponse.getQuestions() == null) {
            return;
        }
        if (CcTemplateHelper.isAvailable(aweme)) {
            return;
        }

        Question[] qs = this.surveyResponse != null ? this.surveyResponse.getQuestions() : null;
        // Requires at least one question: qs[0] is read without a length check, and a null first
        // question later breaks the title step.
        Question primaryQ = qs != null ? qs[0] : null;
        this.hasQuestion = OptionsSerializer.hasOptions(primaryQ);
        // Runs after hasQuestion is set, so getAnimator inside reset may build the card. It runs
        // before the caller views are replaced, so it restores the previous item's footer, extra
        // and bottom views, not the new ones.
        this.reset();

        this.optimizedContext = ctx;
        this.currentAweme = aweme;
        this.footerView = standIn;
        this.sideView = standIn2;
        this.extraView = standIn3;
        this.bottomView = standIn4;

        // Only sub-aweme items get a non-DEFAULT style here; the card-type check picks the
        // no-cover variant.
        boolean isSubAwm = AwemeBizExtKt.isSubAweme(aweme);
        if (isSubAwm) {
            this.displayMode = CardStyle.FORCE_VIDEO;
            if (FeedSurveyProvider.getCardType(aweme) == SurveyScene.FORCE_VIDEO_NO_COVER.getType()) {
                this.displayMode = CardStyle.FORCE_VIDEO_NO_COVER;
            }
        } else {
            // Non-sub-aweme items keep DEFAULT from reset: the card is set GONE, the footer
            // VISIBLE, and the check below returns.
            if (optimizedInflatedView != null) {
                ViewUtils.setViewVisibility(8, optimizedInflatedView);
            }
            if (standIn != null) {
                ViewUtils.setViewVisibility(0, standIn);
            }
        }

        if (this.displayMode == CardStyle.DEFAULT) {
            return;
        }

        boolean nested = false;
        if (FeedSurveyProvider.getScopeMode(aweme) == 1) {
            nested = SurveyDispatcher.isForceVideoStyle(this.displayMode);
        }
        this.isSubAwemeView = nested;

        // The first bind inflates the stub and caches the child views. Later binds only make the
        // existing root VISIBLE. A null stub on the first bind leaves every view reference null,
        // so the later steps skip them.
        if (optimizedInflatedView == null) {
            View base = null;
            if (stub != null) {
                base = stub.inflate();
                optimizedInflatedView = base;

                headerView = base != null ? base.findViewById(R.id.elz) : null;
                View panelRef = optimizedInflatedView;
                optionsView = (panelRef != null) ? panelRef.findViewById(R.id.w4h) : null;
                panelRef = optimizedInflatedView;
                defaultOptionsView = (panelRef != null) ? panelRef.findViewById(R.id.d5p) : null;
                panelRef = optimizedInflatedView;
                videoBgView = (panelRef != null) ? panelRef.findViewById(R.id.video_survey_bg) : null;
                panelRef = optimizedInflatedView;
                if (panelRef != null) {
                    panelRef.findViewById(R.id.jk7);
                }
                panelRef = optimizedInflatedView;
                coverView = (panelRef != null) ? (SmartImageView) panelRef.findViewById(R.id.video_cover) : null;
                panelRef = optimizedInflatedView;
                titleView = (panelRef != null) ? (TuxTextView) panelRef.findViewById(R.id.znl) : null;
                panelRef = optimizedInflatedView;
                optionList = (panelRef != null) ? (RecyclerView) panelRef.findViewById(R.id.n9l) : null;
                panelRef = optimizedInflatedView;
                submitButton = (panelRef != null) ? (VariantButton) panelRef.findViewById(R.id.cjn) : null;
                panelRef = optimizedInflatedView;
                descriptionView = (panelRef != null) ? (TuxTextView) panelRef.findViewById(R.id.zaj) : null;
                panelRef = optimizedInflatedView;
                if (panelRef != null) {
                    panelRef.findViewById(R.id.b05);
                }
                panelRef = optimizedInflatedView;
                extraStub = (panelRef != null) ? (ViewStub) panelRef.findViewById(R.id.tup) : null;
            }
        } else {
            ViewUtils.setViewVisibility(0, optimizedInflatedView);
        }

        FeedSurvey qSrc = this.surveyResponse;
        Question[] qq = qSrc != null ? qSrc.getQuestions() : null;
        // Guards against the survey's questions becoming null since the earlier check.
        if (qq == null) return;
        Question mainQuestion = qq[0];

        TuxTextView attachView = this.titleView;
        if (attachView != null) {
            attachView.setText(mainQuestion.getTitle());

            // The title font changes only in force-video styles and only when there is a question
            // or a sub-aweme view; otherwise the font is left as it was.
            if (this.hasQuestion || this.isSubAwemeView) {
                if (SurveyDispatcher.isForceVideoStyle(this.displayMode)) {
                    attachView.setTuxFont(23);
                }
            }
        }

        if (descriptionView != null) {
            // A highlight color of 0 stops the clickable span from painting a tap highlight, and
            // LinkMovementMethod is what lets the span receive taps.
            descriptionView.setHighlightColor(0);
        }

        TextView targetTx = descriptionView;
        if (targetTx != null) {
            targetTx.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Description text: the prompt value replaces "%s" in the prompt format and is highlighted
        Context overlayContext = this.optimizedContext;
        if (overlayContext != null) {
            // FORCE_VIDEO takes a fixed color resource; every other style takes a theme attribute.
            int colorOut = this.displayMode == CardStyle.FORCE_VIDEO
                    ? ColorResolver.resolveColor(overlayContext, R.color.be)
                    : ThemeUtils.resolveAttrColor(R.attr.e7, overlayContext);

            String finalStr = "";
            String pfStr = this.promptFormat;
            String pvStr = this.promptValue;
            boolean descriptionShown = false;

            if (!TextUtils.isEmpty(pfStr)) {
                int startIdx = 0;
                int endIdx = pfStr.length();
                boolean hasArg = false;
                // hasArg is set only when a prompt value exists and the format passes the "%s"
                // test; without it, finalStr is never rebuilt from the format.
                if (!TextUtils.isEmpty(pvStr) && a0.LJJIIJZLJL(pfStr, "%s", false)) {
                    hasArg = true;
                    finalStr = u.LJJI(pfStr, "%s", pvStr, false);
                    // If the value cannot be found in the result, startIdx is negative and the
                    // bounds check below hides the description.
                    startIdx = a0.LJJIL(finalStr, pvStr, 0, false, 6);
                    endIdx = pvStr.length() + startIdx;
                }

                // Spans must lie inside the text, or setSpan throws. For example, a result of
                // length 8 with the value at 4 and length 4 gives endIdx 8, which passes because
                // the end may equal the length.
                if (startIdx >= 0 && startIdx < finalStr.length() && endIdx >= 0 && endIdx <= finalStr.length()) {
                    SurveyClickableSpan clickSpan = new SurveyClickableSpan();
                    SpannableStringBuilder ssBuilder = new SpannableStringBuilder(finalStr);
                    if (hasArg) {
                        StyleSpan stylePart = new StyleSpan(Typeface.BOLD);
                        try {
                            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge
                            // does not extend the span; each setSpan has its own try, so one
                            // failure does not drop the others.
                            ssBuilder.setSpan(stylePart, startIdx, endIdx, 33);
                        } catch (Throwable e) {
                            // ignore
                        }

                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorOut);
                        try {
                            ssBuilder.setSpan(colorSpan, startIdx, endIdx, 33);
                        } catch (Throwable e) {
                            // ignore
                        }
                    }

                    try {
                        ssBuilder.setSpan(clickSpan, startIdx, endIdx, 33);
                    } catch (Throwable e) {
                        // ignore
                    }

                    TextView targetSet = descriptionView;
                    if (targetSet != null) {
                        targetSet.setText(ssBuilder);
                    }

                    TuxTextView targetTuxShow = descriptionView;
                    if (targetTuxShow != null) {
                        ViewUtils.setTextVisibility(targetTuxShow, 0);
                    }
                    descriptionShown = true;
                }
            }

            // Any path that did not build a valid span, including an empty format, leaves the
            // description GONE.
            if (!descriptionShown) {
                TuxTextView targetTuxHide = descriptionView;
                if (targetTuxHide != null) {
                    ViewUtils.setTextVisibility(targetTuxHide, 8);
                }
            }
        }

        if (submitButton != null) {
            FeedSurvey subSrc = surveyResponse;
            submitButton.setText(subSrc != null ? subSrc.getSubmitText() : null);
            ViewUtils.setClickListener(submitButton, clickListener);

            // The button is shown only for cards without a question. For example, a VISIBLE button
            // with a question becomes GONE, and a GONE button without a question becomes VISIBLE
            // unless the style is GREY_CARD. An INVISIBLE button is left as it is.
            if (submitButton.getVisibility() == 0 && this.hasQuestion) {
                ViewUtils.setButtonVisibility(submitButton, 8);
            } else if (submitButton.getVisibility() == 8 && !this.hasQuestion) {
                if (this.displayMode != CardStyle.GREY_CARD) {
                    ViewUtils.setButtonVisibility(submitButton, 0);
                }
            }

            if (this.isSubAwemeView) {
                // Sub-aweme views get an 18 dp padding on the button.
                int pxVal = DimensionUtils.dpToPx(DpConverter.toDp(18));
                RtlUtils.updatePadding(submitButton, null, pxVal, null, null, false, 29);
            }
        }

        switch (this.displayMode) {
            // FORCE_VIDEO hides the caller's footer, extra and bottom views, shows the cover,
            // sizes it and loads the sub-aweme cover into it.
            case FORCE_VIDEO:
                View footer1 = footerView;
                if (footer1 != null) ViewUtils.setViewVisibility(8, footer1);
                View extra1 = extraView;
                if (extra1 != null) ViewUtils.setViewVisibility(8, extra1);
                View bottom1 = bottomView;
                if (bottom1 != null) ViewUtils.setViewVisibility(8, bottom1);

                SmartImageView coverImg = coverView;
                if (coverImg != null) ViewUtils.setImageVisibility(0, coverImg);

                Context ctxForced = optimizedContext;
                if (ctxForced != null) {
                    // Both sizes keep a 3:4 width-to-height ratio: the sub-aweme view is 81 by 108
                    // dp with a 1 dp border, and the other is 90 by 120 dp without one. The
                    // existing layout params are changed in place.
                    if (this.isSubAwemeView) {
                        SmartImageView coverImgTarget = coverView;
                        if (coverImgTarget != null) {
                            CoverCircleOptionsBuilder builder = new CoverCircleOptionsBuilder();
                            builder.borderWidth = DpConverter.toDp(1);
                            int innerColor = ColorResolver.resolveColor(ctxForced, R.color.bb);
                            builder.borderColor = innerColor;
                            builder.ratio = DpConverter.toDp(2);
                            coverImgTarget.setCircleOptions(new CoverCircleOptions(builder));

                            ViewGroup.LayoutParams currParams = coverImgTarget.getLayoutParams();
                            currParams.height = DimensionUtils.dpToPx(DpConverter.toDp(108));

                            ViewGroup.LayoutParams currParamsWidth = coverImgTarget.getLayoutParams();
                            currParamsWidth.width = DimensionUtils.dpToPx(DpConverter.toDp(81));
                        }
                    } else {
                        SmartImageView coverImgTarget = coverView;
                        if (coverImgTarget != null) {
                            CoverCircleOptionsBuilder builder = new CoverCircleOptionsBuilder();
                            builder.ratio = DpConverter.toDp(2);
                            coverImgTarget.setCircleOptions(new CoverCircleOptions(builder));

                            ViewGroup.LayoutParams currParamsObj = coverImgTarget.getLayoutParams();
                            currParamsObj.height = DimensionUtils.dpToPx(DpConverter.toDp(120));

                            ViewGroup.LayoutParams currParamsWidthObj = coverImgTarget.getLayoutParams();
                            currParamsWidthObj.width = DimensionUtils.dpToPx(DpConverter.toDp(90));
                        }
                    }
                }

                SmartImageView loadImg = coverView;
                if (loadImg != null) {
                    Aweme localAwm = this.currentAweme;
                    // With no current item the request gets a null URL model.
                    CoverLoadRequest reqBuilder = ImageRequestFactory.create(ImageUrlModelsKt.toImageUrlModel(
                            localAwm != null ? AwemeBizExtKt.getSubAwemeCover(localAwm) : null));
                    reqBuilder.context = optimizedContext;
                    reqBuilder.setCallerId("FeedSurveyViewManager");
                    reqBuilder.target = loadImg;
                    reqBuilder.loadSafelyWithCallback(null);
                }
                break;

            // FORCE_VIDEO_NO_COVER hides the same caller views and the cover. The title,
            // background, list and button are repadded only when there is no question and no
            // sub-aweme view.
            case FORCE_VIDEO_NO_COVER:
                View footer2 = footerView;
                if (footer2 != null) ViewUtils.setViewVisibility(8, footer2);
                View extra2 = extraView;
                if (extra2 != null) ViewUtils.setViewVisibility(8, extra2);
                View bottom2 = bottomView;
                if (bottom2 != null) ViewUtils.setViewVisibility(8, bottom2);

                SmartImageView noCovImg = coverView;
                if (noCovImg != null) ViewUtils.setImageVisibility(8, noCovImg);

                if (!this.hasQuestion && !this.isSubAwemeView) {
                    // The 20 dp value is reused as padding for both the title and the button.
                    int titTopPx = DimensionUtils.dpToPx(DpConverter.toDp(20.0F));
                    TuxTextView hdrN2 = titleView;
                    if (hdrN2 != null) hdrN2.setTuxFont(23);

                    TuxTextView localNode = titleView;
                    if (localNode != null) {
                        int dmpLeft = DimensionUtils.dpToPx(DpConverter.toDp(24.0F));
                        int dmpTop = DimensionUtils.dpToPx(DpConverter.toDp(12.0F));
                        RtlUtils.updatePadding(localNode, titTopPx, dmpLeft, titTopPx, dmpTop, false, 16);
                    }

                    int padV = DimensionUtils.dpToPx(DpConverter.toDp(32.0F));
                    View globalBg = videoBgView;
                    if (globalBg != null) {
                        Context ctxBg = optimizedContext;
                        if (ctxBg != null) {
                            android.graphics.drawable.Drawable npBg = DrawableUtils.getDrawable(ctxBg, R.drawable.bb8);
                            globalBg.setBackground(npBg);
                        }
                        RtlUtils.updatePadding(globalBg, padV, 0, padV, 0, false, 16);
                    }

                    RecyclerView rcvView = optionList;
                    if (rcvView != null) {
                        RtlUtils.updatePadding(rcvView, 0, 0, 0, 0, false, 16);
                    }

                    VariantButton ctaButton = submitButton;
                    if (ctaButton != null) {
                        int btRight = DimensionUtils.dpToPx(DpConverter.toDp(12));
                        RtlUtils.updatePadding(ctaButton, 0, btRight, 0, titTopPx, false, 16);
                    }
                }
                break;

            default:
                break;
        }

        if (this.optimizedContext != null) {
            Context ctxAttach = optimizedContext;
            // The layout manager and adapter are replaced on every bind. When the question has no
            // options, the list keeps its previous adapter and no selection is restored.
            if (ctxAttach != null && optionList != null) {
                optionList.setLayoutManager(new SurveyLinearLayoutManager(ctxAttach));
            }

            RecyclerView recView = optionList;
            if (recView != null) {
                Option[] optsSrc = mainQuestion.getOptions();
                if (optsSrc != null) {
                    // The adapter gets its own list copy, so the survey's array is not handed to
                    // it.
                    ArrayList<Option> clonedList = new ArrayList<>(optsSrc.length);
                    CollectionUtils.addAll(clonedList, optsSrc);

                    int wrapperPad = 0;
                    // The check adapter serves cards without a question and without a sub-aweme
                    // view; its list padding is 20 dp only in force-video styles, otherwise 0.
                    if (!this.hasQuestion && !this.isSubAwemeView) {
                        optionAdapter = new SurveyCheckOptionAdapter(
                                optimizedContext,
                                clonedList);

                        if (SurveyDispatcher.isForceVideoStyle(this.displayMode)) {
                            wrapperPad = DimensionUtils.dpToPx(DpConverter.toDp(Integer.valueOf(20)));
                        }

                        RtlUtils.updatePadding(recView, wrapperPad, 0, 0, 0, false, 16);
                        SurveyOptionBaseAdapter<Option> internalAdapter = optionAdapter;
                        if (internalAdapter != null) {
                            SurveyState matchMeta = getAnswerState();
                            boolean isEnabled = matchMeta != null ? matchMeta.submitDisabled : false;
                            // Options are disabled when the stored answer state says submit is
                            // locked; with no stored state they stay enabled.
                            internalAdapter.enabled = !isEnabled;
                        }
                    } else {
                        optionAdapter = new SurveySelectOptionAdapter(
                                optimizedContext,
                                clonedList);

                        wrapperPad = 0;
                        // The select adapter gets 4 dp of list padding only on GREY_CARD.
                        if (this.displayMode == CardStyle.GREY_CARD) {
                            wrapperPad = DimensionUtils.dpToPx(DpConverter.toDp(Integer.valueOf(4)));
                        }

                        RtlUtils.updatePadding(recView, 0, wrapperPad, 0, 0, false, 16);
                        SurveyOptionBaseAdapter<Option> internalAdapter = optionAdapter;
                        if (internalAdapter != null) {
                            SurveyState advMeta = getAnswerState();
                            boolean pend = advMeta != null ? advMeta.submitDisabled : false;
                            internalAdapter.enabled = !pend;
                        }
                    }

                    SurveyOptionBaseAdapter<Option> finalAdapterRef = optionAdapter;
                    if (finalAdapterRef != null) {
                        finalAdapterRef.displayMode = this.displayMode;
                        // The item listener gets the same copied list the adapter shows, so
                        // positions match.
                        finalAdapterRef.itemListener = new SurveyOptionItemListener(this, clonedList);
                    }

                    recView.setAdapter(finalAdapterRef);

                    boolean sequential = this.hasQuestion;
                    int absoluteIndex = -1;

                    // With a question and a stored answer, the follow-up question of the chosen
                    // option is shown instead of restoring the selection. Prompt styles need only
                    // a non-negative index; other styles also need the stored options list to be
                    // non-empty.
                    if (sequential) {
                        SurveyState curObj = getAnswerState();
                        if (curObj != null) {
                            boolean flow = false;
                            if (SurveyDispatcher.isPromptStyle(this.displayMode)) {
                                flow = (curObj.selectedIndex >= 0);
                            } else if (curObj.selectedIndex >= 0 && curObj.options.size() > 0) {
                                flow = true;
                            }

                            if (flow) {
                                SurveyState nextObj = getAnswerState();
                                if (nextObj != null && nextObj.selectedIndex >= 0) {
                                    FeedSurvey nextData = surveyResponse;
                                    if (nextData != null) {
                                        Question[] qList = nextData.getQuestions();
                                        if (qList != null) {
                                            Question curQ = qList[0];
                                            if (curQ != null) {
                                                Option[] confirmArr = curQ.getOptions();
                                                // The stored index is bounds-checked against the
                                                // current options before being read, so a stale
                                                // index past the end skips the follow-up.
                                                if (confirmArr != null && nextObj.selectedIndex < confirmArr.length) {
                                                    FeedSurvey lastNode = surveyResponse;
                                                    if (lastNode != null) {
                                                        Question[] qArray = lastNode.getQuestions();
                                                        if (qArray != null) {
                                                            Question lastQ = qArray[0];
                                                            if (lastQ != null) {
                                                                Option[] fullChain = lastQ.getOptions();
                                                                if (fullChain != null) {
                                                                    Option chosenOpt = fullChain[nextObj.selectedIndex];
                                                                    if (chosenOpt != null) {
                                                                        Question[] childR = chosenOpt.getQuestions();
                                                                        if (childR != null && childR.length > 0) {
                                                                            Question drillDown = childR[0];
                                                                            if (drillDown != null) {
                                                                                ViewStub activeStub = this.extraStub;
                                                                                if (activeStub != null) {
                                                                                    View curV1 = optionsView;
                                                                                    // INVISIBLE keeps the options panel's layout space
                                                                                    // while the follow-up card is bound into the extra
                                                                                    // stub.
                                                                                    if (curV1 != null) ViewUtils.setViewVisibility(4, curV1);
                                                                                    BaseSurveyCard execAnim = getAnimator();
                                                                                    if (execAnim != null) {
                                                                                        Context targetA = this.optimizedContext;
                                                                                        FeedSurvey targetB = this.surveyResponse;
                                                                                        String btnTxt = targetB != null ? targetB.getSubmitText() : null;
                                                                                        int lastChoice = nextObj.selectedIndex;
                                                                                        FeedSurvey targetC = this.surveyResponse;
                                                                                        String targId = targetC != null ? targetC.getId() : null;
                                                                                        // The follow-up card receives the chosen option, its
                                                                                        // index and its first child question, and this
                                                                                        // manager as its callback.
                                                                                        execAnim.bind(activeStub, targetA,
                                                                                                this.displayMode, btnTxt, this, targId,
                                                                                                chosenOpt,
                                                                                                lastChoice, drillDown, this.currentAweme,
                                                                                                this.targetSurveyType, true,
                                                                                                null);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // The method returns here whenever the follow-up path was taken,
                                // even if nothing was bound, so the selection restore and the
                                // prompt-style cache write below are skipped.
                                return;
                            }
                        }
                    }

                    // A missing answer state counts as index -1.
                    SurveyState evalState = getAnswerState();
                    absoluteIndex = evalState != null ? evalState.selectedIndex : -1;

                    // The index is compared with lastSelectedIndex, which reset set to -1. For
                    // example, a stored index of 2 differs, so the button is unlocked or locked to
                    // match the state and the adapter shows item 2. With no state, -1 equals -1,
                    // so the button stays locked from reset.
                    if (absoluteIndex != this.lastSelectedIndex) {
                        SurveyState trapState = getAnswerState();
                        boolean isRegistered = trapState != null ? trapState.submitDisabled : false;

                        if (isRegistered) {
                            disableSubmit(true);
                        } else {
                            VariantButton finalBt = submitButton;
                            if (finalBt != null) {
                                finalBt.setEnabled(true);
                                finalBt.setClickable(true);
                                finalBt.setButtonVariant(0);
                            }
                        }

                        this.lastSelectedIndex = absoluteIndex;
                        SurveyOptionBaseAdapter<Option> finalStaticAdp = optionAdapter;
                        if (finalStaticAdp != null) {
                            finalStaticAdp.selectedIndex = absoluteIndex;
                            finalStaticAdp.notifyDataSetChanged();
                        }
                    }

                    // Prompt styles write a fresh state for this aid that keeps the index but
                    // clears submitDisabled.
                    if (SurveyDispatcher.isPromptStyle(this.displayMode)) {
                        SurveyState keepState = new SurveyState();
                        keepState.selectedIndex = absoluteIndex;
                        keepState.submitDisabled = false;
                        FeedSurveyCache acS2 = FeedSurveyCacheProvider.getInstance();
                        Aweme targetAw = currentAweme;
                        acS2.putMeta(targetAw != null ? targetAw.getAid() : null, keepState);
                    }
                }
            }
        }
    }

    @Override
    public final void onStart() {}

    @Override
    public final void onStop() {}

    /**
     * Layer binding is delegated entirely to AdLayerBinder with this manager.
     */
    @Override
    public final void onLayerBound(LayerParams params) {
        AdLayerBinder.bindLayer(this, params);
    }

    /**
     * Returns the card to its unbound look. The card root goes GONE and the caller views become
     * VISIBLE. The default panel goes GONE at alpha 0, while the video panel goes VISIBLE at alpha
     * 1. The selection is cleared, submit is locked, the follow-up card is reset and the style
     * goes back to DEFAULT. It acts on whatever views are currently stored, which during
     * inflateOverlay are the previous item's.
     */
    @Override
    public final void reset() {
        lastSelectedIndex = -1;
        View base = optimizedInflatedView;
        if (base != null) ViewUtils.setViewVisibility(8, base);
        if (footerView != null) ViewUtils.setViewVisibility(0, footerView);
        if (extraView != null) ViewUtils.setViewVisibility(0, extraView);
        if (bottomView != null) ViewUtils.setViewVisibility(0, bottomView);

        View partialRoot = defaultOptionsView;
        if (partialRoot != null) {
            ViewUtils.setViewVisibility(8, partialRoot);
            // Alpha 0 here is what lets showOptions fade the default panel in.
            ViewUtils.setViewAlpha(partialRoot, 0.0f);
        }

        View videoRoot = optionsView;
        if (videoRoot != null) {
            ViewUtils.setViewVisibility(0, videoRoot);
            ViewUtils.setViewAlpha(videoRoot, 1.0f);
        }

        selectedOption = null;
        SurveyOptionBaseAdapter<Option> current = optionAdapter;
        if (current != null) {
            current.selectedIndex = -1;
            current.notifyDataSetChanged();
        }

        disableSubmit(true);
        BaseSurveyCard innerAnim = getAnimator();
        if (innerAnim != null) {
            innerAnim.reset();
        }

        displayMode = CardStyle.DEFAULT;
    }

    @Override
    public final void hide() {
    }

    /**
     * True only after inflation and while the card root is VISIBLE.
     */
    @Override
    public final boolean isShowing() {
        View check = optimizedInflatedView;
        return check != null && check.getVisibility() == 0;
    }

    @Override
    public final boolean isBlockingFeed() {
        return false;
    }

    @Override
    public final void hideImmediately() {
    }

    @Override
    public final void onDismiss() {
    }

    /**
     * Only footer, extra and bottom are hidden; the side view and the card are left as they are.
     */
    @Override
    public final void hideViews() {
        View frame1 = footerView;
        if (frame1 != null) ViewUtils.setViewVisibility(8, frame1);
        View frame2 = extraView;
        if (frame2 != null) ViewUtils.setViewVisibility(8, frame2);
        View frame3 = bottomView;
        if (frame3 != null) ViewUtils.setViewVisibility(8, frame3);
    }

    /**
     * Clears the adapter's selection before revealing the panel, then fades it to full opacity
     * over 200 ms from whatever alpha it had.
     */
    @Override
    public final void showOptions() {
        View panelRoot = SurveyDispatcher.isForceVideoStyle(this.displayMode) ? this.optionsView : this.defaultOptionsView;
        if (panelRoot != null) {
            SurveyOptionBaseAdapter<Option> baseAdap = optionAdapter;
            if (baseAdap != null) {
                baseAdap.selectedIndex = -1;
                baseAdap.notifyDataSetChanged();
            }
            ViewUtils.setViewVisibility(0, panelRoot);
            panelRoot.animate().alpha(1.0f).setDuration(200L).start();
        }
    }

    /**
     * Records a show for the current item. The per-type shown flag is set on every call, but the
     * logging and registry work run only while the meta lacks canDispatch. Setting canDispatch
     * here is also what lets onAwemeBound dispatch answers later. With no current item, the cache
     * is queried and written with a null aid.
     */
    @Override
    public final void onShown() {
        if (!isShowing()) return;

        FeedSurveyCache internalCache = FeedSurveyCacheProvider.getInstance();
        Aweme target = this.currentAweme;
        AwemeSurveyMeta meta = internalCache.getMeta(target != null ? target.getAid() : null);

        switch (targetSurveyType) {
            case FEED_TYPE:
            case LIVE_TYPE:
                SurveyShowState.needsSubmit = true;
                break;
            default:
                SurveyPopupHelper.popupShown = true;
        }

        // A missing meta is created here and stored below with canDispatch already set.
        if (meta == null) {
            meta = new AwemeSurveyMeta();
        } else if (meta.canDispatch) {
            return;
        }

        meta.canDispatch = true;
        FeedSurveyCache cacheS = FeedSurveyCacheProvider.getInstance();
        Aweme mainAw = this.currentAweme;
        cacheS.putStyle(mainAw != null ? mainAw.getAid() : null, meta);

        FeedSurvey surv = this.surveyResponse;
        String sIdProxy = surv != null ? surv.getId() : null;

        Aweme logTarget = this.currentAweme;
        switch (targetSurveyType) {
            case FEED_TYPE:
            case LIVE_TYPE:
                if (logTarget != null) {
                    logTarget.getAid();
                    AwemeExtKt.getAuthorUid(logTarget);
                    logTarget.getRequestId();
                }
                SurveyShowState showState = SurveyShowState.INSTANCE;
                // Both branches mark the item shown and log the event with the "single_choice"
                // type; only the flag set differs.
                ShownSurveyRegistry.markShown(logTarget);
                System.currentTimeMillis();
                SurveyEventLogger.logShow(logTarget, sIdProxy, "single_choice");
                break;
            default:
                if (logTarget != null) {
                    logTarget.getAid();
                    AwemeExtKt.getAuthorUid(logTarget);
                    logTarget.getRequestId();
                }
                SurveyPopupHelper.popupShown = true;
                ShownSurveyRegistry.markShown(logTarget);
                SurveyEventLogger.logShow(logTarget, sIdProxy, "single_choice");
        }
    }

    /**
     * Lazily builds the follow-up card only when there is a question; it returns null when none
     * has been built yet and hasQuestion is false.
     */
    public final SurveyCardView getAnimator() {
        if (animator == null && hasQuestion) {
            animator = new SurveyCardView();
        }
        return animator;
    }

    /**
     * Returns the stored answer state for the current item's aid, or null when there is no item or
     * no aid.
     */
    public final SurveyState getAnswerState() {
        Aweme aweme = currentAweme;
        if (aweme != null) {
            String aid = aweme.getAid();
            if (aid != null) {
                FeedSurveyCache cache = FeedSurveyCacheProvider.getInstance();
                return cache.getSurveyState(aid);
            }
        }
        return null;
    }

    /**
     * Locks the submit button. It is disabled, made non-clickable, switched to variant 2 and given
     * a fixed label, and it is dimmed to 0.4 alpha only in FORCE_VIDEO_NO_COVER. The argument does
     * not change any of these steps.
     */
    public final void disableSubmit(boolean submitted) {
        VariantButton button = submitButton;
        if (button != null) {
            button.setEnabled(false);
            button.setClickable(false);
            button.setButtonVariant(2);
            button.setText(R.string.t_t);
            boolean noCover = (this.displayMode == CardStyle.FORCE_VIDEO_NO_COVER);
            if (noCover) {
                ViewUtils.setButtonAlpha(button, 0.4F);
            }
        }
    }
}
