/*
 * Steps for template and auto-music handling in video editing, with one apply choosing the step by
 * the mode set at construction. Mode 0 chains an AI content query, and mode 1 logs a failure and
 * starts the auto-music fallback. Mode 2 merges two cutsame results, and mode 3 opens a photo
 * template request for a text. Each mode reads the two stored objects as different types. Mode 3
 * reads, and may clear, a static debug text shared by all callers.
 */
package Y;

import X.AiItemQuery;
import X.ApiCall2;
import X.ContentParams;
import X.CutsameResult;
import X.CutsameTask;
import X.EmojiPanelViewHolder;
import X.IgnoreFetchObserver;
import X.PhotoTemplateController;
import X.PhotoTemplateObservable;
import X.ResultMapper4;
import X.SettingsManager2;
import X.StaticImageAutoMusicLoader;
import X.StringBuilderUtils;
import X.ToolsLog;
import X.UnitMapperOne;
import X.UnitMapperTwo;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.aicontent.AlbumAiContentRepositoryImpl;

import java.util.List;
import java.util.concurrent.TimeoutException;

public class PreEmbeddingTask implements ResultMapper4 {
    /**
     * 0 queries AI content, 1 handles an error, 2 merges results and 3 loads a photo template; any
     * other value makes apply return null.
     */
    public final int switchingField;
    public Object first;
    public Object second;

    public PreEmbeddingTask(Object object, Object object2, int n) {
        this.switchingField = n;
        this.first = object;
        this.second = object2;
    }

    public static final Object queryAiContent(PreEmbeddingTask preEmbeddingTask, Object object) {
        // The query takes the stored list as parameters. The steps are attached in this order: the
        // error hook, mapping by UnitMapperOne, error replacement by UnitMapperTwo, then a flatMap
        // into a mode 4 MvPublishStepFunction built on the stored repository.
        return ((AiItemQuery) object).query(new ContentParams((List) preEmbeddingTask.first)).doOnError(IgnoreFetchObserver.INSTANCE)
                .map(UnitMapperOne.INSTANCE).onErrorReturn(UnitMapperTwo.INSTANCE)
                .flatMap(new MvPublishStepFunction((AlbumAiContentRepositoryImpl) preEmbeddingTask.second, 4));
    }

    public static final Object fallbackOnError(PreEmbeddingTask preEmbeddingTask, Object object) {
        Throwable error = (Throwable) object;
        // Only the log text depends on the error kind; both paths run the same fallback.
        if (error instanceof TimeoutException) {
            ToolsLog.info("PreEmbTaskManager",
                    "devtester---------- timeout occurred, fallback to launchFallBackObservable in staticImageVideoAutoMusicLoader");
        } else {
            ToolsLog.info("PreEmbTaskManager",
                    StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("devtester---------- error occurred: ")
                    .append(error.getMessage())
                    .append(", fallback to launchFallBackObservable in staticImageVideoAutoMusicLoader")));
        }
        StaticImageAutoMusicLoader loader = (StaticImageAutoMusicLoader) preEmbeddingTask.first;
        VideoPublishEditModel model = (VideoPublishEditModel) preEmbeddingTask.second;
        // getClass only null-checks the loader, because fallbackLoad is static and receives just
        // the edit model.
        loader.getClass();
        StaticImageAutoMusicLoader.fallbackLoad(model);
        // Null is returned after the fallback starts, so this mode gives callers no value.
        return null;
    }

    public static final Object mergeResults(PreEmbeddingTask preEmbeddingTask, Object object) {
        CutsameResult result = (CutsameResult) object;
        CutsameTask cutsameTask = (CutsameTask) preEmbeddingTask.first;
        CutsameResult other = (CutsameResult) preEmbeddingTask.second;
        cutsameTask.getClass();
        // The incoming result goes first and the stored result second in the merge.
        return CutsameTask.merge(result, other);
    }

    public static final Object loadPhotoTemplate(PreEmbeddingTask preEmbeddingTask, Object object) {
        String text = (String) object;
        // with the debug tool on, a pending debug text is used once instead of the given one
        if (SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "tt_photo_template_enable_debug_tool", true, false)
                && EmojiPanelViewHolder.defaultText.length() > 0) {
            String debugText = EmojiPanelViewHolder.defaultText;
            // The text lives in a static field, so clearing it affects every instance and caller,
            // not only this controller.
            EmojiPanelViewHolder.defaultText = "";
            PhotoTemplateController photoTemplateController = (PhotoTemplateController) preEmbeddingTask.first;
            LifecycleOwner lifecycleOwner = (LifecycleOwner) preEmbeddingTask.second;
            photoTemplateController.getClass();
            // Both branches build the same PhotoTemplateObservable with mode 0 and the stored
            // lifecycle owner; only the text differs.
            return ApiCall2.of(new PhotoTemplateObservable(debugText, lifecycleOwner, 0));
        }
        PhotoTemplateController photoTemplateController = (PhotoTemplateController) preEmbeddingTask.first;
        LifecycleOwner lifecycleOwner = (LifecycleOwner) preEmbeddingTask.second;
        photoTemplateController.getClass();
        return ApiCall2.of(new PhotoTemplateObservable(text, lifecycleOwner, 0));
    }

    @Override
    public final Object apply(Object object) {
        switch (this.switchingField) {
            default: {
                return null;
            }
            case 3: {
                return PreEmbeddingTask.loadPhotoTemplate(this, object);
            }
            case 2: {
                return PreEmbeddingTask.mergeResults(this, object);
            }
            case 1: {
                return PreEmbeddingTask.fallbackOnError(this, object);
            }
            // Mode 0 leaves the switch and reaches queryAiContent.
            case 0: 
        }
        return PreEmbeddingTask.queryAiContent(this, object);
    }
}
