/*
 * Supplies link-mic layout DSL JSON by layout key, read either from a bundled asset or from a
 * Gecko resource channel file, and hands the outcome to a LinkMicLayoutDslContentCallback. Each
 * read returns a result object: the String itself on success, or a ResultFailure wrapping the
 * error. getDslContent chooses the source from a local switch, moves main-thread calls onto an IO
 * coroutine task, and falls back from Gecko to the asset on failure. dispatchResult maps the
 * result to one callback method and then closes the callback. Creating a provider may ask the host
 * to update the Gecko channel, and GeckoUpdateListener5 reports failed updates through
 * reporterRef.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutDslContentCallback;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixGeckoUpdateLogicSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLayoutLayerQosMonitor;
import com.bytedance.android.livesdk.livesetting.linkmic.TrionesLayoutKeyLocalSwitch;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.android.livesdkapi.host.IHostResource;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;

public final class LinkMicLayoutStaticDataChannelProvider implements DslContentChannel {
    /**
     * Gecko channel name, used both for updates and for file lookups. Both candidates passed to
     * the selector are the same string.
     */
    public final String layoutKey = HostSettingStringSelector.pickByHostSetting("tiktok_live_link_mic_layout_key", "tiktok_live_link_mic_layout_key");
    /**
     * Starts out null. While it is null or cleared, Gecko update failures are logged but not
     * reported to QoS.
     */
    public WeakReference<LayoutQosReporter> reporterRef;

    /**
     * Construction may start a Gecko channel update, so every new instance can trigger one host
     * request.
     */
    public LinkMicLayoutStaticDataChannelProvider() {
        tryUpdateGeckoRes();
    }

    /**
     * Always returns an empty string; content is delivered only through getDslContent.
     */
    @Override
    public final String getDslText(String str) {
        return "";
    }

    /**
     * Catches and logs every exception, including one thrown by a callback. In that case the
     * callback may never be reached.
     */
    @Override
    public final void getDslContent(final String str, final LinkMicLayoutDslContentCallback linkMicLayoutDslContentCallback) {
        try {
            Logger26.info("LinkMicLayoutStaticDataChannelProvider", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("getDslContent, mainThread: ").append(Looper.getMainLooper().isCurrentThread()).append(", layoutKey: ").append(str)));
            // With the local switch on, only the bundled asset is read, and the source reported is
            // Local.
            if (TrionesLayoutKeyLocalSwitch.INSTANCE.enable()) {
                // On the main thread the work goes to a task launched on the IO dispatcher in the
                // global scope, so no file is read within this call and it returns at once.
                if (Looper.getMainLooper().isCurrentThread()) {
                    CoroutineBuildersCommon6.launch$default(CoroutineLauncher24.initGlobalScope(), CoroutineDispatchers.ioDispatcher, null, new LocalDslContentTask(this, linkMicLayoutDslContentCallback, str, null), 2);
                    return;
                }
                Object readAssetDsl = readAssetDsl(str);
                dispatchResult(readAssetDsl, LinkMicDslSource2.Local, linkMicLayoutDslContentCallback);
            } else if (Looper.getMainLooper().isCurrentThread()) {
                CoroutineBuildersCommon6.launch$default(CoroutineLauncher24.initGlobalScope(), CoroutineDispatchers.ioDispatcher, null, new RemoteDslContentTask(this, linkMicLayoutDslContentCallback, str, null), 2);
            } else {
                Logger26.info("LinkMicLayoutStaticDataChannelProvider", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("getDslContent, start read from remote, layoutKey: ").append(str)));
                LinkMicDslSource2 linkMicDslSource2 = LinkMicDslSource2.Gecko;
                Object readGeckoFile = readGeckoFile(str);
                // Any Gecko failure, whether a missing file or a read error, falls back to the
                // asset and changes the source to Local. On this path, onFileNotFound can
                // therefore only come from a missing asset.
                if (Result2.isFailure_impl(readGeckoFile)) {
                    // A failed Gecko read retries the channel update only when the layer QoS
                    // monitor setting is enabled.
                    if (LinkMicLayoutLayerQosMonitor.INSTANCE.isEnable()) {
                        tryUpdateGeckoRes();
                    }
                    readGeckoFile = readAssetDsl(str);
                    linkMicDslSource2 = LinkMicDslSource2.Local;
                }
                dispatchResult(readGeckoFile, linkMicDslSource2, linkMicLayoutDslContentCallback);
            }
        } catch (Throwable th) {
            Logger26.error("LinkMicLayoutStaticDataChannelProvider", "getDslContent exception", th);
        }
    }

    // Hands the read result to the callback and closes the callback afterwards.
    public static void dispatchResult(Object obj, LinkMicDslSource2 linkMicDslSource2, LinkMicLayoutDslContentCallback linkMicLayoutDslContentCallback) {
        // Every path that reaches the callback closes it afterwards through ResourceCloser. If the
        // callback threw, its exception is passed to the closer and then rethrown.
        String message;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("dispatchResult, dispatch result, result: ");
        newBuilder.append(Result2.isSuccess_impl(obj));
        newBuilder.append(", dslSource: ");
        newBuilder.append(linkMicDslSource2);
        newBuilder.append(", error: ");
        Throwable th2 = Result2.exceptionOrNull_impl(obj);
        if (th2 == null) {
            message = null;
        } else {
            message = th2.getMessage();
        }
        newBuilder.append(message);
        Logger26.info("LinkMicLayoutStaticDataChannelProvider", StringBuilderUtils.buildString(newBuilder));
        if (Result2.isSuccess_impl(obj)) {
            try {
                String str;
                // A successful result is the String itself, so it is cast directly. An empty
                // string is used only if the result reports failure.
                if (Result2.isFailure_impl(obj)) {
                    str = "";
                } else {
                    str = (String) obj;
                }
                linkMicLayoutDslContentCallback.onDslContent(str, linkMicDslSource2);
            } catch (Throwable th) {
                ResourceCloser.closeWith(linkMicLayoutDslContentCallback, th);
                throw th;
            }
            ResourceCloser.closeWith(linkMicLayoutDslContentCallback, null);
        } else if (Result2.isFailure_impl(obj)) {
            Throwable th3 = Result2.exceptionOrNull_impl(obj);
            // FileNotFoundException is a subclass of IOException, so it must be checked first;
            // otherwise a missing file would be routed to onReadFailed.
            if (th3 instanceof FileNotFoundException) {
                try {
                    Throwable th4 = Result2.exceptionOrNull_impl(obj);
                    linkMicLayoutDslContentCallback.onFileNotFound(th4 != null ? th4.getMessage() : null);
                } catch (Throwable th) {
                    ResourceCloser.closeWith(linkMicLayoutDslContentCallback, th);
                    throw th;
                }
                ResourceCloser.closeWith(linkMicLayoutDslContentCallback, null);
            } else if (th3 instanceof IOException) {
                try {
                    Throwable th5 = Result2.exceptionOrNull_impl(obj);
                    linkMicLayoutDslContentCallback.onReadFailed(th5 != null ? th5.getMessage() : null);
                } catch (Throwable th) {
                    ResourceCloser.closeWith(linkMicLayoutDslContentCallback, th);
                    throw th;
                }
                ResourceCloser.closeWith(linkMicLayoutDslContentCallback, null);
            } else {
                try {
                    Throwable th6 = Result2.exceptionOrNull_impl(obj);
                    linkMicLayoutDslContentCallback.onReadFailed(th6 != null ? th6.getMessage() : null);
                } catch (Throwable th) {
                    ResourceCloser.closeWith(linkMicLayoutDslContentCallback, th);
                    throw th;
                }
                ResourceCloser.closeWith(linkMicLayoutDslContentCallback, null);
            }
        }
    }

    /**
     * Reads assets/tiktok_live_link_mic_local/<key>.json and joins its lines with no separators.
     * For example, the lines "{", " \"a\": 1" and "}" give "{ \"a\": 1}". Read errors come back as
     * a ResultFailure instead of being thrown.
     */
    public static Object readAssetDsl(String str) {
        try {
            StringBuilder sb = new StringBuilder();
            // Stays null if opening fails, so the finally block closes only a reader that was
            // actually created.
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(ServiceLocator26.get(IHostAppContext.class).context().getAssets().open(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("tiktok_live_link_mic_local/").append(str).append(".json")))));
                String readLine = bufferedReader.readLine();
                while (readLine != null) {
                    sb.append(readLine);
                    readLine = bufferedReader.readLine();
                }
            } catch (IOException e) {
                Logger26.debug("LinkMicLayoutStaticDataChannelProvider", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("IOException while reading ").append(str).append(' ').append(e.getMessage())));
                ResultFailure resultFailure = new ResultFailure(e);
                Result2.constructor_impl(resultFailure);
                return resultFailure;
            } catch (Throwable th) {
                Logger26.debug("LinkMicLayoutStaticDataChannelProvider", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Throwable while reading ").append(str).append(',').append(th.getMessage())));
                ResultFailure resultFailure = new ResultFailure(th);
                Result2.constructor_impl(resultFailure);
                return resultFailure;
            } finally {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            }
            String sb2 = sb.toString();
            Result2.constructor_impl(sb2);
            return sb2;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Reads <key>.json from the Gecko channel named by layoutKey, joining lines the same way as
     * readAssetDsl. A missing file yields a ResultFailure holding a FileNotFoundException.
     */
    public final Object readGeckoFile(String str) {
        try {
            File file = ImageUrlProvider.getFile(this.layoutKey, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(str).append(".json")));
            // A null file is treated the same as a file that does not exist.
            if (file != null && file.exists()) {
                // The stream is opened outside the inner try, so an error here is rethrown by the
                // outer catch instead of becoming a ResultFailure.
                InputStreamReader inputStreamReader = new InputStreamReader(new CacheFileInputStream(file));
                StringBuilder sb = new StringBuilder();
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                try {
                    String readLine = bufferedReader.readLine();
                    while (readLine != null) {
                        sb.append(readLine);
                        readLine = bufferedReader.readLine();
                    }
                } catch (IOException e) {
                    Logger26.error("LinkMicLayoutStaticDataChannelProvider", "IOException while reading from stream", e);
                    ResultFailure resultFailure = new ResultFailure(e);
                    Result2.constructor_impl(resultFailure);
                    return resultFailure;
                } catch (Throwable th4) {
                    Logger26.debug("LinkMicLayoutStaticDataChannelProvider", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Throwable while reading from stream, ").append(th4.getMessage())));
                    ResultFailure resultFailure2 = new ResultFailure(th4);
                    Result2.constructor_impl(resultFailure2);
                    return resultFailure2;
                } finally {
                    // Closing the BufferedReader also closes the wrapped cache stream, on success
                    // and on every caught error.
                    bufferedReader.close();
                }
                String sb2 = sb.toString();
                Result2.constructor_impl(sb2);
                return sb2;
            }
            Logger26.debug("LinkMicLayoutStaticDataChannelProvider", "gecko file not exists");
            FileNotFoundException fileNotFoundException = new FileNotFoundException("gecko file not exists");
            ResultFailure resultFailure = new ResultFailure(fileNotFoundException);
            Result2.constructor_impl(resultFailure);
            return resultFailure;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Asks the host to update the Gecko channel. Without a host resource, the version is logged as
     * 0 and no update is requested.
     */
    public final void tryUpdateGeckoRes() {
        String str = this.layoutKey;
        IHostResource iHostResource = ServiceLocator26.get(IHostResource.class);
        long currentVersion = iHostResource == null ? 0 : iHostResource.getGeckoChannelVersion(str);
        Logger26.info("LinkMicLayoutStaticDataChannelProvider", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("tryUpdateGeckoRes, gecko channel: ").append(this.layoutKey).append(", version: ").append(currentVersion)));
        // With the setting off, version 3 skips the update while version 0 requests one. With the
        // setting on, an update is requested at any version.
        if (iHostResource != null && (LinkMicFixGeckoUpdateLogicSetting.getValue() || currentVersion == 0)) {
            iHostResource.updateGeckoChannel(new GeckoUpdateListener5(this), this.layoutKey);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
