/*
 * Builds a bottom-sheet dialog that explains a failed exchange described by an ExchangeSource and
 * offers follow-up buttons. onCreate first binds views and click listeners, then picks the primary
 * button from a settings check and the wallet service's readiness, storing readiness in
 * walletReady. The status and errorType branches that follow read walletReady to choose message
 * text, so that order must hold. Titles, messages and button visibility come from the source's
 * status, errorType, a guidance setting and any recharge guide info. reportEvent sends the same
 * source fields to ExchangeTracker under a caller-given event name.
 */
package app.ui;

import app.listener.DialogClickListener;
import app.listener.ServiceClickListener;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.iap.service.IapService;
import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.live.wallet.model.recharge.RechargeRequestParams;
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletGPInsufficientFundGuidanceSetting;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GpayErrorDialog extends BaseBottomDialog {

    /**
     * With this constructor all three callback fields end up null.
     */
    public GpayErrorDialog(Context context, ExchangeSource exchangeSource) {
        this(context, exchangeSource, null, null, null);
    }

    public GpayErrorDialog(Context context, ExchangeSource exchangeSource, Function1<? super Dialog, Unit> onPositive,
            Function1<? super Dialog, Unit> onNegative, Function1<? super Dialog, Unit> onCancel) {
        // The context is wrapped with the setting theme before the dialog is built, so theme
        // attributes resolved later, such as the arrow tint in buildTitleWithIcon, come from the
        // wrapped context.
        super(LiveThemeUtils.wrapWithSettingTheme(context));
        this.exchangeSource = exchangeSource;
        this.onPositive = (Function1<Dialog, Unit>) onPositive;
        this.onNegative = (Function1<Dialog, Unit>) onNegative;
        this.onCancelAction = (Function1<Dialog, Unit>) onCancel;
    }

    public View containerView;
    public View closeButton;
    public TextView titleView;
    public TextView messageView;
    public TextView primaryButton;
    public TextView secondaryButton;
    public TextView tertiaryButton;
    /**
     * Becomes true in onCreate only when the settings check passes and the wallet reports ready;
     * otherwise it stays false. Each status branch uses it to choose between its two message
     * texts.
     */
    public boolean walletReady;
    public final ExchangeSource exchangeSource;
    public final Function1<Dialog, Unit> onPositive;
    public final Function1<Dialog, Unit> onNegative;
    public final Function1<Dialog, Unit> onCancelAction;

    public static final int DEFAULT_STATE = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each lookup may return null if the layout lacks the id, which is why later accesses
        // check for null.
        containerView = findViewById(R.id.h0v);
        closeButton = findViewById(R.id.h0t);
        titleView = (TextView) findViewById(R.id.h0z);
        messageView = (TextView) findViewById(R.id.h0u);
        primaryButton = (TextView) findViewById(R.id.h0x);
        secondaryButton = (TextView) findViewById(R.id.h0w);
        tertiaryButton = (TextView) findViewById(R.id.h0y);
        IapService iapService = ServiceLocator26.getService(IapService.class);
        if (secondaryButton != null) {
            ViewUtils5.bindClick(secondaryButton, new ServiceClickListener(this, iapService, 30));
        }
        if (tertiaryButton != null) {
            ViewUtils5.bindClick(tertiaryButton, new DialogClickListener(this, 141));
        }
        if (closeButton != null) {
            ViewUtils5.bindClickTo(new DialogClickListener(this, 142), closeButton);
        }
        // The cancel listener is set whichever branch below runs.
        setOnCancelListener(new SheetCancelListener3(this, 4));

        // An exception from the settings check counts as a disabled result, so the first branch
        // below is taken.
        boolean isEnabled = false;
        try {
            boolean isSdkEnabled = new LiveSettingsChecker(this.getContext()).isEnabled();
            isEnabled = isSdkEnabled;
        } catch (Exception e) {
            isEnabled = false;
        }
        // There are three outcomes. If settings are disabled, the primary button is shown with the
        // xua label and listener code 139. If settings are enabled but the wallet is not ready, it
        // is shown with the xub label and code 140. Otherwise walletReady becomes true and the
        // primary button is hidden.
        if (!isEnabled) {
            LiveUtilsKt.setVisibleOrGone(primaryButton, true);
            if (primaryButton != null) {
                primaryButton.setText(buildTitleWithIcon(DisplayUtils3.getStringResource(R.string.xua)));
            }
            if (primaryButton != null) {
                ViewUtils5.bindClick(primaryButton, new DialogClickListener(this, 139));
            }
        } else if (!ServiceLocator26.getService(IWalletService.class).walletCenter().isWalletReady()) {
            LiveUtilsKt.setVisibleOrGone(primaryButton, true);
            if (primaryButton != null) {
                primaryButton.setText(buildTitleWithIcon(DisplayUtils3.getStringResource(R.string.xub)));
            }
            if (primaryButton != null) {
                ViewUtils5.bindClick(primaryButton, new DialogClickListener(this, 140));
            }

        } else {
            walletReady = true;
            LiveUtilsKt.setVisibleOrGone(primaryButton, false);
        }

        // Status -202 is checked first, so a source with status -202 and errorType 1 takes this
        // branch, not the next one.
        if (exchangeSource.status == -202) {
            if (titleView != null) {
                titleView.setText(getContext().getText(R.string.xu6));
            }
            if (walletReady) {
                if (messageView != null) {
                    messageView.setText(getContext().getText(R.string.xu5));
                }
            } else {
                if (messageView != null) {
                    messageView.setText(getContext().getText(R.string.xu4));
                }
            }
            if (secondaryButton != null) {
                LiveUtilsKt.setVisibleOrGone(secondaryButton, true);
            }
        } else if (exchangeSource.status == 203 && exchangeSource.errorType == 1) {
            if (titleView != null) {
                titleView.setText(getContext().getText(R.string.o5w));
            }
            if (messageView != null) {
                messageView.setText(getContext().getText(R.string.o5v));
            }
            // Here the primary button is hidden and its click unbound even if the wallet-state
            // step above had shown it.
            LiveUtilsKt.setVisibleOrGone(primaryButton, false);
            if (primaryButton != null) {
                ViewUtils5.bindClick(primaryButton, null);
            }
            if (secondaryButton != null) {
                LiveUtilsKt.setVisibleOrGone(secondaryButton, true);
            }
        } else {
            // The generic texts are used unless all three of these hold: the guidance setting is
            // nonzero, status is 203 and errorType is 11. For example, status 203 with errorType
            // 11 but the setting at 0 still lands here and hides the secondary button.
            if (LiveWalletGPInsufficientFundGuidanceSetting.INSTANCE.getValue() == 0 || exchangeSource.status != 203 || exchangeSource.errorType != 11) {
                if (titleView != null) {
                    titleView.setText(getContext().getText(R.string.xu9));
                }
                if (walletReady) {
                    if (messageView != null) {
                        messageView.setText(getContext().getText(R.string.xu8));
                    }
                } else {
                    if (messageView != null) {
                        messageView.setText(getContext().getText(R.string.xu7));
                    }
                }
                if (secondaryButton != null) {
                    LiveUtilsKt.setVisibleOrGone(secondaryButton, false);
                }
            } else {
                // Insufficient-funds guidance
                if (containerView != null) {
                    // In the guidance case the container is hidden and the secondary button is
                    // shown with the vd4 label. The message still depends on walletReady.
                    LiveUtilsKt.setVisibleOrGone(containerView, false);
                }
                if (titleView != null) {
                    titleView.setText(getContext().getText(R.string.vd7));
                }
                if (walletReady) {
                    if (messageView != null) {
                        messageView.setText(getContext().getText(R.string.vd6));
                    }
                } else {
                    if (messageView != null) {
                        messageView.setText(getContext().getText(R.string.vd5));
                    }
                }
                if (secondaryButton != null) {
                    LiveUtilsKt.setVisibleOrGone(secondaryButton, true);
                }
                if (secondaryButton != null) {
                    secondaryButton.setText(getContext().getText(R.string.vd4));
                }
                FailureGuideInfo failureGuide;
                RechargeRequestParams rechargeParams = exchangeSource.rechargeParams;
                // If the recharge params carry guide info with a non-empty description, the texts
                // set above are overwritten. The primary button is hidden and unbound, the message
                // is formatted with the guide's count, and the secondary and tertiary buttons get
                // new labels. With no params, no guide info or an empty description, the vd texts
                // stay.
                if (rechargeParams != null && (failureGuide = rechargeParams.guideInfo) != null) {
                    String description = failureGuide.description;
                    if (description.length() > 0) {
                        LiveUtilsKt.setVisibleOrGone(primaryButton, false);
                        if (primaryButton != null) {
                            ViewUtils5.bindClick(primaryButton, null);
                        }
                        if (messageView != null) {
                            messageView.setText(DisplayUtils3.getStringFormatted(R.string.vkb, failureGuide.count));
                        }
                        if (secondaryButton != null) {
                            secondaryButton.setText(DisplayUtils3.getStringResource(R.string.vka));
                        }
                        if (tertiaryButton != null) {
                            tertiaryButton.setText(DisplayUtils3.getStringResource(R.string.vkc));
                        }
                    }
                }
            }
        }
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.g_8;
    }

    // Appends a ">" replaced by a tinted arrow icon.
    public final SpannableStringBuilder buildTitleWithIcon(String title) {
        // Returns the title followed by a one-character ">" piece. If the drawable is missing or
        // setSpan throws, the ">" stays as plain text instead of an icon.
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        SpannableStringBuilder arrow = new SpannableStringBuilder(">");
        Drawable drawable = DisplayUtils3.getDrawableResource(R.drawable.es_);
        if (drawable != null) {
            // The icon is a 12dp square converted to pixels, tinted with the colour resolved from
            // the theme attribute in the dialog's context.
            drawable.setBounds(0, 0, (int) DisplayUtils3.dpToPx(12.0f), (int) DisplayUtils3.dpToPx(12.0f));
            drawable.setTint(ThemeAttributeResolver.resolveThemeColor(R.attr.epn, getContext()));
            ImageSpan span = new ImageSpan(drawable, 1);

            try {
                // The span covers index 0 to 1 of the arrow builder, which is exactly its single
                // ">" character.
                arrow.setSpan(span, 0, 1, 17);
            } catch (Throwable ignored) {
            }
        }
        // Appending the arrow builder carries its span along, so the returned text ends with the
        // icon.
        builder.append(arrow);
        return builder;
    }

    public final void reportEvent(String eventName) {
        // Without a result, promptCode falls back to DEFAULT_STATE (0) and message to an empty
        // string. A missing throwable or a null throwable message also becomes an empty string, so
        // no null string reaches the tracker.
        ExchangeResult result = exchangeSource.result;
        int promptCode = result != null ? result.promptCode : DEFAULT_STATE;
        String message = result != null && result.message != null ? result.message : "";
        int status = exchangeSource.status;
        int subStatus = exchangeSource.subStatus;
        int errorType = exchangeSource.errorType;
        String throwableMessage = exchangeSource.throwable != null && exchangeSource.throwable.getMessage() != null ? exchangeSource.throwable.getMessage() : "";
        // Unlike the handlers' trackFailure helpers, this event also carries error extras, error
        // details and the source name as pay channel.
        String errorExtras = ErrorExtrasBuilder.buildExtras(getContext(), exchangeSource);
        String errorDetails = ErrorExtrasBuilder.buildDetails(exchangeSource);
        String payChannel = exchangeSource.sourceName;
        ExchangeTracker.trackPayment(promptCode, "pay", "google-apple", message, status, subStatus, errorType, throwableMessage,
                eventName, errorExtras, errorDetails, payChannel, Boolean.TRUE, null, 16896);
    }

}
