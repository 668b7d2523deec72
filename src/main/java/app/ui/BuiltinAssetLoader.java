/*
 * Loads a bundle that ships in the app's assets under the "offline" folder. load validates the
 * request's gecko model and builds the asset path from its bundle. It goes on only if the model's
 * channel is among the names listed in the offline folder; that listing is cached once in a static
 * field. It then opens the asset, reads its available byte count as the size, and wraps the stream
 * and a ResourceInfo3 in an AssetStreamTask. Each failed step records code 2 or 3 and returns
 * null.
 */
package app.ui;

import android.content.ContextWrapper;

import java.io.InputStream;

import kotlin.text.StringsKt;

public final class BuiltinAssetLoader implements ResourceLoader5 {
    public static final BuiltinAssetLoader INSTANCE = new BuiltinAssetLoader();
    public static String[] offlineAssets;

    @Override // X.ResourceLoader5
    public final ResourceFetcher4 load(ParamBundle paramBundle, GeckoRequest geckoRequest, ResourceErrorLog resourceErrorLog, ChainState2 chainState2) {
        Object obj;
        Object obj2;
        int i;
        GeckoInfo4 geckoInfo4 = geckoRequest.geckoModel;
        if (geckoInfo4 == null || geckoInfo4.isInvalid()) {
            resourceErrorLog.recordError(2, "Could not get Channel Or Bundle");
            return null;
        }
        Object obj3 = null;
        ContainerForestConfig.INSTANCE.getClass();
        ContextWrapper context = ContainerForestConfig.getContext();
        String bundle = geckoRequest.geckoModel.getBundle();
        String assetPath;
        // A leading slash is joined directly and no slash is inserted, so bundle "/a.js" and
        // bundle "a.js" both map to "offline/a.js".
        if (StringsKt.startsWith(bundle, "/", false)) {
            assetPath = StringBuilderHelper.build(StringBuilderHelper.obtain().append("offline").append(bundle));
        } else {
            assetPath = StringBuilderHelper.build(StringBuilderHelper.obtain().append("offline/").append(bundle));
        }
        String str = geckoRequest.geckoModel.channel;
        // Double-checked lazy listing: the outer check skips the lock once the field is filled,
        // and the inner check stops a second thread from listing again. A failed listing stores an
        // empty array, so it is not retried and every later channel lookup misses.
        if (offlineAssets == null) {
            synchronized (this) {
                if (offlineAssets == null) {
                    Object obj4;
                    try {
                        obj4 = context.getAssets().list("offline");
                        _01ih.constructor_impl(obj4);
                    } catch (Throwable th) {
                        obj4 = new _00x9(th);
                        _01ih.constructor_impl(obj4);
                    }
                    String[] strArr = new String[0];
                    offlineAssets = (String[]) (_01ih.isFailure_impl(obj4) ? strArr : obj4);
                }
            }
        }
        String[] strArr2 = offlineAssets;
        if (strArr2 == null || ArrayUtils.indexOf(str, strArr2) < 0) {
            i = 0;
        } else {
            i = 1;
        }
        if (i == 0) {
            resourceErrorLog.recordError(3, "builtin resource not exists");
            return null;
        }
        try {
            obj2 = context.getAssets().open(assetPath);
            _01ih.constructor_impl(obj2);
        } catch (Throwable th2) {
            obj2 = new _00x9(th2);
            _01ih.constructor_impl(obj2);
        }
        InputStream inputStream = (InputStream) (_01ih.isFailure_impl(obj2) ? null : obj2);
        if (inputStream == null) {
            resourceErrorLog.recordError(3, "builtin resource not exists");
            return null;
        }
        try {
            // available() only reports the bytes readable without blocking, and that count is used
            // as the size; if it throws, the size stays null.
            obj = inputStream.available();
            _01ih.constructor_impl(obj);
        } catch (Throwable th3) {
            obj = new _00x9(th3);
            _01ih.constructor_impl(obj);
        }
        Integer num = (Integer) (!_01ih.isFailure_impl(obj) ? obj : obj3);
        ContainerForestConfig.INSTANCE.getClass();
        String uniqueId = ContainerForestConfig.uniqueId;
        // The stored path is relative to the assets root, for example offline/a.js, not a file
        // system path.
        return new AssetStreamTask(inputStream, new ResourceInfo3(assetPath, null, num, uniqueId, null, 18));
    }

    public BuiltinAssetLoader() {
    }
}
