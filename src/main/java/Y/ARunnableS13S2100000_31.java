/*
 * Runs one of six deferred tasks selected by kind, casting the shared target, label and content
 * fields to suit that kind. Kinds 0 and 1 report a resource-fetch failure to a render as a
 * LynxError. Kind 2 fetches gatekeepers and caches them in shared preferences. Kind 3 reads cached
 * app settings, then fetches fresh settings and gatekeepers, stores both and publishes a load
 * state. Kinds 4 and 5 decode a data URL and report the bytes or a failure message to a load
 * callback.
 */
package Y;

import X.StringBuilderUtils;
import X.TraceLogger;
import X.SharedPrefsProvider2;
import X.ExceptionFilter;
import X.ViewUtils5;
import X.KryptonLogger;
import X.StringChecks2;
import X.AppSettingsManager2;
import X.AppGateKeepersManager;
import X.FetchStatus6;
import X.AppSettings4;
import X.SdkConstants;
import X.TemplateLoader5;
import X.LynxSsrTemplateHolder;
import X.Base64Images;
import X.CanvasLoadCallback;
import X.LynxLoadCallback2;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.FacebookSdk;
import com.zenlafen.tasm.LynxError;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ARunnableS13S2100000_31 implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * Cast per kind: TemplateLoader5 for 0, LynxSsrTemplateHolder for 1, Context for 2 and 3,
     * CanvasLoadCallback for 4, LynxLoadCallback2 for 5.
     */
    public Object target;
    /**
     * Passed to LJIIIIZZ for kinds 0 and 1 and to parseGateKeepers for kind 2. It is the
     * cached-settings preference key for kind 3 and the URL text in the logs for kinds 4 and 5.
     */
    public String label;
    /**
     * Passed to LJII for kinds 0 and 1. It is the preference key for the gatekeeper JSON in kind
     * 2, the argument to parseAppSettings and the key format in kind 3, and the data URL decoded
     * by kinds 4 and 5.
     */
    public String content;

    /**
     * Stores the arguments unchecked; run() casts target according to kind.
     */
    public ARunnableS13S2100000_31(final Object obj, final String str, final String str2, final int i) {
        this.kind = i;
        this.target = obj;
        this.label = str;
        this.content = str2;
    }

    @Override
    public String toString() {
        // Produces the kind followed by the default identity string, e.g.
        // "3_Y.ARunnableS13S2100000_31@5e6f".
        return this.kind + "_" + super.toString();
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TraceLogger.begin("LynxTemplateRender$InnerLoadedCallback@57df.onFailed$1");
                try {
                    // Kinds 0 and 1 build the same error with a fixed code and message. They
                    // attach label and content through the two setters, then hand it to the
                    // holder's render.
                    final LynxError lynxError = new LynxError(10203, "Error occurred while fetching app bundle resource");
                    lynxError.LJIIIIZZ(this.label);
                    lynxError.LJII(this.content);
                    ((TemplateLoader5) this.target).render.onErrorOccurred(lynxError);
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldIgnore(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("LynxTemplateRender$InnerLoadedCallback@57df.onFailed$1");
                return;
            case 1:
                TraceLogger.begin("LynxTemplateRender$InnerSSRLoadedCallback@f367.onFailed$1");
                try {
                    final LynxError lynxError2 = new LynxError(10203, "Error occurred while fetching app bundle resource");
                    lynxError2.LJIIIIZZ(this.label);
                    lynxError2.LJII(this.content);
                    ((LynxSsrTemplateHolder) this.target).render.onErrorOccurred(lynxError2);
                } catch (Throwable th2) {
                    if (!ExceptionFilter.shouldIgnore(th2)) {
                        throw th2;
                    }
                }
                TraceLogger.end("LynxTemplateRender$InnerSSRLoadedCallback@f367.onFailed$1");
                return;
            case 2:
                final String str = this.label;
                final Context context = (Context)this.target;
                final String str2 = this.content;
                TraceLogger.begin("FetchedAppGateKeepersManager@8d8d.loadAppGateKeepersAsync$1L");
                AppGateKeepersManager.INSTANCE.getClass();
                // An empty result, length 0, is neither parsed nor cached and leaves the timestamp
                // unchanged. Callbacks are polled and the loading flag cleared either way, so
                // waiters are released even when nothing was fetched.
                final JSONObject fetched = AppGateKeepersManager.fetchGateKeepers();
                if (fetched.length() != 0) {
                    AppGateKeepersManager.parseGateKeepers(str, fetched);
                    SharedPrefsProvider2.getSharedPreferences(context, 0, "com.facebook.internal.preferences.APP_GATEKEEPERS").edit().putString(str2, ViewUtils5.jsonToString(fetched)).apply();
                    AppGateKeepersManager.timestamp = System.currentTimeMillis();
                }
                AppGateKeepersManager.pollCallbacks();
                AppGateKeepersManager.isLoading.set(false);
                TraceLogger.end("FetchedAppGateKeepersManager@8d8d.loadAppGateKeepersAsync$1L");
                return;
            case 3:
                final Context context2 = (Context)this.target;
                final String str3 = this.label;
                final String str4 = this.content;
                TraceLogger.begin("FetchedAppSettingsManager@bf4f.loadAppSettingsAsync$1L");
                // Kind 3 starts from the preferences file that holds cached settings JSON under
                // the key in label.
                final SharedPreferences preferences = SharedPrefsProvider2.getSharedPreferences(context2, 0, "com.facebook.internal.preferences.APP_SETTINGS");
                final String string = preferences.getString(str3, null);
                AppSettings4 appSettings = null;
                parse:
                {
                    // A null or empty cache is skipped. Malformed JSON leaves the parse block with
                    // appSettings still null.
                    if (!StringChecks2.isNullOrEmpty(string)) {
                        if (string == null) {
                            "Required value was null.".toString();
                            throw new IllegalStateException("Required value was null.");
                        }
                        JSONObject object;
                        try {
                            object = new JSONObject(string);
                        }
                        catch (JSONException ex) {
                            // Only the cached read is abandoned; the network fetch below still
                            // runs.
                            break parse;
                        }
                        AppSettingsManager2.INSTANCE.getClass();
                        appSettings = AppSettingsManager2.parseAppSettings(str4, object);
                    }
                }
                final AppSettingsManager2 manager = AppSettingsManager2.INSTANCE;
                manager.getClass();
                // The fresh fetch always runs. It is parsed for content and written under label,
                // replacing whatever cache was read above.
                final JSONObject settingsJson = AppSettingsManager2.fetchAppSettings();
                AppSettingsManager2.parseAppSettings(str4, settingsJson);
                preferences.edit().putString(str3, ViewUtils5.jsonToString(settingsJson)).apply();
                // The flag is set only from the cached settings and only when their text is
                // non-empty. This code never sets it back to false.
                if (appSettings != null) {
                    final String text = appSettings.text;
                    if (!AppSettingsManager2.flagged && text != null && text.length() > 0) {
                        AppSettingsManager2.flagged = true;
                    }
                }
                AppGateKeepersManager.INSTANCE.getClass();
                final JSONObject gateKeepers = AppGateKeepersManager.fetchGateKeepers();
                final Context appContext = FacebookSdk.getApplicationContext();
                // Builds a per-key name, e.g. content "abc" gives
                // "com.facebook.internal.APP_GATEKEEPERS.abc". It is stored in the SDK application
                // context's preferences, not in the Context passed in.
                final String key = ViewUtils5.format("com.facebook.internal.APP_GATEKEEPERS.%s", Arrays.copyOf(new Object[]{str4}, 1));
                SharedPrefsProvider2.getSharedPreferences(appContext, 0, "com.facebook.internal.preferences.APP_GATEKEEPERS").edit().putString(key, ViewUtils5.jsonToString(gateKeepers)).apply();
                AppGateKeepersManager.parseGateKeepers(str4, gateKeepers);
                int value = SdkConstants.VALUE;
                // SUCCESS when parsing left an entry for content in settingsMap, ERROR otherwise.
                // The state is set before callbacks are notified so they can read it.
                AppSettingsManager2.loadState.set(((ConcurrentHashMap) AppSettingsManager2.settingsMap).containsKey(str4) ? FetchStatus6.SUCCESS : FetchStatus6.ERROR);
                manager.notifyCallbacks();
                TraceLogger.end("FetchedAppSettingsManager@bf4f.loadAppSettingsAsync$1L");
                return;
            case 4:
                // Kind 4 delegates to loadCanvasResource. Filtered throwables are those other than
                // IllegalArgumentException, which that method handles itself.
                TraceLogger.begin("CanvasLoaderService@ea14.loadResWithDataUrl$1");
                try {
                    ((ARunnableS13S2100000_31) this).loadCanvasResource();
                } catch (Throwable th3) {
                    if (!ExceptionFilter.shouldIgnore(th3)) {
                        throw th3;
                    }
                }
                TraceLogger.end("CanvasLoaderService@ea14.loadResWithDataUrl$1");
                return;
            case 5:
                // Kind 5 mirrors kind 4 but delegates to loadKryptonResource.
                TraceLogger.begin("LynxKryptonLoaderServiceImpl@6a62.loadResWithDataUrl$1");
                try {
                    ((ARunnableS13S2100000_31) this).loadKryptonResource();
                } catch (Throwable th4) {
                    if (!ExceptionFilter.shouldIgnore(th4)) {
                        throw th4;
                    }
                }
                TraceLogger.end("LynxKryptonLoaderServiceImpl@6a62.loadResWithDataUrl$1");
            default:

        }
    }

    /**
     * Decodes content as a data URL. Non-null bytes go to onSuccess; null produces onFailure with
     * a message naming label. An IllegalArgumentException from decoding produces onFailure with
     * the exception text, and other throwables propagate to run()'s filter.
     */
    public final void loadCanvasResource() {
        try {
            KryptonLogger.info("KryptonCanvasLoaderService", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Load resource start decode the data url, the url: ").append(this.label)));
            final byte[] bytes = Base64Images.decodeDataUrl(this.content);
            if (bytes != null) {
                KryptonLogger.info("KryptonCanvasLoaderService", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Load resource with data url success, the url: ").append(this.label)));
                ((CanvasLoadCallback) this.target).onSuccess(bytes);
            } else {
                KryptonLogger.error("KryptonCanvasLoaderService", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Load resource with data url failed, the url: ").append(this.label)));
                ((CanvasLoadCallback) this.target).onFailure(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Decoder return null data with url: ").append(this.label)));
            }
        } catch (IllegalArgumentException ex) {
            KryptonLogger.error("KryptonCanvasLoaderService", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Load resource with data url with exception, the url: ").append(this.label)));
            ((CanvasLoadCallback) this.target).onFailure(ex.toString());
        }
    }

    /**
     * Same three outcomes as loadCanvasResource, with a LynxLoadCallback2 target and a different
     * log tag.
     */
    public final void loadKryptonResource() {
        try {
            KryptonLogger.info("LynxKryptonLoaderServiceImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Load resource start decode the data url, the url: ").append(this.label)));
            final byte[] bytes = Base64Images.decodeDataUrl(this.content);
            if (bytes != null) {
                KryptonLogger.info("LynxKryptonLoaderServiceImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Load resource with data url success, the url: ").append(this.label)));
                ((LynxLoadCallback2) this.target).onSuccess(bytes);
            } else {
                KryptonLogger.error("LynxKryptonLoaderServiceImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Load resource with data url failed, the url: ").append(this.label)));
                ((LynxLoadCallback2) this.target).onFailure(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Decoder return null data with url: ").append(this.label)));
            }
        } catch (IllegalArgumentException ex) {
            KryptonLogger.error("LynxKryptonLoaderServiceImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Load resource with data url with exception, the url: ").append(this.label)));
            ((LynxLoadCallback2) this.target).onFailure(ex.toString());
        }
    }

    /**
     * Typed form for Context targets. The switch falls through, so every kind ends with the same
     * three assignments and the result matches the general constructor.
     */
    public ARunnableS13S2100000_31(final Context context, final String label, final String content, final int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.target = context;
                this.label = label;
                this.content = content;
            case 2:
                this.label = label;
                this.target = context;
                this.content = content;
        }
    }
}
