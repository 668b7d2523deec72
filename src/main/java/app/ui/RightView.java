/*
 * Right-hand slot of an in-app push notification that shows an image, a nested max-width view, a
 * button or a text label, chosen by the template's right type. The constructor inflates the layout
 * in one of three ways and finds the four children. bindContent runs the base binding, which
 * clears text and scale type, then switches on the right type to show one child and size it; image
 * types go through bindRightImage. handleClick lets a type handler, an action check and then the
 * right schema URL consume clicks as entrance 3.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexUITemplate;
import com.ss.android.ugc.tiktok.lite.R;

/*
 * Right slot of an in-app push notification; clicks on it report entrance 3.
 */
public final class RightView extends BaseAlveVexView {
    public final MaxWidthPushView primaryView;
    public final TuxTextView textView;
    public final PushButtonView actionButton;
    public final SmartImageView imageView;

    public RightView(Context context) {
        super(context, null, 0);
        View rootView;
        Activity activity = TuxDialogHelper.findActivity(context);
        // Preloaded inflation needs the experiment, a preloaded layout for this context and an
        // activity. The custom inflater needs its flag and an activity. Otherwise plain
        // FrameLayout inflation is the fallback.
        if (PushExperiments.isPreloadEnabled() && ViewPreloader.isPreloaded(R.layout.cwp, context) && activity != null) {
            rootView = ViewPreloader.inflateInto(R.layout.cwp, activity, this, true);
        } else if (PushExperiments.isInflaterEnabled() && activity != null) {
            rootView = ViewInflater.inflateView(activity, R.layout.cwp, this, true);
        } else {
            rootView = FrameLayout.inflate(context, R.layout.cwp, this);
        }

        this.primaryView = rootView.findViewById(R.id.kad);
        this.textView = rootView.findViewById(R.id.kaa);
        this.actionButton = rootView.findViewById(R.id.kan);
        this.imageView = rootView.findViewById(R.id.kam);
    }

    @Override
    public final void resetContent() {
        // Runs from the base bindContent before the type switch, so stale text from an earlier
        // message is cleared. Case 1 then overrides this scale type with CENTER_CROP.
        this.actionButton.setText("");
        this.textView.setText("");
        this.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    /**
     * Applies rounding, size and margin from the template, then sets the image from a non-empty
     * URL, else a positive resource id, else a drawable, in that order. It returns early if there
     * is no template.
     */
    public final void bindRightImage(AlveVexMessage alveVexMessage) {
        AlveVexUITemplate templatePushMsg = alveVexMessage.getUiTemplate();
        if (templatePushMsg == null) {
            return;
        }
        // Assumes the hierarchy is an ImageHierarchy; radius and border change only when rounding
        // params are already present.
        ImageRoundingParams roundingParams = ((ImageHierarchy) this.imageView.getHierarchy()).roundingParams;
        if (roundingParams != null) {
            roundingParams.setRadius(DimenUtils.toPx(DpUnits.wrapDp(templatePushMsg.getRightImageRadius())));
            AlveVexMessage curMsg = getCurMsg();
            // No border for message types 27 and 31
            if (curMsg == null || (curMsg.getType() != 27 && curMsg.getType() != 31)) {
                // A null current message also gets the border width.
                roundingParams.setBorderWidth(DimenUtils.toPx(DpUnits.wrapDp(templatePushMsg.getRightImageBorderWidth())));
            }
        }

        ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
        layoutParams.height = DimenUtils.toPx(DpUnits.wrapDp(templatePushMsg.getRightImageHeight()));
        layoutParams.width = DimenUtils.toPx(DpUnits.wrapDp(templatePushMsg.getRightImageWidth()));
        // The margin applies only with frame layout params. An image 40 dp tall or less gets a 4
        // dp end margin; a 48 dp image gets 0.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            Integer marginEnd = 0;
            if (templatePushMsg.getRightImageHeight() <= 40) {
                marginEnd = DimenUtils.toPx(DpUnits.wrapDp(4));
            }
            ((ViewGroup.MarginLayoutParams) layoutParams).setMarginEnd((int) marginEnd);
        }

        String rightImageUrl = templatePushMsg.getRightImageUrl();
        // Local images are set at once, so the tracker is filled in here with status 1, duration 1
        // and from 1, matching the fields that ImageLoadTracker3 writes for remote loads.
        if (rightImageUrl == null || rightImageUrl.length() == 0) {
            if (templatePushMsg.getRightImageResId() > 0) {
                this.imageView.setImageResource(templatePushMsg.getRightImageResId());
                alveVexMessage.getTracker().imageLoadStatus = 1;
                alveVexMessage.getTracker().imageLoadDuration = 1L;
                alveVexMessage.getTracker().imageLoadFrom = 1;
            } else if (templatePushMsg.getRightImageDrawable() != null) {
                this.imageView.setImageDrawable(templatePushMsg.getRightImageDrawable());
                alveVexMessage.getTracker().imageLoadStatus = 1;
                alveVexMessage.getTracker().imageLoadDuration = 1L;
                alveVexMessage.getTracker().imageLoadFrom = 1;
            } else {
                // With no image source, only the image view is hidden (8 is GONE); the slot itself
                // stays visible.
                ViewUtils5.setImageVisibility(8, this.imageView);
            }
        } else {
            // Remote images load through a request tagged rightCover, and ImageLoadTracker3 writes
            // the result into the message tracker.
            ImageLoadRequest builder = ImageRequestFactory4.createRequest(ImageUrlModelsKt.createUrlModel(templatePushMsg.getRightImageUrl()));
            builder.targetView = this.imageView;
            builder.context = getContext();
            builder.setTag("rightCover");
            builder.monitorListener = new ImageLoadTracker3(alveVexMessage);
            ViewUtils5.submitImageRequest(builder);
        }
    }

    @Override
    public final void bindContent(AlveVexMessage pushMessage) {
        super.bindContent(pushMessage);
        AlveVexUITemplate templatePushMsg = getTemplatePushMsg();
        if (templatePushMsg != null) {
            Logger4.info("inner_push_platform", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("right view bindContent type:").append(templatePushMsg.getRightType()).append(' ')));
            // Width budget is 40% of the screen width minus 16 dp, less 24 dp. For example, 1080
            // px at 3x density gives (1080 - 48) * 0.4 - 72 = 340.8, truncated to 340.
            int maxWidthPx = (int) (((getContext().getResources().getDisplayMetrics().widthPixels - DimenUtils.toPx(DpUnits.wrapDp(16))) * 0.4d) - DimenUtils.toPx(DpUnits.wrapDp(24)));
            switch (templatePushMsg.getRightType()) {
                // Type 0 hides the slot; unknown types do the same and also log a warning.
                case 0:
                    ViewUtils5.setViewVisibility(this, 8);
                    return;
                case 1: {
                    ViewUtils5.setViewVisibility(this, 0);
                    ViewVisibilityHelper5.hideAll(this.primaryView, this.textView, this.actionButton);
                    ViewUtils5.setImageVisibility(0, this.imageView);
                    this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    bindRightImage(pushMessage);
                    break;
                }
                case 2: {
                    ViewUtils5.setViewVisibility(this, 0);
                    ViewVisibilityHelper5.hideAll(this.imageView, this.textView, this.actionButton);
                    MaxWidthPushView primaryView = this.primaryView;
                    // Visibility is set by hand so that the old and new values can be passed to
                    // ViewVisibilityMonitor.
                    int oldVisibility = primaryView.getVisibility();
                    primaryView.setVisibility(0);
                    ViewVisibilityMonitor.onVisibilityChanged(oldVisibility, 0, primaryView);
                    this.primaryView.bindContent(pushMessage);
                    // The nested view gets the same popup window, so its schema routes open
                    // through it.
                    this.primaryView.popupWindow = getPopupWindowRef();
                    MaxWidthPushView maxWidthView = this.primaryView;
                    ViewGroup.LayoutParams layoutParams = maxWidthView.getLayoutParams();
                    int marginEnd = 0;
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        marginEnd = ((ViewGroup.MarginLayoutParams) layoutParams).getMarginEnd();
                    }
                    // The child's own end margin is subtracted, so margin plus content stay within
                    // the budget; the button and text cases do the same.
                    maxWidthView.setViewMaxWidth(maxWidthPx - marginEnd);
                    break;
                }
                case 8: {
                    // Type 8 shows the IM nudge drawable only for a streak message; otherwise the
                    // slot is hidden.
                    if (!PushStreakChecker.isStreak(pushMessage)) {
                        ViewUtils5.setViewVisibility(this, 8);
                        return;
                    }
                    ViewUtils5.setViewVisibility(this, 0);
                    ViewVisibilityHelper5.hideAll(this.primaryView, this.textView, this.actionButton);
                    ViewUtils5.setImageVisibility(0, this.imageView);
                    // The drawable is stored on the template for bindRightImage, and it is used
                    // only if the template has no image URL and no positive resource id.
                    templatePushMsg.setRightImageDrawable(IMServiceProvider.getIMService(false).getImNudgeAndStreakService().getNudgeDrawable(getContext()));
                    bindRightImage(pushMessage);
                    break;
                }
                case 7: {
                    ViewUtils5.setViewVisibility(this, 0);
                    ViewVisibilityHelper5.hideAll(this.primaryView, this.textView, this.actionButton);
                    ViewUtils5.setImageVisibility(0, this.imageView);
                    // As with type 8, the say-hi drawable is stored on the template for
                    // bindRightImage, but here there is no streak condition.
                    templatePushMsg.setRightImageDrawable(IMServiceProvider.getIMService(false).getImSayHiService().getSayHiDrawable(getContext()));
                    bindRightImage(pushMessage);
                    break;
                }
                case 4: {
                    ViewUtils5.setViewVisibility(this, 0);
                    ViewVisibilityHelper5.hideAll(this.primaryView, this.imageView, this.textView);
                    ViewUtils5.setButtonVisibility(this.actionButton, 0);
                    this.actionButton.setText(templatePushMsg.getRightBtnText());
                    PushButtonView button = this.actionButton;
                    ViewGroup.LayoutParams btnLayoutParams = button.getLayoutParams();
                    int marginEnd = 0;
                    if (btnLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                        marginEnd = ((ViewGroup.MarginLayoutParams) btnLayoutParams).getMarginEnd();
                    }
                    button.setMaxWidth(maxWidthPx - marginEnd);
                    break;
                }
                case 5: {
                    // Types 5 and 3 both show the right button text as plain text and differ only
                    // in the text colour attribute.
                    ViewUtils5.setViewVisibility(this, 0);
                    ViewVisibilityHelper5.hideAll(this.primaryView, this.imageView, this.actionButton);
                    ViewUtils5.setTextVisibility(this.textView, 0);
                    this.textView.setTextColorRes(R.attr.a0u);
                    this.textView.setText(templatePushMsg.getRightBtnText());
                    TuxTextView tuxTextView = this.textView;
                    ViewGroup.LayoutParams textLayoutParams = tuxTextView.getLayoutParams();
                    int marginEnd = 0;
                    if (textLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                        marginEnd = ((ViewGroup.MarginLayoutParams) textLayoutParams).getMarginEnd();
                    }
                    tuxTextView.setMaxWidth(maxWidthPx - marginEnd);
                    break;
                }
                case 3: {
                    ViewUtils5.setViewVisibility(this, 0);
                    ViewVisibilityHelper5.hideAll(this.primaryView, this.imageView, this.actionButton);
                    ViewUtils5.setTextVisibility(this.textView, 0);
                    this.textView.setText(templatePushMsg.getRightBtnText());
                    this.textView.setTextColorRes(R.attr.zd);
                    TuxTextView tuxTextView = this.textView;
                    ViewGroup.LayoutParams textLayoutParams = tuxTextView.getLayoutParams();
                    int marginEnd = 0;
                    if (textLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                        marginEnd = ((ViewGroup.MarginLayoutParams) textLayoutParams).getMarginEnd();
                    }
                    tuxTextView.setMaxWidth(maxWidthPx - marginEnd);
                    break;
                }
                default:
                    ViewUtils5.setViewVisibility(this, 8);
                    Logger4.warn("inner_push_platform", " invalid right type");
                    break;
            }
        }
    }

    @Override
    public final boolean handleClick(int entrance, View view) {
        // Checks run in order: the type handler with the given entrance, then the action check for
        // entrance 3, then the right schema URL. Returning false lets BaseAlveVexView go on to its
        // registered handler and global schema.
        AlveVexMessage curMsg = getCurMsg();
        if (curMsg != null) {
            AlveVexHandler4 handler = ClickHandlerRegistry.getHandler(curMsg.getType());
            if (handler != null && handler.handle(entrance, curMsg)) {
                return true;
            }
            if (PushActionChecker.check(3, curMsg)) {
                return true;
            }
        }
        Logger4.debug("inner_push_platform", "RightView handleClick right container");
        AlveVexUITemplate templatePushMsg = getTemplatePushMsg();
        if (templatePushMsg != null) {
            String rightSchemaUrl = templatePushMsg.getRightSchemaUrl();
            if (rightSchemaUrl != null) {
                // The schema opens with entrance 3, whatever entrance was passed in.
                openSchema(3, getCurMsg(), rightSchemaUrl);
                return true;
            }
        }
        return false;
    }
}
