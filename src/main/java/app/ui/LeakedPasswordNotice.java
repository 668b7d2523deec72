package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.account.settings.LeakedPasswordNotificationModel;

import java.util.Arrays;

import kotlin.text.a0;

public final class LeakedPasswordNotice {
    public static final LeakedPasswordNotice INSTANCE = new LeakedPasswordNotice();

    /**
     * Formats noticeText with linkText as its argument. The text gets a bold, clickable span only
     * when a learn-more link is configured and linkText is found in the result.
     */
    public static AnnotatedText buildLearnMoreText(String noticeText, String linkText, Composer composer) {
        composer.startReplaceGroup(2009131482);
        
        SettingsManager manager = SettingsManager.LIZLLL();
        Class<LeakedPasswordNotificationModel> configClass = LeakedPasswordNotificationModel.class;
        LeakedPasswordNotificationModel defaultConfig = LeakedPasswordSettings.DEFAULT;
        LeakedPasswordNotificationModel config = (LeakedPasswordNotificationModel) manager.LJIIIIZZ("leaked_pw_notification_config_android",
                configClass, defaultConfig);
        // A null config falls back to LeakedPasswordSettings.DEFAULT.
        String learnMoreLink = (config != null ? config : defaultConfig).learnMoreLink;
        
        // With no link configured, the argument is an empty string and the text has no span. The
        // group is closed before the early return so that starts and ends stay balanced.
        if (learnMoreLink == null) {
            AnnotatedText annotatedString = new AnnotatedText(ViewUtils5.format(noticeText, Arrays.copyOf(new Object[]{""}, 1)));
            composer.endReplaceGroup();
            return annotatedString;
        }
        
        AnnotatedText annotatedString;
        composer.startReplaceGroup(-1959921933);
        AnnotatedBuilder builder = new AnnotatedBuilder();
        String fullText = ViewUtils5.format(noticeText, Arrays.copyOf(new Object[]{linkText}, 1));
        builder.append(fullText);
        // Only the first occurrence is used, and -1 means it was not found. For example, in "Tap
        // here" with linkText "here", start is 4 and the span covers 4 to 8.
        int start = a0.LJJIL(fullText, linkText, 0, false, 6);
        composer.startReplaceGroup(-1959915933);
        
        if (start != -1) {
            TextStyle7 baseStyle = ThemeProvider2.current(composer).bodyStyle;
            builder.addStyle(TextStyle7.copyWithDefaults(0, 0, 16777214, FontWeights.EMPHASIS, 0L, 0L, null, baseStyle, null, null).spanStyle,
                    start, linkText.length() + start);
            
            // The listener is rebuilt only when learnMoreLink changes or when nothing has been
            // remembered yet.
            composer.startReplaceGroup(5004770);
            boolean changed = composer.changed(learnMoreLink);
            Object value = composer.rememberedValue();
            
            if (changed || value == ComposerDefaults.EMPTY) {
                value = new WebUrlClickListener(learnMoreLink);
                composer.updateRememberedValue(value);
            }
            
            ClickHandler14 listener = (ClickHandler14) value;
            composer.endReplaceGroup();
            
            builder.addLink(new LinkAnnotation(linkText, null, listener), start, linkText.length() + start);
        }
        
        // These three ends close the groups opened for the style, the builder and the method, in
        // reverse order.
        composer.endReplaceGroup();
        annotatedString = builder.toAnnotatedString();
        composer.endReplaceGroup();
        composer.endReplaceGroup();
        
        return annotatedString;
    }

    /**
     * Opens the given url through the app's webview route, with use_spark set to true.
     */
    public static void openWebView(String url) {
        UrlBuilder3 urlBuilder = new UrlBuilder3(url);
        SmartRoute route = SmartRouter.buildRoute(AppContextHolder20.getContext(), "aweme://webview");
        route.withParam("url", urlBuilder.build());
        route.withParam("use_spark", true);
        route.open();
    }
}
