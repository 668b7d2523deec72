/*
 * Runs one of three image-edit and font jobs selected by $t, casting the captured arguments in l0,
 * l1 and l2 back in each case. Type 0 crops and saves the holder's bitmap to a rectangle. When a
 * cache feature gate is on, it also runs a callback and drops the cached latest bitmap. Type 1
 * embeds sticker items into an image-sticker path for the edit scene's activity, and type 2 starts
 * a single font effect download. Types 0 and 1 return Unit.INSTANCE, while type 2 and unknown
 * codes return null.
 */
package Y;

import app.ui.CacheFeatureGate2;
import app.ui.CompileParams;
import common.EmbedStickersTask;
import app.ui.FontDownloadCallback2;
import app.ui.FontDownloadListener2;
import app.ui.GlobalHolder;
import app.ui.ImageEditItemSceneHolder;
import app.ui.PathScene;
import app.ui.ServiceLocator30;
import app.ui.TextFontPanelDelegate;
import app.ui.TextFontStyleManager;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import android.app.Activity;
import android.graphics.Rect;

import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData;
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ACallableS179S0300000_8 implements Callable {
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;

    @Override
    public final Object call() {
        switch (this.$t) {
            case 0:
                TraceLogger.begin("ImageViewManager@63e.destroy$1$1");
                ImageEditItemSceneHolder imageEditItemSceneHolder = (ImageEditItemSceneHolder) this.l0;
                Rect rect = (Rect) this.l1;
                // The crop and save come first, so the callback in l2 runs after the save and
                // before latestBitmap is cleared.
                imageEditItemSceneHolder.cropAndSaveBitmap(rect);
                // With the gate off, the callback is not run and latestBitmap is kept.
                if (CacheFeatureGate2.isEnabled()) {
                    ((Function0) this.l2).invoke();
                    ((ImageEditItemSceneHolder) this.l0).latestBitmap = null;
                }
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("ImageViewManager@63e.destroy$1$1");
                return unit;
            case 1:
                TraceLogger.begin("ImageEditRootScene@a14e.getCompileInteractEmbedStickersTask$1");
                Activity activity = ((ImageEditRootScene) this.l0).mActivity;
                // Without an activity nothing is embedded, but the job still returns Unit.
                if (activity != null) {
                    VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) this.l1;
                    List list = (List) this.l2;
                    // The sticker output path comes from the path service, for the model's
                    // creative info under the IMAGE_STICKER scene.
                    String path = ServiceLocator30.getInstance().getServiceProvider().getPathService().getPath(videoPublishEditModel.getCreativeInfo(), PathScene.IMAGE_STICKER, "", true);
                    ViewUtils5.preload(ServiceLocator30.instance);
                    TextFontPanelDelegate textFontPanelDelegate = new TextFontPanelDelegate();
                    // CompileParams gets a (0, 0) size pair and 480 as given, and the task then
                    // runs over the list from l2.
                    new EmbedStickersTask(activity, path, new CompileParams(activity, new Pair<>(0, 0), null, 480, null), textFontPanelDelegate, "").execute(list);
                }
                Unit unit2 = Unit.INSTANCE;
                TraceLogger.end("ImageEditRootScene@a14e.getCompileInteractEmbedStickersTask$1");
                return unit2;
            case 2:
                TextFontStyleManager textFontStyleManager = (TextFontStyleManager) this.l0;
                TextFontStyleData textFontStyleData = (TextFontStyleData) this.l1;
                Object obj = this.l2;
                textFontStyleManager.getClass();
                TraceLogger.begin("EditStickerFontStyleManager@4190.startDownload$1L");
                // Downloads the effect named by the style data's fontKey; the listener wraps the
                // manager and the caller's callback from l2.
                GlobalHolder.getCachedWh().downloadEffect(textFontStyleData.fontKey, new FontDownloadListener2(textFontStyleManager, (FontDownloadCallback2) obj, 2));
                TraceLogger.end("EditStickerFontStyleManager@4190.startDownload$1L");
                return null;
            default:
                return null;
        }
    }

    /**
     * Stores the three arguments unchanged, so their order must match the casts of the chosen
     * case.
     */
    public ACallableS179S0300000_8(Object obj, Object obj2, Object obj3, int i) {
        this.$t = i;
        this.l0 = obj;
        this.l1 = obj2;
        this.l2 = obj3;
    }
}
